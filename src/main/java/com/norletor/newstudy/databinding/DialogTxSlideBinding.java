/*
 * Binds dialog_tx_slide, a layout whose root is itself a FancyWeb, so bind looks up no children
 * and only checks for null and casts.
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

public final class DialogTxSlideBinding implements ViewBinding {
  @NonNull
  private final FancyWeb rootView;

  @NonNull
  public final FancyWeb fancyWeb;

  private DialogTxSlideBinding(@NonNull FancyWeb rootView, @NonNull FancyWeb fancyWeb) {
    this.rootView = rootView;
    this.fancyWeb = fancyWeb;
  }

  @Override
  @NonNull
  public FancyWeb getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tx_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxSlideBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, and a null root is the only failure
    // checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    FancyWeb fancyWeb = (FancyWeb) rootView;

    // The root field and fancyWeb hold the same object, so getRoot() and fancyWeb can be used
    // interchangeably.
    return new DialogTxSlideBinding((FancyWeb) rootView, fancyWeb);
  }
}
