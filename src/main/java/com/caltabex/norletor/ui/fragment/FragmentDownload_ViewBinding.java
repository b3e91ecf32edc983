/*
 * Extends the list fragment's binding with one extra view, the downloading banner row. The parent
 * constructor binds the shared list views first. unbind clears the banner field before the parent
 * clears its own.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentDownload_ViewBinding extends FragmentBindList_ViewBinding {
  private FragmentDownload target;

  public FragmentDownload_ViewBinding(FragmentDownload target, View source) {
    // The parent binds the shared list and refresh views that FragmentDownload uses in its own
    // code.
    super(target, source);

    this.target = target;

    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_downloading, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDownload target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDownload = null;

    // Runs after the local field is cleared; the parent's own once-only check then applies to its
    // part.
    super.unbind();
  }
}
