/*
 * Gathers five views of one inflated layout into final fields: a button TextView, a RecyclerView,
 * a header and two other views. inflate creates the tree and hands it to bind. bind finds each id
 * beneath the root in a fixed order and calls the private constructor only when none are missing,
 * otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * {@link ViewBinding} implementation for {@code frag_offline_meet_order.xml}.
 */
public final class FragOfflineMeetOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final RecyclerView seatRv;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragOfflineMeetOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnCommit, @NonNull FontTextView headerTitle, @NonNull RecyclerView seatRv,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.back = back;
    this.btnCommit = btnCommit;
    this.headerTitle = headerTitle;
    this.seatRv = seatRv;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOfflineMeetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOfflineMeetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's own root comes back, then attaches it by hand. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_offline_meet_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOfflineMeetOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: with btn_commit missing, the loop stops at the second lookup and id stays
    // R.id.btn_commit. The later ids are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.seat_rv;
      RecyclerView seatRv = ViewBindings.findChildViewById(rootView, id);
      if (seatRv == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragOfflineMeetOrderBinding((ConstraintLayout) rootView, back, btnCommit,
          headerTitle, seatRv, tvView);
    }
    // id names the first failed lookup, and getResourceName turns it into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
