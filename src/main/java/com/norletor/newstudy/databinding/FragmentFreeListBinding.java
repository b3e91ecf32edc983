/*
 * Binds the fragment_free_list layout: a ConstraintLayout root with a back image, a header title,
 * a Spinner and an included sub-layout held as a nested RefreshLayoutBinding. bind checks each id
 * in a fixed order and throws a NullPointerException naming the first absent one; the include is
 * first found by its own id and then passed to RefreshLayoutBinding.bind, so its inner views are
 * bound by that class.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentFreeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * A binding object, not a View: the included views are reached through its fields.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  @NonNull
  public final Spinner typeSort;

  private FragmentFreeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull RefreshLayoutBinding includeRv,
      @NonNull Spinner typeSort) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.includeRv = includeRv;
    this.typeSort = typeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.include_rv;
      // Looked up as a plain View because only the include's id is checked here; its typed
      // children are resolved by the nested bind call.
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // Called before type_sort is looked up, so an exception from this nested bind propagates
      // first and the type_sort check is not reached.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.type_sort;
      Spinner typeSort = ViewBindings.findChildViewById(rootView, id);
      if (typeSort == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentFreeListBinding((ConstraintLayout) rootView, back, headerTitle,
          binding_includeRv, typeSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
