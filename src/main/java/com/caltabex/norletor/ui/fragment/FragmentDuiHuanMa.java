/*
 * Lists the CouponBean codes of one order in a list that refreshes but never loads more pages.
 * onRefresh sends the orderId bundle argument, along with TokenRequest's own parameters, to
 * Api.Method.DuiHuanma. It passes the parsed list to the adapter, and the adapter draws each item
 * with Provider, which shows the code, its used state and, for unused codes, a copy action.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.TokenRequest;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.g;
import com.fast.library.b_2;
import com.fast.library.http.m;
import com.fast.library.ui.e;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentDuiHuanMa extends FragmentBindList {

  private String orderId;

  @Override
  protected void getBundleData(Bundle bundle) {
    super.getBundleData(bundle);

    // Stored here so that every onRefresh request can send it as the orderId parameter.
    orderId = bundle.getString("orderId");
  }

  @Override
  protected void onFirstUserVisible() {
    super.onFirstUserVisible();
  }

  @Override
  public g getAdapter() {
    // Starts with an empty Items list. CouponBean rows are drawn by Provider.
    g newAdapter = new g(new Items());

    newAdapter.register(CouponBean.class, new Provider());

    return newAdapter;
  }

  @Override
  public void onItemClick(View view, int position) {

  }

  @Override
  public void onRefresh() {
    b_2.b(Api.Method.DuiHuanma, new TokenRequest() {
      @Override
      public void add(m params) {
        super.add(params);

        params.a("orderId", orderId);
      }
    }.getReqeustParams(), Api.getListCallBack(CouponBean.class, new f<ArrayList<CouponBean>>() {
      @Override
      public void onSuccess(ArrayList<CouponBean> data) {
        // An empty result keeps the adapter's current rows and passes the empty-list string to
        // e.a().a instead. loadSuccess(false) runs in both cases.
        if (data.isEmpty()) {
          e.a().a(R.string.empty_list);
        } else {
          mAdapter.refresh(data);
        }
        loadSuccess(false);
      }
    }));
  }

  @Override
  public void onLoadMore() {

  }

  /**
   * Load-more is turned off here, which is why onLoadMore has no body.
   */
  @Override
  public boolean isLoadMore() {
    return false;
  }

  @Override
  public String bindTitleBarText() {
    return "兑换码";
  }

  @Override
  public boolean isShowTitleBar() {
    return true;
  }

  @Override
  public boolean isShowTitleBarBack() {
    return true;
  }

  public class Provider extends c<CouponBean> {

    @Override
    protected int getItemLayoutId() {
      return R.layout.item_duihuanma;
    }

    /**
     * Every row shows cardNo. A used code shows 已兑换 and calls holder.e on rb_copy. An unused code
     * shows 未兑换, calls holder.d on rb_copy and attaches a handler that passes cardNo to r.b.
     */
    @Override
    protected void convert(com.fast.library.Adapter.multi.e holder, final CouponBean item, int position) {
      holder.a(R.id.tv_code, (CharSequence) item.cardNo);
      if (item.isUse) {
        holder.a(R.id.tv_state, (CharSequence) "已兑换");
        holder.b(R.id.tv_state).setTextColor(s.c(R.color.c_838383));
        holder.e(R.id.rb_copy);
      } else {
        holder.a(R.id.tv_state, (CharSequence) "未兑换");
        holder.b(R.id.tv_state).setTextColor(Color.parseColor("#FFAE0B"));
        holder.d(R.id.rb_copy);
        holder.a(R.id.rb_copy, new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            e.a().a("复制成功");
            r.b(com.fast.library.a_2.a(), item.cardNo);
          }
        });
      }
    }
  }

}
