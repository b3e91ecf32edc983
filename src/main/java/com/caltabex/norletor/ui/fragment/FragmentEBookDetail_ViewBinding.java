/*
 * Looks up FragmentEBookDetail's eight views in the inflated source by id and expected type, and
 * throws if any is missing or has the wrong type. rbAction also gets a click listener that calls
 * onViewClicked. unbind nulls target first, so a second call throws IllegalStateException. It then
 * clears every view field and detaches the click listener from the stored button.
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

public class FragmentEBookDetail_ViewBinding implements Unbinder {
  private FragmentEBookDetail target;

  /**
   * Kept so that unbind can remove the click listener after target.rbAction has already been
   * cleared.
   */
  private View rbActionView;

  public FragmentEBookDetail_ViewBinding(final FragmentEBookDetail target, View source) {
    this.target = target;

    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDisprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisprice'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    // Looked up first as a plain View so the same reference can be stored and given the listener,
    // then cast to RoundButton for the field.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onViewClicked'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    rbActionView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onViewClicked only once.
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
    FragmentEBookDetail target = this.target;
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

    // Uses the stored reference, because the target's rbAction field was nulled above.
    rbActionView.setOnClickListener(null);
    rbActionView = null;
  }
}
