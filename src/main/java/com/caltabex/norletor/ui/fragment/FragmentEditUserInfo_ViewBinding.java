/*
 * Binds a FragmentEditUserInfo's title text view and content edit text from its inflated view, and
 * clears both on unbind.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentEditUserInfo_ViewBinding implements Unbinder {
  private FragmentEditUserInfo target;

  public FragmentEditUserInfo_ViewBinding(FragmentEditUserInfo target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type fails here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FragmentEditUserInfo target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
  }
}
