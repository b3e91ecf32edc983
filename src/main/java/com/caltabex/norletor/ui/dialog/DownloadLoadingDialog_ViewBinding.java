/*
 * Binds the three views that DownloadLoadingDialog declares, looking them up by id. By default it
 * searches the dialog window's decor view. unbind nulls those fields and refuses a second call.
 */
package com.caltabex.norletor.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class DownloadLoadingDialog_ViewBinding implements Unbinder {
  private DownloadLoadingDialog target;

  public DownloadLoadingDialog_ViewBinding(DownloadLoadingDialog target) {
    // The decor view is only available once the dialog has a window.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadLoadingDialog_ViewBinding(DownloadLoadingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadLoadingDialog target = this.target;
    // target is nulled right after this check, so a second unbind always reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.tvCenter = null;
    target.rlRoot = null;
  }
}
