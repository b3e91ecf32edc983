package com.caltabex.norletor.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

/**
 * Binds and clears ActivityWeb.llWeb: the one-argument constructor searches the window's decor
 * view, findRequiredViewAsType throws with the field name if ll_web is absent or is not a
 * LinearLayout, and unbind may run only once before it throws.
 */
public class ActivityWeb_ViewBinding implements Unbinder {
  private ActivityWeb target;

  public ActivityWeb_ViewBinding(ActivityWeb target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWeb_ViewBinding(ActivityWeb target, View source) {
    this.target = target;

    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityWeb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
  }
}
