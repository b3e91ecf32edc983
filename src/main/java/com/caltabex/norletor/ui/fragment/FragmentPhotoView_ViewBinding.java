/*
 * Finds iv_img under the root and stores it in FragmentPhotoView's ivImg field; unbind clears that
 * field and drops the target.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.caltabex.norletor.R;

public class FragmentPhotoView_ViewBinding implements Unbinder {
  private FragmentPhotoView target;

  public FragmentPhotoView_ViewBinding(FragmentPhotoView target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", PhotoView.class);
  }

  @Override
  public void unbind() {
    FragmentPhotoView target = this.target;
    // Calling unbind twice throws here instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
