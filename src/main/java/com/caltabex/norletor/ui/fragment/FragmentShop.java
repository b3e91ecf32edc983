/*
 * Builds a shop home screen whose list is filled by two separate network requests, a banner query
 * and a shop plate query, both feeding one ShopDataHelper whose item list is also the adapter's
 * data. When the helper's load callback fires, the adapter is refreshed with the helper's items,
 * refreshLayout.b() is called and the title row is shown again. Setup runs once in
 * onFirstUserVisible in a fixed order: status bar, refresh and scroll handling, adapter, then the
 * first load. Scrolling fades the title row from transparent to the primary colour, and EventBus
 * events keyed by category names open the matching shop list.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.ShopPlateBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopDataHelper;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.ShopModuleItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.ShopDiyProvider;
import com.caltabex.norletor.ui.provider.ShopModuleProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.f;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_shop)
@Deprecated
public class FragmentShop extends FragmentBind {

    @BindView(R.id.toolbar) LinearLayout llTitle;

    @BindView(R.id.refreshLayout) TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view) RecyclerView rvItems;

    /**
     * Shared by loadData, which fills it from both requests, and initAdapter, whose adapter is
     * built on its item list.
     */
    private ShopDataHelper mShopDataHelper = new ShopDataHelper();

    public g mAdapter;

    /**
     * Scroll distance over which the title background fades in; set once in initSwipeRefreshLayout
     * and read by the scroll listener.
     */
    private int bannerHeight;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Order matters: the scroll listener needs bannerHeight from this step, and mAdapter must
        // exist before loadData's callback calls refresh on it.
        initStatusBar();
        initSwipeRefreshLayout();
        initAdapter();

        loadData();
    }

    private void initStatusBar() {
        activity().initImmersionBar();
    }

    private void initAdapter() {
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));

        // The adapter starts on the helper's own item list; BannerItem, ShopModuleItem and
        // ShopPlateBean entries each get their own provider.
        mAdapter = new g<>(mShopDataHelper.getItems());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        mAdapter.register(ShopModuleItem.class, new ShopModuleProvider());
        // Tapping a commodity inside a plate opens its goods detail by id, with an empty string as
        // the last argument.
        mAdapter.register(ShopPlateBean.class, new ShopDiyProvider() {
            @Override
            public void clickItem(int position, ShopPlateBean shopPlateBean, ShopPlateBean.CommoditiesBean commoditiesBean) {
                RouterHelper.startGoodsDetail(activity(), commoditiesBean.id, "");
            }
        });

        rvItems.setAdapter(mAdapter);
    }

    private void initSwipeRefreshLayout() {
        ImmersionBar.setTitleBar(getActivity(), llTitle);
        refreshLayout.setEnableLoadmore(false);

        // The fade distance is s.a of XUtils.BANNER_HEIGHT minus the title row height and the
        // status bar height; llTitle.getHeight() is read only once here, so a later change in the
        // title height is not reflected.
        bannerHeight = s.a((float) XUtils.BANNER_HEIGHT) - llTitle.getHeight() - ImmersionBar.getStatusBarHeight(activity());
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas; scrolling back up gives negative dy and
            // lowers it again.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;

                // Example: with bannerHeight 400 and totalDy 100, percent is 0.25, so the
                // background sits a quarter of the way from fully transparent (0) to colorPrimary;
                // from 401 on it stays fully primary.
                if (totalDy <= bannerHeight) {
                    float percent = (float) totalDy / bannerHeight;
                    llTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mActivity, R.color.colorPrimary), percent));
                } else {
                    llTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mActivity, R.color.colorPrimary), 1));
                }
            }
        });

        refreshLayout.setOnRefreshListener(new f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // Hidden during the pull; shown again on release or by the load callback in
                // loadData.
                llTitle.setVisibility(View.GONE);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                // True for any fraction other than exactly 1: a release at any other point shows
                // the title at once, while a release at exactly 1 keeps it hidden until the load
                // callback shows it.
                if (Math.abs(fraction - 1) > 0) {
                    llTitle.setVisibility(View.VISIBLE);
                } else {
                    llTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadData() {

        // The callback is replaced on every load, so repeated refreshes do not stack listeners; it
        // also re-shows the title hidden during the pull.
        mShopDataHelper.setOnLoadCallBack(new OnLoadSuccessCallBack() {
            @Override
            public void loadSuccess() {
                //一次性刷新
                mAdapter.refresh(mShopDataHelper.getItems());
                refreshLayout.b();
                llTitle.setVisibility(View.VISIBLE);
            }
        });

        // Banner and plate requests are sent one after the other without waiting; each reports its
        // data and its completion to the helper separately, and the finish calls sit in onFinish
        // rather than onSuccess.
        Api.get().queryBanner(QueryBannerRequest.shop(getHttpTaskKey()), new com.fast.frame.c.f<ArrayList<BannerBean>>(){

            @Override
            public void onSuccess(ArrayList<BannerBean> banners) {
                mShopDataHelper.setBannerData(banners);
            }

            @Override
            public void onFinish() {
                mShopDataHelper.bannerFinish();
            }
        });

        Api.get().shopPlate(getHttpTaskKey(), new com.fast.frame.c.f<ArrayList<ShopPlateBean>>(){
            @Override
            public void onSuccess(ArrayList<ShopPlateBean> shopBeans) {
                mShopDataHelper.setShopData(shopBeans);
            }

            @Override
            public void onFinish() {
                mShopDataHelper.plateFinish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.iv_shop_service})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_service:
                RouterHelper.startMqTalk(activity());
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // The event's b string picks the shop list type: book 1, magazine 2, udisk 3, boxes 4; any
        // other key is ignored.
        switch (event.b){
            case "SHOP_CENTER_BOOK":
                RouterHelper.startShopList(activity(), 1);
                break;
            case "SHOP_CENTER_MAGAZINE":
                RouterHelper.startShopList(activity(), 2);
                break;
            case "SHOP_CENTER_UDISK":
                RouterHelper.startShopList(activity(), 3);
                break;
            case "SHOP_CENTER_BOXES":
                RouterHelper.startShopList(activity(), 4);
                break;
        }
    }
}
