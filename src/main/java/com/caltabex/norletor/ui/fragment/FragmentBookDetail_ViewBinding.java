/*
 * Wires FragmentBookDetail's fields to views found in source by id, throwing when a required view
 * is absent. Debounced clicks on rb_action go to onViewClicked. unbind reverses this: it nulls
 * every bound field, removes the click listener, and can run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentBookDetail_ViewBinding implements Unbinder {
  private FragmentBookDetail target;

  /**
   * Holds the rb_action view so unbind can remove its click listener after the fragment's own
   * field has been nulled.
   */
  private View view2131297566;

  public FragmentBookDetail_ViewBinding(final FragmentBookDetail target, View source) {
    this.target = target;

    View view;
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDisprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisprice'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference serves the cast field, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onViewClicked'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentBookDetail target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDisprice = null;
    target.rvItems = null;
    target.llTop = null;
    target.rbAction = null;
    target.llRoot = null;

    view2131297566.setOnClickListener(null);
    view2131297566 = null;
  }
}
