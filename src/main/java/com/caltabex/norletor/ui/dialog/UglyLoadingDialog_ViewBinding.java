/*
 * Binds UglyLoadingDialog's tvDesc by id, searching the dialog window's decor view by default.
 * unbind clears the field and rejects a second call.
 */
package com.caltabex.norletor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class UglyLoadingDialog_ViewBinding implements Unbinder {
  private UglyLoadingDialog target;

  public UglyLoadingDialog_ViewBinding(UglyLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UglyLoadingDialog_ViewBinding(UglyLoadingDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    UglyLoadingDialog target = this.target;
    // target is nulled right after this check, so calling unbind again always reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
