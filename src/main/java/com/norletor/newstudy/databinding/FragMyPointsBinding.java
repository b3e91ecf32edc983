/*
 * Gives typed access to ten views of one inflated layout, including a RecyclerView and several
 * TextViews. inflate creates the tree and hands it to bind. bind looks up each id under the root
 * in field order and builds the binding only when all of them resolve, otherwise it throws. After
 * that the private constructor stores the views in final public fields, and getRoot returns the
 * root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * {@link ViewBinding} implementation for {@code frag_my_points.xml}.
 */
public final class FragMyPointsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView pointsRv;

  @NonNull
  public final TextView tvPointsAdd;

  @NonNull
  public final TextView tvPointsRecord;

  @NonNull
  public final TextView tvPointsSub;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private FragMyPointsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView pointsRv, @NonNull TextView tvPointsAdd,
      @NonNull TextView tvPointsRecord, @NonNull TextView tvPointsSub, @NonNull TextView tvRule,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.linearLayout = linearLayout;
    this.pointsRv = pointsRv;
    this.tvPointsAdd = tvPointsAdd;
    this.tvPointsRecord = tvPointsRecord;
    this.tvPointsSub = tvPointsSub;
    this.tvRule = tvRule;
    this.tvTotal = tvTotal;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout root, and addView attaches
    // it afterwards when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first null abandons every view found so far. For
    // example, a missing tv_rule stops the search after six successful lookups and leaves id as
    // R.id.tv_rule.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.points_rv;
      RecyclerView pointsRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsRv == null) {
        break missingId;
      }

      id = R.id.tv_points_add;
      TextView tvPointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAdd == null) {
        break missingId;
      }

      id = R.id.tv_points_record;
      TextView tvPointsRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRecord == null) {
        break missingId;
      }

      id = R.id.tv_points_sub;
      TextView tvPointsSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsSub == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires a ConstraintLayout root, or
      // it throws ClassCastException.
      return new FragMyPointsBinding((ConstraintLayout) rootView, back, headerTitle, linearLayout,
          pointsRv, tvPointsAdd, tvPointsRecord, tvPointsSub, tvRule, tvTotal, tvTotalPoint);
    }
    // id still holds the failed lookup, and getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
