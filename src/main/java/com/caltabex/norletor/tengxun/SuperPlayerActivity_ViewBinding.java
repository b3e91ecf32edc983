/*
 * Binds the activity's superVodPlayerView into mSuperPlayerView, from a given view or by default
 * the window's decor view, and clears it in unbind, which throws IllegalStateException on a second
 * call.
 */
package com.caltabex.norletor.tengxun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.tencent.liteav.play.SuperPlayerView;

public class SuperPlayerActivity_ViewBinding implements Unbinder {
  private SuperPlayerActivity target;

  public SuperPlayerActivity_ViewBinding(SuperPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperPlayerActivity_ViewBinding(SuperPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a SuperPlayerView; the
    // quoted field name appears in that error.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    SuperPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperPlayerView = null;
  }
}
