/*
 * Binds the views of FragmentSendPost with ButterKnife. The constructor assigns the title and
 * content fields and the two recycler views. The submit button is both a bound field and a click
 * target, so it is looked up once, cast for the field, and given a debouncing listener that calls
 * onClick(View). unbind() clears every field, detaches the listener and throws on a second call.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

public class FragmentSendPost_ViewBinding implements Unbinder {
  private FragmentSendPost target;

  private View rbActionClickView;

  public FragmentSendPost_ViewBinding(final FragmentSendPost target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // One lookup serves both purposes. castView checks that the same view is a RoundButton before
    // storing it in rbAction.
    view = Utils.findRequiredView(source, R.id.rb_action, "field 'rbAction' and method 'onClick'");
    target.rbAction = Utils.castView(view, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    rbActionClickView = view;
    // The debouncing listener keeps a fast double tap on submit from calling onClick twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSendPost target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.rvItems = null;
    target.rvPic = null;
    target.rbAction = null;

    rbActionClickView.setOnClickListener(null);
    rbActionClickView = null;
  }
}
