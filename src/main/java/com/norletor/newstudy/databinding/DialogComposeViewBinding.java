/*
 * Binds the dialog_compose_view layout, whose root is itself a ComposeView, so getRoot and
 * dialogCompose return the same object. bind does no id lookup; it rejects a null view and casts,
 * throwing ClassCastException if the root is some other view type.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

public final class DialogComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView dialogCompose;

  private DialogComposeViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView dialogCompose) {
    this.rootView = rootView;
    this.dialogCompose = dialogCompose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters here; the addView below does the
    // attaching, so bind always gets the ComposeView rather than the parent.
    View root = inflater.inflate(R.layout.dialog_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView dialogCompose = (ComposeView) rootView;

    return new DialogComposeViewBinding((ComposeView) rootView, dialogCompose);
  }
}
