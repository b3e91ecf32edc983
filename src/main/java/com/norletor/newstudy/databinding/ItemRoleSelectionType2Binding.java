/*
 * Binds the three required children of the item_role_selection_type2 layout to public final fields
 * under a LinearLayout root: one TextView and two plain Views. Both inflate overloads end in bind.
 * Code that inflated the layout some other way can call bind directly. bind either returns a
 * binding with every field set or throws, so no field of a live instance is ever null.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is fixed once
 * set.
 */
public final class ItemRoleSelectionType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final View vNotSelection;

  @NonNull
  public final View vSelection;

  private ItemRoleSelectionType2Binding(@NonNull LinearLayout rootView, @NonNull TextView tag,
      @NonNull View vNotSelection, @NonNull View vSelection) {
    this.rootView = rootView;
    this.tag = tag;
    this.vNotSelection = vNotSelection;
    this.vSelection = vSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleSelectionType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params, and the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleSelectionType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent still lets
    // it supply layout params, and addView below does the attaching. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_role_selection_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleSelectionType2Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // id always holds the ID of the most recent lookup. After a break, it names the child that was
    // not found.
    missingId: {
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.v_not_selection;
      View vNotSelection = ViewBindings.findChildViewById(rootView, id);
      if (vNotSelection == null) {
        break missingId;
      }

      id = R.id.v_selection;
      View vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRoleSelectionType2Binding((LinearLayout) rootView, tag, vNotSelection,
          vSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
