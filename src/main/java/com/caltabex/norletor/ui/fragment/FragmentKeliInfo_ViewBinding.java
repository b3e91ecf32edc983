/*
 * Binds the webview field of FragmentKeliInfo by id, and unbind sets it back to null. A second
 * unbind call throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentKeliInfo_ViewBinding implements Unbinder {
  private FragmentKeliInfo target;

  public FragmentKeliInfo_ViewBinding(FragmentKeliInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.webview is missing or has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FragmentKeliInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
