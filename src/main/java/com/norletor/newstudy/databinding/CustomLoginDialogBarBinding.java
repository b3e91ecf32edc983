/*
 * Inflates the custom_login_dialog_bar layout and binds its ConstraintLayout root to three
 * children: the btnClose image, the btnSwitch text view and the btnWx frame. bind looks up
 * btn_close, btn_switch and btn_wx in that order and throws on the first that is missing, so
 * callers either get all three views or an exception naming the absent one.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class CustomLoginDialogBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final FrameLayout btnWx;

  private CustomLoginDialogBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnSwitch, @NonNull FrameLayout btnWx) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitch = btnSwitch;
    this.btnWx = btnWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginDialogBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginDialogBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the addView below does the attaching, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.custom_login_dialog_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginDialogBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // Example: if btn_close and btn_switch are found but btn_wx is not, id still holds
      // R.id.btn_wx when the block is left, and the message names it.
      id = R.id.btn_wx;
      FrameLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      return new CustomLoginDialogBarBinding((ConstraintLayout) rootView, btnClose, btnSwitch,
          btnWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
