/*
 * Binds three views of one inflated layout (an ImageView, a FontTextView and a FancyWeb) to final
 * fields. inflate builds the tree and passes it to bind. bind resolves the three ids in order and
 * throws naming the first one it cannot find.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FancyWeb;
import com.prirelin.view.FontTextView;

/**
 * {@link ViewBinding} implementation for {@code frag_my_web.xml}.
 */
public final class FragMyWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final FancyWeb web;

  private FragMyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull FancyWeb web) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.frag_my_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: with back and header_title present but web absent, the third break leaves id as
    // R.id.web.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.web;
      FancyWeb web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this throws ClassCastException.
      return new FragMyWebBinding((ConstraintLayout) rootView, back, headerTitle, web);
    }
    // Only a break reaches here, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
