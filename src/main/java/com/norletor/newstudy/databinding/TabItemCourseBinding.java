/*
 * Maps the tab_item_course layout, a ConstraintLayout holding an ImageView, four TextViews and a
 * LinearLayout, onto public final fields. inflate creates the tree and forwards it to bind. bind
 * looks up the six children in a fixed order and builds the holder only if every one exists. The
 * first lookup that returns null stops the search, and its id becomes the exception message, so a
 * layout missing several views reports only the earliest one in this order.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class TabItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView learningPerson;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private TabItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView learningPerson, @NonNull LinearLayout llLabel,
      @NonNull TextView originPrice, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.learningPerson = learningPerson;
    this.llLabel = llLabel;
    this.originPrice = originPrice;
    this.price = price;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false, and the parent only
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if cover exists but learning_person does not, id holds R.id.learning_person
    // when the break fires. The message then names learning_person even if price is also missing.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.learning_person;
      TextView learningPerson = ViewBindings.findChildViewById(rootView, id);
      if (learningPerson == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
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

      // The cast assumes a ConstraintLayout root. It runs only after all six lookups succeed, so a
      // wrong root type with valid children shows up here as ClassCastException.
      return new TabItemCourseBinding((ConstraintLayout) rootView, cover, learningPerson, llLabel,
          originPrice, price, title);
    }
    // Turns the int id into a name such as "com.norletor.newstudy:id/cover" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
