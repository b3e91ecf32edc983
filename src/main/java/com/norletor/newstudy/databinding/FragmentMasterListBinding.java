/*
 * Exposes the fragment_master_list layout as typed fields over a ConstraintLayout root: a back
 * ImageView, a header FontTextView and a nested RefreshLayoutBinding for the included list. Both
 * inflate overloads end in bind. bind checks the three ids in sequence and constructs the object
 * only if all exist; otherwise it throws naming the missing resource.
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
import com.prirelin.view.FontTextView;

public final class FragmentMasterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * Holds a binding for the included layout instead of its root View, created from the view found
   * at include_rv.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  private FragmentMasterListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull RefreshLayoutBinding includeRv) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.includeRv = includeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached. The caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterListBinding bind(@NonNull View rootView) {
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
      // The include's root is null-checked first and then wrapped. An exception from
      // RefreshLayoutBinding.bind is not converted into the missing-id message below.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      return new FragmentMasterListBinding((ConstraintLayout) rootView, back, headerTitle,
          binding_includeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
