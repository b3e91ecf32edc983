/*
 * Generated ButterKnife binding for FragmentOrderSuccess. The constructor looks up each required
 * view by id in source, assigns it to the matching target field, and throws if any id is missing
 * or has the wrong type. It also attaches a debouncing click listener on rb_go_home that forwards
 * to target.onClick. unbind clears all thirteen fields and the listener, and a second call throws.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentOrderSuccess_ViewBinding implements Unbinder {
  private FragmentOrderSuccess target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewGoHome;

  public FragmentOrderSuccess_ViewBinding(final FragmentOrderSuccess target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception message when a view is missing, so a
    // layout change that drops an id fails here, at binding time.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvPageTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_goods, "field 'tvOrderGoods'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.rbAction = Utils.findRequiredViewAsType(source, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
    target.llSeatInfo = Utils.findRequiredViewAsType(source, R.id.ll_seat_info, "field 'llSeatInfo'", LinearLayout.class);
    target.tvSeatName = Utils.findRequiredViewAsType(source, R.id.tv_seat_name, "field 'tvSeatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_go_home, "method 'onClick'");
    viewGoHome = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one already handled, so
    // finish is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOrderSuccess target = this.target;
    // Clearing target first makes this check fail on any second unbind, which catches double
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvGoodsName = null;
    target.tvOrderId = null;
    target.tvOrderGoods = null;
    target.tvOrderMoney = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.rbAction = null;
    target.rlTwo = null;
    target.llRoot = null;
    target.viewLine8 = null;
    target.llSeatInfo = null;
    target.tvSeatName = null;

    // Removing the listener ensures the view no longer forwards clicks to the fragment once the
    // binding is cleared.
    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
  }
}
