/*
 * Inflates the dialog_point_hint_msg layout and binds its ConstraintLayout root to five children:
 * the addPoint, holderTv and pointMsg text views and the btnClose and imageView2 images. bind
 * looks them up in the order add_point, btn_close, holder_tv, imageView2, point_msg and stops at
 * the first miss. A returned binding therefore has all five views, and a failed call names the
 * missing id.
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

public final class DialogPointHintMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPoint;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView holderTv;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView pointMsg;

  private DialogPointHintMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPoint, @NonNull ImageView btnClose, @NonNull TextView holderTv,
      @NonNull ImageView imageView2, @NonNull TextView pointMsg) {
    this.rootView = rootView;
    this.addPoint = addPoint;
    this.btnClose = btnClose;
    this.holderTv = holderTv;
    this.imageView2 = imageView2;
    this.pointMsg = pointMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointHintMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointHintMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent; the
    // parent then only supplies layout parameters, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_point_hint_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointHintMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_point;
      TextView addPoint = ViewBindings.findChildViewById(rootView, id);
      if (addPoint == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.holder_tv;
      TextView holderTv = ViewBindings.findChildViewById(rootView, id);
      if (holderTv == null) {
        break missingId;
      }

      // Looked up under its id name as written, imageView2, which is also the name the exception
      // message would end with if this is the first view missing.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.point_msg;
      TextView pointMsg = ViewBindings.findChildViewById(rootView, id);
      if (pointMsg == null) {
        break missingId;
      }

      return new DialogPointHintMsgBinding((ConstraintLayout) rootView, addPoint, btnClose,
          holderTv, imageView2, pointMsg);
    }
    // Example: with add_point, btn_close and holder_tv present but imageView2 absent, point_msg is
    // never searched and the message names imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
