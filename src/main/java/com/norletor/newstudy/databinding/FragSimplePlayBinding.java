/*
 * Binds the frag_simple_play layout, whose root view is itself a FancyPlayer, so there are no
 * children to look up. bind does no id search: it checks the root for null, casts it, and stores
 * the same object as both the root and the fancyPlayer field.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;
import com.prirelin.view.FancyPlayer;

public final class FragSimplePlayBinding implements ViewBinding {
  @NonNull
  private final FancyPlayer rootView;

  @NonNull
  public final FancyPlayer fancyPlayer;

  private FragSimplePlayBinding(@NonNull FancyPlayer rootView, @NonNull FancyPlayer fancyPlayer) {
    this.rootView = rootView;
    this.fancyPlayer = fancyPlayer;
  }

  @Override
  @NonNull
  public FancyPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts this root directly, so the layout's top element must be a FancyPlayer.
    View root = inflater.inflate(R.layout.frag_simple_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSimplePlayBinding bind(@NonNull View rootView) {
    // The cast alone would let a null through into both fields, so this check throws a named
    // NullPointerException first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FancyPlayer fancyPlayer = (FancyPlayer) rootView;
    return new FragSimplePlayBinding(fancyPlayer, fancyPlayer);
  }
}
