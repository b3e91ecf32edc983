/*
 * Shows the coupon list for one coupon type taken from the fragment arguments, with no title bar.
 * getBundleData stores the type, getAdapter registers the row classes and their providers, and
 * onRefresh fetches the coupons for that type and replaces the rows, with one LineTenItem row
 * before and one after the coupons. onLoadMore and onItemClick are empty, so one request fills the
 * whole list.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.CouponProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentCardCoupon extends FragmentBindList {

    /**
     * Set from the "type" argument in getBundleData and sent unchanged with every getCoupon
     * request; it is null when the argument is absent.
     */
    private String type;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        type = arguments.getString("type");
    }

    @Override
    public g getAdapter() {
        // Each row is drawn by the provider registered for its class, so the rows may mix
        // CouponBean and LineTenItem objects.
        g vDelegateAdapter = new g(new Items());
        vDelegateAdapter.register(CouponBean.class, new CouponProvider());
        vDelegateAdapter.register(LineTenItem.class, new LineTenProvider());
        // Adds an item decoration built with the dp_10 dimension and the white color to
        // mRecyclerView each time getAdapter is called.
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .d(R.dimen.dp_10).b(R.color.white).a().c());
        return vDelegateAdapter;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public void onRefresh() {
        Api.get().getCoupon(type, new f<ArrayList<CouponBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                // The loading state is shown only while the list has no rows, so a refresh over
                // existing coupons keeps them on screen until the result arrives.
                if (mAdapter.isEmpty()) {
                    mEmptyHelper.loading();
                }
            }

            @Override
            public void onSuccess(ArrayList<CouponBean> couponBeans) {
                // An empty result shows the empty-list text and leaves any earlier rows as they
                // were.
                if (couponBeans.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    // Capacity is the coupon count plus the two LineTenItem rows; for example, 3
                    // coupons give 5 rows: spacer, coupon, coupon, coupon, spacer.
                    ArrayList<Object> objects = new ArrayList<>(couponBeans.size() + 2);
                    objects.add(LineTenItem.tenBg());
                    objects.addAll(couponBeans);
                    objects.add(LineTenItem.tenBg());
                    mAdapter.refresh(objects);
                    // Passing false reports that there is no further page, which matches the empty
                    // onLoadMore.
                    loadSuccess(false);
                }

            }
        });
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
