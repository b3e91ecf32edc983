/*
 * Binds the activity_privacy_web layout, whose single root view is a FancyWeb; the binding's
 * rootView and webView fields refer to that same object. bind performs no child lookup, so its
 * only failures are a null view and a root of another type.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;
import com.prirelin.view.FancyWeb;

public final class ActivityPrivacyWebBinding implements ViewBinding {
  @NonNull
  private final FancyWeb rootView;

  @NonNull
  public final FancyWeb webView;

  private ActivityPrivacyWebBinding(@NonNull FancyWeb rootView, @NonNull FancyWeb webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FancyWeb getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyWebBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives the null case a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView.
    FancyWeb webView = (FancyWeb) rootView;

    return new ActivityPrivacyWebBinding((FancyWeb) rootView, webView);
  }
}
