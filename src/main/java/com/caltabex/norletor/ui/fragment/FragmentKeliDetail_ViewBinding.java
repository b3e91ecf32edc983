/*
 * Binds FragmentKeliDetail's annotated fields to views in the inflated layout by id, and routes
 * clicks on rb_buy to target.onClick through a DebouncingOnClickListener. Each findRequired call
 * throws if the id is missing from the layout, so the layout must contain all of them. unbind
 * nulls the fields and removes the click listener, and it throws IllegalStateException if called a
 * second time.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentKeliDetail_ViewBinding implements Unbinder {
  private FragmentKeliDetail target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View rbBuyView;

  public FragmentKeliDetail_ViewBinding(final FragmentKeliDetail target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDisGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvDisGoodsPrice'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_buy, "method 'onClick'");
    rbBuyView = view;
    // The debouncing listener forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentKeliDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvDisGoodsPrice = null;
    target.llRoot = null;
    target.llBottom = null;
    target.llTop = null;

    rbBuyView.setOnClickListener(null);
    rbBuyView = null;
  }
}
