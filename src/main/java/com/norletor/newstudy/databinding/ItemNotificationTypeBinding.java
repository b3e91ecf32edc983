/*
 * Provides typed access to the item_notification_type layout: two ImageViews and three TextViews
 * inside a ConstraintLayout root. Both inflate overloads route through bind, which looks up
 * ic_status_system, iv_ic, tv_content, tv_name and tv_time in turn and returns a binding only when
 * all five exist. A missing ID stops the sequence at that point, and the thrown
 * NullPointerException carries that ID's resource name. Only the first gap is reported per call.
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

public final class ItemNotificationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icStatusSystem;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemNotificationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icStatusSystem, @NonNull ImageView ivIc, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icStatusSystem = icStatusSystem;
    this.ivIc = ivIc;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // item root, not the parent. Attaching, if asked for, follows below.
    View root = inflater.inflate(R.layout.item_notification_type, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ic_status_system;
      ImageView icStatusSystem = ViewBindings.findChildViewById(rootView, id);
      if (icStatusSystem == null) {
        break missingId;
      }

      id = R.id.iv_ic;
      ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. ivIc and icStatusSystem share a type,
      // and so do tvContent, tvName and tvTime, so swapping any of them would compile and silently
      // mislabel views.
      return new ItemNotificationTypeBinding((ConstraintLayout) rootView, icStatusSystem, ivIc,
          tvContent, tvName, tvTime);
    }
    // getResourceName gives the package-qualified entry, so the message reads like "Missing
    // required view with ID: com.norletor.newstudy:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
