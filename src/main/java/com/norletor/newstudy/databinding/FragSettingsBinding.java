/*
 * Holds the frag_settings layout's root and eight children: a back image, a FontTextView title and
 * six TextViews. The two inflate overloads build the tree and pass it to bind, which can also bind
 * a tree inflated elsewhere. bind resolves the children by id in field order and throws for the
 * first one missing, so no field of a returned instance is null.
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

public final class FragSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * btnIcp and btnLogout are typed as TextView. bind therefore accepts any TextView subclass under
   * these ids but throws ClassCastException for other view classes.
   */
  @NonNull
  public final TextView btnIcp;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView holderCopyright;

  @NonNull
  public final TextView tvCheckVer;

  @NonNull
  public final TextView tvSafeSettings;

  @NonNull
  public final TextView tvVersion;

  private FragSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnIcp, @NonNull TextView btnLogout, @NonNull FontTextView headerTitle,
      @NonNull TextView holderCopyright, @NonNull TextView tvCheckVer,
      @NonNull TextView tvSafeSettings, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.back = back;
    this.btnIcp = btnIcp;
    this.btnLogout = btnLogout;
    this.headerTitle = headerTitle;
    this.holderCopyright = holderCopyright;
    this.tvCheckVer = tvCheckVer;
    this.tvSafeSettings = tvSafeSettings;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs. Any attaching is done here by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, then searches, and a null result breaks out with id still set.
    // For example, if tv_safe_settings is missing, six views are resolved, the break fires, the
    // error names tv_safe_settings, and tv_version is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_icp;
      TextView btnIcp = ViewBindings.findChildViewById(rootView, id);
      if (btnIcp == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_copyright;
      TextView holderCopyright = ViewBindings.findChildViewById(rootView, id);
      if (holderCopyright == null) {
        break missingId;
      }

      id = R.id.tv_check_ver;
      TextView tvCheckVer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVer == null) {
        break missingId;
      }

      id = R.id.tv_safe_settings;
      TextView tvSafeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeSettings == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragSettingsBinding((ConstraintLayout) rootView, back, btnIcp, btnLogout,
          headerTitle, holderCopyright, tvCheckVer, tvSafeSettings, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
