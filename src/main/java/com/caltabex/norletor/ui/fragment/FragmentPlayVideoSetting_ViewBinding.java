/*
 * Finds switch_open under the root and stores it in FragmentPlayVideoSetting's mSwitchView field;
 * unbind clears that field and drops the target.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.caltabex.norletor.R;

public class FragmentPlayVideoSetting_ViewBinding implements Unbinder {
  private FragmentPlayVideoSetting target;

  public FragmentPlayVideoSetting_ViewBinding(FragmentPlayVideoSetting target, View source) {
    this.target = target;

    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'mSwitchView'", SwitchView.class);
  }

  @Override
  public void unbind() {
    FragmentPlayVideoSetting target = this.target;
    // Throws on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchView = null;
  }
}
