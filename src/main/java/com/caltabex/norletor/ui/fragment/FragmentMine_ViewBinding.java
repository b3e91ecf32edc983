/*
 * Connects FragmentMine to its inflated layout. The constructor finds each view by id in source,
 * casts it to the field's type and assigns it to the fragment, and it gives the sign button, medal
 * row and user-center area listeners that forward to onViewClicked. unbind undoes this once,
 * clearing the fields and listeners so the fragment and the views stop referencing each other.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already undone.
   */
  private FragmentMine target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; rlUserCenterView has
   * no matching fragment field.
   */
  private View rbSignView;
  private View rlXunZhangView;
  private View rlUserCenterView;

  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source, so the
    // layout must contain every id looked up here.
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvPatriarch = Utils.findRequiredViewAsType(source, R.id.tv_patriarch, "field 'tvPatriarch'", TextView.class);
    target.tvPresident = Utils.findRequiredViewAsType(source, R.id.tv_president, "field 'tvPresident'", TextView.class);
    target.tvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'tvTea'", TextView.class);
    target.tv_jyxz = Utils.findRequiredViewAsType(source, R.id.tv_jyxz, "field 'tv_jyxz'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    // The description names both the field and onViewClicked, so the error message covers both
    // uses if rb_sign is absent.
    view = Utils.findRequiredView(source, R.id.rb_sign, "field 'rbSign' and method 'onViewClicked'");
    target.rbSign = Utils.castView(view, R.id.rb_sign, "field 'rbSign'", RoundButton.class);
    rbSignView = view;
    // DebouncingOnClickListener turns clicks arriving at nearly the same moment into a single
    // doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLoginJiFen = Utils.findRequiredViewAsType(source, R.id.tv_login_jifen, "field 'tvLoginJiFen'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'rlUserInfo'", LinearLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlXunZhang, "field 'rlXunZhang' and method 'onViewClicked'");
    target.rlXunZhang = Utils.castView(view, R.id.rlXunZhang, "field 'rlXunZhang'", RelativeLayout.class);
    rlXunZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvXuanZhang = Utils.findRequiredViewAsType(source, R.id.rvXuanZhang, "field 'rvXuanZhang'", RecyclerView.class);
    // Only a listener is attached here, since FragmentMine has no field for rl_user_center.
    view = Utils.findRequiredView(source, R.id.rl_user_center, "method 'onViewClicked'");
    rlUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMine target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.tvOther = null;
    target.tvPatriarch = null;
    target.tvPresident = null;
    target.tvTea = null;
    target.tv_jyxz = null;
    target.tvMainTitle = null;
    target.civHeader = null;
    target.tvToLogin = null;
    target.rbSign = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvLoginJiFen = null;
    target.rlUserInfo = null;
    target.rvItem = null;
    target.rlXunZhang = null;
    target.rvXuanZhang = null;

    // Listeners are removed because each anonymous listener holds target through the final
    // constructor parameter.
    rbSignView.setOnClickListener(null);
    rbSignView = null;
    rlXunZhangView.setOnClickListener(null);
    rlXunZhangView = null;
    rlUserCenterView.setOnClickListener(null);
    rlUserCenterView = null;
  }
}
