/*
 * Binds the four views of FragmentMeetChooseRow's layout to the fragment's fields and sends clicks
 * on the seat-picture row and the action button to the fragment's single onClick. The constructor
 * runs once with the inflated root, and unbind clears every field and listener. unbind may run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentMeetChooseRow_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared marker.
   */
  private FragmentMeetChooseRow target;

  /**
   * Kept only so unbind can detach the click listener that the constructor attached to this view.
   */
  private View rlWatchSeatsPicView;

  private View rbActionView;

  public FragmentMeetChooseRow_ViewBinding(final FragmentMeetChooseRow target, View source) {
    this.target = target;

    View view;
    target.ivPicEnter = Utils.findRequiredViewAsType(source, R.id.iv_pic_enter, "field 'ivPicEnter'", ImageView.class);
    // The view is looked up once and reused for both the typed field and the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_watch_seats_pic, "field 'rlWatchSeatsPic' and method 'onClick'");
    target.rlWatchSeatsPic = Utils.castView(view, R.id.rl_watch_seats_pic, "field 'rlWatchSeatsPic'", LinearLayout.class);
    rlWatchSeatsPicView = view;
    // Drops repeated clicks that arrive before the listener re-arms itself, then forwards the
    // clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    rbActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMeetChooseRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicEnter = null;
    target.rlWatchSeatsPic = null;
    target.rvItems = null;
    target.rbAction = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    rlWatchSeatsPicView.setOnClickListener(null);
    rlWatchSeatsPicView = null;
    rbActionView.setOnClickListener(null);
    rbActionView = null;
  }
}
