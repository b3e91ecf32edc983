/*
 * Binds tab_item_meet, a ConstraintLayout holding a plain View, an ImageView, a Barrier and five
 * TextViews, to public final fields. inflate produces the tree and passes it to bind. bind checks
 * all eight children in a fixed order and constructs the holder only when none is missing. At the
 * first absent view, control leaves the labelled block and the id that was being searched goes
 * into the exception.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class TabItemMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShape;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  /**
   * A ConstraintLayout Barrier is still a View in the tree, so a missing barrier id fails bind in
   * the same way as a missing TextView.
   */
  @NonNull
  public final Barrier holderBottom;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView meetName;

  @NonNull
  public final TextView meetStatus;

  @NonNull
  public final TextView priceRange;

  private TabItemMeetBinding(@NonNull ConstraintLayout rootView, @NonNull View bgShape,
      @NonNull ImageView cover, @NonNull TextView date, @NonNull Barrier holderBottom,
      @NonNull TextView location, @NonNull TextView meetName, @NonNull TextView meetStatus,
      @NonNull TextView priceRange) {
    this.rootView = rootView;
    this.bgShape = bgShape;
    this.cover = cover;
    this.date = date;
    this.holderBottom = holderBottom;
    this.location = location;
    this.meetName = meetName;
    this.meetStatus = meetStatus;
    this.priceRange = priceRange;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the ConstraintLayout and not the parent. Adding it
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemMeetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at the break it names the view that failed. For
    // example, if only price_range is absent, the seven earlier lookups succeed and the message
    // names price_range.
    missingId: {
      id = R.id.bg_shape;
      View bgShape = ViewBindings.findChildViewById(rootView, id);
      if (bgShape == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Barrier holderBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.meet_name;
      TextView meetName = ViewBindings.findChildViewById(rootView, id);
      if (meetName == null) {
        break missingId;
      }

      id = R.id.meet_status;
      TextView meetStatus = ViewBindings.findChildViewById(rootView, id);
      if (meetStatus == null) {
        break missingId;
      }

      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight lookups succeed. A root of another
      // type therefore throws ClassCastException here rather than a missing-view error.
      return new TabItemMeetBinding((ConstraintLayout) rootView, bgShape, cover, date, holderBottom,
          location, meetName, meetStatus, priceRange);
    }
    // Reports the id by resource name, for example "com.norletor.newstudy:id/meet_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
