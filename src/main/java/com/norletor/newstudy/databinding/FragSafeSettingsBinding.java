/*
 * Binds the frag_safe_settings layout's ImageView, FontTextView and seven TextViews to final typed
 * fields. Both inflate overloads inflate the layout without attaching it, add it to parent when
 * asked, and then call bind. bind finds each view under the root in a fixed order and throws a
 * NullPointerException naming the first absent id. Otherwise it builds the binding with the root
 * cast to ConstraintLayout, so a returned binding never holds a null view.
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
import com.prirelin.view.FontTextView;

public final class FragSafeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView holderSocial;

  @NonNull
  public final TextView holderTv;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxStatus;

  /**
   * Private, so bind is the only way in; all nine views have passed its null checks before they
   * are stored.
   */
  private FragSafeSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView headerTitle, @NonNull TextView holderSocial,
      @NonNull TextView holderTv, @NonNull TextView tvPhone, @NonNull TextView tvResetPwd,
      @NonNull TextView tvUnregister, @NonNull TextView tvWx, @NonNull TextView tvWxStatus) {
    this.rootView = rootView;
    this.back = back;
    this.headerTitle = headerTitle;
    this.holderSocial = holderSocial;
    this.holderTv = holderTv;
    this.tvPhone = tvPhone;
    this.tvResetPwd = tvResetPwd;
    this.tvUnregister = tvUnregister;
    this.tvWx = tvWx;
    this.tvWxStatus = tvWxStatus;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object the caller inflated or passed
   * in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSafeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException after
   * inflation but before any lookup.
   */
  @NonNull
  public static FragSafeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_safe_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSafeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Found views are kept in locals and reach fields only through the constructor, so a failure
    // partway through leaves no partly filled binding.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_social;
      TextView holderSocial = ViewBindings.findChildViewById(rootView, id);
      if (holderSocial == null) {
        break missingId;
      }

      id = R.id.holder_tv;
      TextView holderTv = ViewBindings.findChildViewById(rootView, id);
      if (holderTv == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Final lookup; if only tv_wx_status is missing, the eight earlier views are found and then
      // discarded when the exception is thrown.
      id = R.id.tv_wx_status;
      TextView tvWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWxStatus == null) {
        break missingId;
      }

      return new FragSafeSettingsBinding((ConstraintLayout) rootView, back, headerTitle,
          holderSocial, holderTv, tvPhone, tvResetPwd, tvUnregister, tvWx, tvWxStatus);
    }
    // getResourceName gives the full resource name, so a missing tv_phone is reported with text
    // ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
