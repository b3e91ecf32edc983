/*
 * Inflates the activity_adactivity layout and wraps its root FrameLayout together with the ivAd
 * image and the tvJump text view. Both inflate overloads end in bind, which looks each child up by
 * id in a fixed order and throws a NullPointerException naming the first id that cannot be found,
 * so a returned binding always holds every view.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;

public final class ActivityAdactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final BLTextView tvJump;

  private ActivityAdactivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull BLTextView tvJump) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the layout's own root view, not the parent;
    // attaching is then done by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_adactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout.
      return new ActivityAdactivityBinding((FrameLayout) rootView, ivAd, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
