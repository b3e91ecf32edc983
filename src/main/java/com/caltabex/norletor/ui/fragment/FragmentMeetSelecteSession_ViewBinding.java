/*
 * Binds the eight views that FragmentMeetSelecteSession uses and sends clicks on iv_sub, iv_add,
 * rb_confirm and rl_watch_seats_pic to its onClick, the same four ids listed in its @OnClick. Each
 * lookup throws if its id is missing or has another view type, so the layout must contain all
 * eight. unbind nulls the fragment's fields, detaches the four listeners, and throws
 * IllegalStateException when called a second time.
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

public class FragmentMeetSelecteSession_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null as its already-cleared marker.
   */
  private FragmentMeetSelecteSession target;

  /**
   * This and the next three fields keep each clickable view so that unbind can remove its
   * listener.
   */
  private View ivSubView;

  private View ivAddView;

  private View rbConfirmView;

  private View rlWatchSeatsPicView;

  public FragmentMeetSelecteSession_ViewBinding(final FragmentMeetSelecteSession target, View source) {
    this.target = target;

    View view;
    target.ivPicEnter = Utils.findRequiredViewAsType(source, R.id.iv_pic_enter, "field 'ivPicEnter'", ImageView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    // Every listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the fragment reads its text back as the ticket count.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
    // The view must be a RoundButton, matching the type the fragment declares for rbConfirm.
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", RoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuySeatNum = Utils.findRequiredViewAsType(source, R.id.tvBuySeatNum, "field 'tvBuySeatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_watch_seats_pic, "field 'rl_watch_seats_pic' and method 'onClick'");
    target.rl_watch_seats_pic = Utils.castView(view, R.id.rl_watch_seats_pic, "field 'rl_watch_seats_pic'", LinearLayout.class);
    rlWatchSeatsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMeetSelecteSession target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.ivPicEnter = null;
    target.rvItems = null;
    target.ivSub = null;
    target.tvNumber = null;
    target.ivAdd = null;
    target.rbConfirm = null;
    target.tvBuySeatNum = null;
    target.rl_watch_seats_pic = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // listeners.
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    rlWatchSeatsPicView.setOnClickListener(null);
    rlWatchSeatsPicView = null;
  }
}
