/*
 * Inflates or wraps the li_item_simple_text layout, whose root is itself the only bound view, a
 * TextView. bind checks nothing beyond null and the cast, and both fields end up pointing at the
 * same object.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

public final class LiItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, offered under the layout's view name.
   */
  @NonNull
  public final TextView simpleText;

  private LiItemSimpleTextBinding(@NonNull TextView rootView, @NonNull TextView simpleText) {
    this.rootView = rootView;
    this.simpleText = simpleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, since an attaching inflate
    // returns parent; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.li_item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiItemSimpleTextBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception named rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView simpleText = (TextView) rootView;

    return new LiItemSimpleTextBinding((TextView) rootView, simpleText);
  }
}
