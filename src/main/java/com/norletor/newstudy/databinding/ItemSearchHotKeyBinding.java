/*
 * Binds the item_search_hot_key layout, a LinearLayout root with two required TextViews, to public
 * final fields. inflate creates and optionally attaches the view tree, then relies on bind. bind
 * checks both children in declaration order and either returns a fully set binding or throws
 * naming the first missing child.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemSearchHotKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotKeywords;

  @NonNull
  public final TextView sort;

  private ItemSearchHotKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView hotKeywords,
      @NonNull TextView sort) {
    this.rootView = rootView;
    this.hotKeywords = hotKeywords;
    this.sort = sort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A given parent only supplies layout params, and addView
    // attaches afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hot_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotKeyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // If both children were missing, only the first, hot_keywords, would be reported, because the
    // lookup stops at the first failure.
    missingId: {
      id = R.id.hot_keywords;
      TextView hotKeywords = ViewBindings.findChildViewById(rootView, id);
      if (hotKeywords == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSearchHotKeyBinding((LinearLayout) rootView, hotKeywords, sort);
    }
    // Reached only by break; id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
