/*
 * Binds FragmentSign's six view fields from its layout by id and clears them again in unbind,
 * which may run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentSign_ViewBinding implements Unbinder {
  private FragmentSign target;

  public FragmentSign_ViewBinding(FragmentSign target, View source) {
    this.target = target;

    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tvJiFen, "field 'tvJiFen'", TextView.class);
    target.tvTotalJiFen = Utils.findRequiredViewAsType(source, R.id.tvTotalJiFen, "field 'tvTotalJiFen'", TextView.class);
    target.tvSignRule = Utils.findRequiredViewAsType(source, R.id.tvSignRule, "field 'tvSignRule'", TextView.class);
    // line is looked up without a type cast because the fragment field is a plain View, so any
    // view class with that id fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvKeChengTitle = Utils.findRequiredViewAsType(source, R.id.tvKeChengTitle, "field 'tvKeChengTitle'", TextView.class);
    target.rv_items = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rv_items'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSign target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiFen = null;
    target.tvTotalJiFen = null;
    target.tvSignRule = null;
    target.line = null;
    target.tvKeChengTitle = null;
    target.rv_items = null;
  }
}
