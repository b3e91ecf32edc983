/*
 * Connects the layout's youzan_browser view to FragmentYouZan.youzanBrowser on construction,
 * failing if the view is missing or of another type, and clears that field again on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

public class FragmentYouZan_ViewBinding implements Unbinder {
  private FragmentYouZan target;

  public FragmentYouZan_ViewBinding(FragmentYouZan target, View source) {
    this.target = target;

    target.youzanBrowser = Utils.findRequiredViewAsType(source, R.id.youzan_browser, "field 'youzanBrowser'", YouzanBrowser.class);
  }

  @Override
  public void unbind() {
    FragmentYouZan target = this.target;
    // A second unbind throws because the target reference was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youzanBrowser = null;
  }
}
