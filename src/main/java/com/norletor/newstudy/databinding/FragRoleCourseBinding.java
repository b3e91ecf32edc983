/*
 * Binds the frag_role_course layout: an ImageView, a FontTextView, three Spinners and an included
 * layout wrapped in a RefreshLayoutBinding. inflate inflates the layout and passes the root to
 * bind. bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it hands everything to the private constructor with the
 * root cast to ConstraintLayout.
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

public final class FragRoleCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * A nested binding for the included layout rather than a View, so the included views are reached
   * through this object's own fields.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  /**
   * None of the three Spinners gets an adapter here; each shows nothing until one is set.
   */
  @NonNull
  public final Spinner typeLabel;

  @NonNull
  public final Spinner typeSort;

  @NonNull
  public final Spinner typeSp;

  private FragRoleCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull RefreshLayoutBinding includeRv,
      @NonNull Spinner typeLabel, @NonNull Spinner typeSort, @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.includeRv = includeRv;
    this.typeLabel = typeLabel;
    this.typeSort = typeSort;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRoleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRoleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.frag_role_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRoleCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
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
      // Looked up as a plain View; the next line hands it to RefreshLayoutBinding.bind.
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // The nested bind runs before the spinner lookups, so if a spinner below is missing, this
      // nested binding is built and then dropped with the exception.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.type_label;
      Spinner typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_sort;
      Spinner typeSort = ViewBindings.findChildViewById(rootView, id);
      if (typeSort == null) {
        break missingId;
      }

      id = R.id.type_sp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; includeRv receives the nested binding,
      // not the view that was found.
      return new FragRoleCourseBinding((ConstraintLayout) rootView, back, headerTitle,
          binding_includeRv, typeLabel, typeSort, typeSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
