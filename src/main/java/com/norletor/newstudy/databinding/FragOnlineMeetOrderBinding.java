/*
 * Binds seven views of one inflated layout, including a RecyclerView, two TextViews and a plain
 * View, to final public fields. inflate builds the tree and passes it to bind. bind resolves each
 * id beneath the root in order, stops at the first one missing and reports it by name. If all are
 * found, it calls the private constructor, and getRoot later returns the root bind received.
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
 * {@link ViewBinding} implementation for {@code frag_online_meet_order.xml}.
 */
public final class FragOnlineMeetOrderBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; it is the view passed to bind.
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
  public final RecyclerView sceneRv;

  @NonNull
  public final TextView tvMeetType;

  @NonNull
  public final TextView tvView;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private; bind calls it once all seven views are non-null.
   */
  private FragOnlineMeetOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnCommit, @NonNull FontTextView headerTitle,
      @NonNull RecyclerView sceneRv, @NonNull TextView tvMeetType, @NonNull TextView tvView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.back = back;
    this.btnCommit = btnCommit;
    this.headerTitle = headerTitle;
    this.sceneRv = sceneRv;
    this.tvMeetType = tvMeetType;
    this.tvView = tvView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnlineMeetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnlineMeetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, and addView attaches it afterwards.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_online_meet_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnlineMeetOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if tv_meet_type is missing, four lookups succeed first and the break leaves id as
    // R.id.tv_meet_type.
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

      id = R.id.scene_rv;
      RecyclerView sceneRv = ViewBindings.findChildViewById(rootView, id);
      if (sceneRv == null) {
        break missingId;
      }

      id = R.id.tv_meet_type;
      TextView tvMeetType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetType == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups. The root must be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragOnlineMeetOrderBinding((ConstraintLayout) rootView, back, btnCommit,
          headerTitle, sceneRv, tvMeetType, tvView, view2);
    }
    // Reached only via a break; getResourceName turns the failed id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
