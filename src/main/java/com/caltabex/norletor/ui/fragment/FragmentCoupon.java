/*
 * Lists the user's usable coupons, narrowed by the "Source" and "Code" arguments, and returns the
 * tapped coupon to the caller as a SELECTED_COUPON event before closing. The list reloads every
 * time the screen resumes, which also picks up cards added through the rb_action button. Loaded
 * coupons are framed by a spacer item at each end, and the coupon whose id was passed as "Select"
 * is marked. Tapping that same coupon again sends null, which clears the selection.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CouponBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.CouponProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

public class FragmentCoupon extends FragmentBindList {

    /**
     * Kept so each refresh can tell it which coupon id is in use.
     */
    private CouponProvider mCouponProvider;
    @BindView(R.id.rb_action)
    RoundButton rbAction;

    public String source;
    private String comid;
    /**
     * Stays 0 when no "Select" key was passed; with the key present, it becomes -1 only if the
     * stored value is not an int.
     */
    private int selectCouponId;

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_select_coupon;
    }

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        source = arguments.getString("Source");
        comid = arguments.getString("Code");
        if (arguments.containsKey("Select")) {
            selectCouponId = arguments.getInt("Select",-1);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        d.b(rbAction, true);
        d.a(rbAction, "兑换卡券");
        // Adds an item decoration configured with the white color and dp_10 dimension resources.
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .b(R.color.white)
                .d(R.dimen.dp_10)
                .a()
                .c());
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        mCouponProvider = new CouponProvider();
        adapter.register(CouponBean.class, mCouponProvider);
        adapter.register(LineTenItem.class, new LineTenProvider());
        return adapter;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from the add-card screen shows new coupons;
        // autoLoad returns false, which leaves this as the only trigger for loading.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Api.get().getCoupon("可使用", new f<ArrayList<CouponBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                firstLoading();
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                firstLoadEmpty(error);
            }

            @Override
            public void onSuccess(ArrayList<CouponBean> tPageInfo) {
                // Server results are filtered by source and comid before display, so an empty
                // filtered result shows the empty-list message even when the server did return
                // coupons.
                ArrayList<CouponBean> coupons = CouponBean.filter(tPageInfo, source, comid);

                if (coupons.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    // Spacers go at both ends: with three coupons the list holds five items, and
                    // the coupons sit at positions 1 to 3.
                    ArrayList items = new ArrayList<>(tPageInfo.size() + 2);
                    items.add(LineTenItem.tenBg());
                    items.addAll(coupons);
                    items.add(LineTenItem.tenBg());
                    // The selected id is set before refresh so that the rebound rows show the
                    // current selection.
                    mCouponProvider.setUseCoupon(selectCouponId);
                    mAdapter.refresh(items);
                    loadSuccess(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        /*选择对应的优惠券*/
        if (position > 0 && position < mAdapter.getData().size()) {
            if (mAdapter.getData().get(position) instanceof CouponBean) {
                CouponBean coupon = (CouponBean) mAdapter.getData().get(position);
                // Tapping the coupon that is already selected sends null, which deselects it; any
                // other coupon is sent as itself. Either way the screen then closes.
                if(selectCouponId == coupon.id){
                    b.a("SELECTED_COUPON", (Object) null);
                }else{
                    b.a("SELECTED_COUPON", coupon);//发送广播，选择优惠券的时候，刷新一个选择优惠券的的状态
                }
                finish();
            }
        }
    }

    @OnClick(R.id.rb_action)
    public void onClick() {
        RouterHelper.startAddCardNo(activity());
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "选择优惠券";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean autoLoad() {
        return false;
    }
}
