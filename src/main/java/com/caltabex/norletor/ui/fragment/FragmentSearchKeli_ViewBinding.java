/*
 * Binds the views of FragmentSearchKeli with ButterKnife. The constructor looks up the search
 * field, the tag group and the action button by id and assigns them to the fragment's fields. It
 * also wires the cancel view so that a tap calls the fragment's onClick(). unbind() reverses all
 * of this and may run only once per binding.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;

import me.gujun.android.taggroup.TagGroup;

public class FragmentSearchKeli_ViewBinding implements Unbinder {
  private FragmentSearchKeli target;

  /**
   * Kept so that unbind() can detach the click listener it installed.
   */
  private View rbCancelView;

  public FragmentSearchKeli_ViewBinding(final FragmentSearchKeli target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagGroup.class);
    target.rbAction = Utils.findRequiredViewAsType(source, R.id.rb_action, "field 'rbAction'", RoundButton.class);
    view = Utils.findRequiredView(source, R.id.rb_cancel, "method 'onClick'");
    rbCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap calls
    // finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSearchKeli target = this.target;
    // A second unbind() throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tagGroup = null;
    target.rbAction = null;

    rbCancelView.setOnClickListener(null);
    rbCancelView = null;
  }
}
