/*
 * Butter Knife binding for FragmentCourseShopCar. The constructor looks up each required view in
 * source and stores it in the fragment's fields. It also sends clicks on the check-all icon, the
 * check-all text and the confirm button to target.onClick through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the three listeners, and it can run only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentCourseShopCar_ViewBinding implements Unbinder {
  private FragmentCourseShopCar target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131297021;

  private View view2131297573;

  private View view2131297986;

  public FragmentCourseShopCar_ViewBinding(final FragmentCourseShopCar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the field and method for the error. The same view then serves as both the ivCheckAll field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll' and method 'onClick'");
    target.ivCheckAll = Utils.castView(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tvShopMoney'", TextView.class);
    target.tvOldShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_shop_money, "field 'tvOldShopMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // tv_check_all has only a click binding and no field, and it goes to the same onClick as the
    // icon.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onClick'");
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCourseShopCar target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckAll = null;
    target.rvItems = null;
    target.tvShopMoney = null;
    target.tvOldShopMoney = null;
    target.rbConfirm = null;
    target.rlRoot = null;
    target.llRoot = null;

    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
  }
}
