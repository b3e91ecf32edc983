/*
 * Connects FragmentShopList to its inflated layout: the constructor looks up ten views by id and
 * stores them in the fragment's fields, then attaches click listeners to three title-row
 * containers that all forward to the fragment's onClick. The three clickable views are kept in
 * this object's own fields so unbind can detach their listeners later. unbind may run only once,
 * and after it the fragment's view fields are null.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentShopList_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private FragmentShopList target;

  /**
   * Held only so unbind can remove the listener, since the fragment keeps no field for these three
   * title views.
   */
  private View llTitleNameView;

  private View llTitleIdentityView;

  private View llTitleSortView;

  public FragmentShopList_ViewBinding(final FragmentShopList target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class, and if the id is absent from source, Utils raises an
    // error quoting the description string, so the layout must contain every one of these ids.
    target.llShopListTitle = Utils.findRequiredViewAsType(source, R.id.ll_shop_list_title, "field 'llShopListTitle'", LinearLayout.class);
    target.tvShopTitleName = Utils.findRequiredViewAsType(source, R.id.tv_shop_title_name, "field 'tvShopTitleName'", TextView.class);
    target.ivShopTitleName = Utils.findRequiredViewAsType(source, R.id.iv_shop_title_name, "field 'ivShopTitleName'", ImageView.class);
    target.tvShopTitleIdentity = Utils.findRequiredViewAsType(source, R.id.tv_shop_title_identity, "field 'tvShopTitleIdentity'", TextView.class);
    target.ivShopTitleIdentity = Utils.findRequiredViewAsType(source, R.id.iv_shop_title_identity, "field 'ivShopTitleIdentity'", ImageView.class);
    target.tvShopTitleSort = Utils.findRequiredViewAsType(source, R.id.tv_shop_title_sort, "field 'tvShopTitleSort'", TextView.class);
    target.ivShopTitleSort = Utils.findRequiredViewAsType(source, R.id.iv_shop_title_sort, "field 'ivShopTitleSort'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llRefreshLoad = Utils.findRequiredViewAsType(source, R.id.ll_refresh_load, "field 'llRefreshLoad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_name, "method 'onClick'");
    llTitleNameView = view;
    // All three listeners pass the clicked view to the same target.onClick, so that method must
    // tell name, identity and sort apart by the view it receives; the debouncing base drops rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_identity, "method 'onClick'");
    llTitleIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_sort, "method 'onClick'");
    llTitleSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShopList target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShopListTitle = null;
    target.tvShopTitleName = null;
    target.ivShopTitleName = null;
    target.tvShopTitleIdentity = null;
    target.ivShopTitleIdentity = null;
    target.tvShopTitleSort = null;
    target.ivShopTitleSort = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llRefreshLoad = null;

    llTitleNameView.setOnClickListener(null);
    llTitleNameView = null;
    llTitleIdentityView.setOnClickListener(null);
    llTitleIdentityView = null;
    llTitleSortView.setOnClickListener(null);
    llTitleSortView = null;
  }
}
