/*
 * Exposes the views of the fragment_hot_more layout as typed, non-null fields over a
 * ConstraintLayout root, with the included list held as a nested RefreshLayoutBinding. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks each child up by id
 * in a fixed order and only then calls the private constructor, so an instance holds every view or
 * none is created.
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

public final class FragmentHotMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final RefreshLayoutBinding includeRv;

  @NonNull
  public final Spinner typeSort;

  private FragmentHotMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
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
  public static FragmentHotMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the next step. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotMoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if back is found but header_title is not, the block exits with id =
    // R.id.header_title and the message ends with a resource name such as
    // <package>:id/header_title.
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
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.type_sort;
      Spinner typeSort = ViewBindings.findChildViewById(rootView, id);
      if (typeSort == null) {
        break missingId;
      }

      return new FragmentHotMoreBinding((ConstraintLayout) rootView, back, headerTitle,
          binding_includeRv, typeSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
