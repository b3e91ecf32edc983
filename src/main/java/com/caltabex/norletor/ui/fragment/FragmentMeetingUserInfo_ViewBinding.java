/*
 * Binds FragmentMeetingUserInfo to its layout. It stores the item RecyclerView and the action
 * button in the fragment and sends taps on rb_action and rb_cancel to the fragment's onClick() and
 * cancel().
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentMeetingUserInfo_ViewBinding implements Unbinder {
  private FragmentMeetingUserInfo target;

  private View view2131297566;

  private View view2131297569;

  public FragmentMeetingUserInfo_ViewBinding(final FragmentMeetingUserInfo target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler passes no view, so within this binding rb_action is the only view that
        // reaches onClick().
        target.onClick();
      }
    });
    // rb_cancel has no fragment field. The field set just below is the only reference unbind() has
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.rb_cancel, "method 'cancel'");
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMeetingUserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.rbAction = null;

    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
  }
}
