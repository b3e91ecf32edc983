/*
 * Binds the views of FragmentSearch with ButterKnife. The constructor finds seven required views
 * by id, casts each to its field type and assigns it to the fragment: the input, the result list,
 * two layouts, two tag layouts and a divider. Two more views, the cancel button and the
 * search-delete icon, both forward taps to the same onClick(View). unbind() clears the fields,
 * detaches both listeners and refuses a second call.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.design.internal.BaselineLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.google.android.flexbox.FlexboxLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  private View rbCancelView;

  /**
   * Kept only so that unbind() can remove the listener set on this view.
   */
  private View ivSearchDelView;

  public FragmentSearch_ViewBinding(final FragmentSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so the layout must contain each of these ids.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", SwipeMenuRecyclerView.class);
    target.llSearchBefore = Utils.findRequiredViewAsType(source, R.id.llSearchBefore, "field 'llSearchBefore'", LinearLayout.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.llHistorySearch, "field 'llHistorySearch'", LinearLayout.class);
    target.searchHistoryTag = Utils.findRequiredViewAsType(source, R.id.searchHistoryTag, "field 'searchHistoryTag'", FlexboxLayout.class);
    target.searchHotTag = Utils.findRequiredViewAsType(source, R.id.searchHotTag, "field 'searchHotTag'", FlexboxLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", BaselineLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_cancel, "method 'onClick'");
    rbCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the cancel view share one handler, onClick(View). The tapped view is passed in
    // as p0, so the fragment can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ivSearchDel, "method 'onClick'");
    ivSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSearch target = this.target;
    // target is set to null on the first call, so a repeated unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvItems = null;
    target.llSearchBefore = null;
    target.llHistorySearch = null;
    target.searchHistoryTag = null;
    target.searchHotTag = null;
    target.searchLine = null;

    // Listeners are detached as well as the fields being nulled, because a listener would
    // otherwise keep a reference to the fragment through its captured target.
    rbCancelView.setOnClickListener(null);
    rbCancelView = null;
    ivSearchDelView.setOnClickListener(null);
    ivSearchDelView = null;
  }
}
