/*
 * Binds item_course_package to a cover image and three text views for title and prices. inflate
 * builds the tree and hands it to bind, which looks up each child in a fixed order, halting at the
 * first missing one with an exception that names it. On success the holder keeps final references
 * tied to that one tree.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

/**
 * Views of item_course_package: a ConstraintLayout root; cover, originPrice, price, title.
 */
public final class ItemCoursePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemCoursePackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView originPrice, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.originPrice = originPrice;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only informs layout params, and attaching happens by hand,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_course_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageBinding bind(@NonNull View rootView) {
    int id;
    // Searched order is cover, origin_price, price, title; id is set before each one, so e.g. a
    // missing price is reported as price and title is never looked up.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; a non-ConstraintLayout root fails at this
      // cast.
      return new ItemCoursePackageBinding((ConstraintLayout) rootView, cover, originPrice, price,
          title);
    }
    // The message uses the resource name of the id that was being searched when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
