/*
 * Binds the six views of the professional list fragment to its fields by id and clears them on
 * `unbind`. No click listeners are attached here, so clicks on `ivSearch` or `ivSwitchIdentity`
 * must be wired elsewhere.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentProfessional_ViewBinding implements Unbinder {
  private FragmentProfessional target;

  public FragmentProfessional_ViewBinding(FragmentProfessional target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    // `ivSearch` and `ivSwitchIdentity` are bound as plain `View`s, so their class is not checked.
    target.ivSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSwitchIdentity = Utils.findRequiredView(source, R.id.iv_switch_identity, "field 'ivSwitchIdentity'");
  }

  @Override
  public void unbind() {
    FragmentProfessional target = this.target;
    // `unbind` throws on a second call because `target` was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.rlTop = null;
    target.twinklingRefreshLayout = null;
    target.ivSearch = null;
    target.ivSwitchIdentity = null;
  }
}
