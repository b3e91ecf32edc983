/*
 * Binds the eight required children of the item_search_meet layout under a ConstraintLayout root:
 * two Barriers, two plain Views, an ImageView and three TextViews. The inflate overloads create
 * and optionally attach the view tree, then return whatever bind produces from its root. bind
 * looks each child up by ID in declaration order and constructs the binding only once all eight
 * are found. A missing child ends the lookup at once and throws, naming that child. So callers
 * either get a binding whose fields are all non-null or get no binding at all.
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

public final class ItemSearchMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bgBarrier;

  @NonNull
  public final View bgMeet;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView meetCover;

  @NonNull
  public final TextView meetDate;

  @NonNull
  public final TextView meetLocation;

  @NonNull
  public final TextView meetName;

  @NonNull
  public final View meetShape;

  /**
   * Private, so every instance passes through bind's eight null checks before construction.
   */
  private ItemSearchMeetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bgBarrier,
      @NonNull View bgMeet, @NonNull Barrier bottomBarrier, @NonNull ImageView meetCover,
      @NonNull TextView meetDate, @NonNull TextView meetLocation, @NonNull TextView meetName,
      @NonNull View meetShape) {
    this.rootView = rootView;
    this.bgBarrier = bgBarrier;
    this.bgMeet = bgMeet;
    this.bottomBarrier = bottomBarrier;
    this.meetCover = meetCover;
    this.meetDate = meetDate;
    this.meetLocation = meetLocation;
    this.meetName = meetName;
    this.meetShape = meetShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the XML root's layout params are dropped and the caller
    // attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach even when asked to. The parent only contributes layout params, and
    // addView attaches afterwards, so attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.item_search_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMeetBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // The shared id variable is what the error path reports. For example, if meet_date is missing,
    // the first four lookups succeed, id is R.id.meet_date at the break, and the message names
    // meet_date rather than any later child.
    missingId: {
      id = R.id.bg_barrier;
      Barrier bgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bgBarrier == null) {
        break missingId;
      }

      id = R.id.bg_meet;
      View bgMeet = ViewBindings.findChildViewById(rootView, id);
      if (bgMeet == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      // Both Barriers are required the same way as visible children. A layout without
      // bottom_barrier fails here, even if every other child exists.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.meet_cover;
      ImageView meetCover = ViewBindings.findChildViewById(rootView, id);
      if (meetCover == null) {
        break missingId;
      }

      id = R.id.meet_date;
      TextView meetDate = ViewBindings.findChildViewById(rootView, id);
      if (meetDate == null) {
        break missingId;
      }

      id = R.id.meet_location;
      TextView meetLocation = ViewBindings.findChildViewById(rootView, id);
      if (meetLocation == null) {
        break missingId;
      }

      id = R.id.meet_name;
      TextView meetName = ViewBindings.findChildViewById(rootView, id);
      if (meetName == null) {
        break missingId;
      }

      id = R.id.meet_shape;
      View meetShape = ViewBindings.findChildViewById(rootView, id);
      if (meetShape == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout uses a
      // different root type.
      return new ItemSearchMeetBinding((ConstraintLayout) rootView, bgBarrier, bgMeet, bottomBarrier,
          meetCover, meetDate, meetLocation, meetName, meetShape);
    }
    // Only reachable through a break, so id is always the ID of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
