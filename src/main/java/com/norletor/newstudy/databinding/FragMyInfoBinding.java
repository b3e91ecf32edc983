/*
 * Holds typed references to the views of the frag_my_info layout under a ConstraintLayout root.
 * These are a back image, a header title, an avatar image with a companion text view, six
 * et-prefixed text views, and ten tv-prefixed text views including tv_city and tv_city_content.
 * inflate produces a root and hands it to bind, or callers call bind on an existing root
 * themselves. bind resolves the eighteen children in a fixed order, and the result either has
 * every field set or the call throws a NullPointerException naming the first missing ID.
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

public final class FragMyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Unlike the participant editing binding, the et fields here are typed as TextView. Code using
   * them sees only TextView methods, though an EditText in the layout would still bind because it
   * extends TextView.
   */
  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etNickName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etRole;

  @NonNull
  public final TextView etUnit;

  @NonNull
  public final FontTextView headerTitle;

  /**
   * ivAvatar and tvAvatar are separate lookups; both must exist in the layout even if only one is
   * shown at a time.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private constructor with eighteen child views plus the root. Only bind calls it, and its
   * argument order must line up with this parameter list because most parameters share the
   * TextView type.
   */
  private FragMyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView etEmail, @NonNull TextView etName, @NonNull TextView etNickName,
      @NonNull TextView etPhone, @NonNull TextView etRole, @NonNull TextView etUnit,
      @NonNull FontTextView headerTitle, @NonNull ImageView ivAvatar, @NonNull TextView tvAvatar,
      @NonNull TextView tvCity, @NonNull TextView tvCityContent, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvPhone,
      @NonNull TextView tvRole, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.back = back;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.etRole = etRole;
    this.etUnit = etUnit;
    this.headerTitle = headerTitle;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.tvCity = tvCity;
    this.tvCityContent = tvCityContent;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with null and false, so the returned root is detached and has
    // no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater only borrows parent for layout params. The
    // conditional addView then attaches the root, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes id before searching. A break at any check therefore leaves id pointing at
    // the first failed lookup in this order, and the remaining views are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      TextView etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_role;
      TextView etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The cast to ImageView happens at this assignment. An iv_avatar view of another type throws
      // a ClassCastException before the null check runs.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_content;
      TextView tvCityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCityContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only reached after all eighteen checks pass. The root must be a ConstraintLayout or this
      // cast throws a ClassCastException.
      return new FragMyInfoBinding((ConstraintLayout) rootView, back, etEmail, etName, etNickName,
          etPhone, etRole, etUnit, headerTitle, ivAvatar, tvAvatar, tvCity, tvCityContent, tvEmail,
          tvName, tvNickName, tvPhone, tvRole, tvUnit);
    }
    // Example: if tv_city is found but tv_city_content is not, id holds R.id.tv_city_content. The
    // exception message ends with that resource's full name, in package:id/tv_city_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
