/*
 * Shows a paged, filterable list of goods. Three title dropdowns (type, identity, sort) each write
 * one field of a shared CommodityListRequest and then call onRefresh, which resets to the first
 * page and replaces the list, while onLoadMore advances the page and appends. mEmptyHelper shows
 * loading, empty and error states over llRefreshLoad, and the swipe refresh spinner is used only
 * when the list already holds items. While the screen is resumed, a ShopCarHelper observer keeps
 * the title's cart badge at the sum of item quantities. The initial shop type comes from
 * getBundleData, and all setup in onFirstUserVisible must finish before the first onRefresh.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.bean.GoodsBean;
import com.caltabex.norletor.bean.ShopListSelectedBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CommodityListRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.ShopCarHelper;
import com.caltabex.norletor.helper.TitleShopCarHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.IObserver;
import com.caltabex.norletor.ui.popup.SelectedPopWindow;
import com.caltabex.norletor.ui.provider.GoodsProvider;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.DefineLoadView;
import com.fast.frame.a.a_2;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.s;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品列表
 */
@c(a = R.layout.fragment_shop_list)
@Deprecated
public class FragmentShopList extends FragmentBind implements SwipeRefreshLayout.OnRefreshListener,
        SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.recycler_view) SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_shop_title_name) ImageView ivShopTitleName;
    @BindView(R.id.tv_shop_title_name) TextView tvShopTitleName;
    @BindView(R.id.iv_shop_title_identity) ImageView ivShopTitleIdentity;
    @BindView(R.id.tv_shop_title_identity) TextView tvShopTitleIdentity;
    @BindView(R.id.iv_shop_title_sort) ImageView ivShopTitleSort;
    @BindView(R.id.tv_shop_title_sort) TextView tvShopTitleSort;
    @BindView(R.id.ll_refresh_load) LinearLayout llRefreshLoad;
    @BindView(R.id.ll_shop_list_title) LinearLayout llShopListTitle;

    /**
     * Shared by all three dropdown arrows; built in initTitle.
     */
    private Animation mRotateAnimOpen;

    private Animation mRotateAnimClose;

    private TitleShopCarHelper mTitleHelper;

    /**
     * Created on first dropdown use and then reused.
     */
    private SelectedPopWindow mPopupWindow;

    private g mAdapter;

    public b mEmptyHelper;

    /**
     * The single request object that every filter and both paging paths mutate; each load sends it
     * as it stands at call time.
     */
    private CommodityListRequest mCommodityRequest = new CommodityListRequest(getHttpTaskKey());

    /**
     * Option lists for the three dropdowns, filled in initTitle; the given capacities are only
     * initial sizes.
     */
    private ArrayList<ShopListSelectedBean> listType = new ArrayList<>(5);

    private ArrayList<ShopListSelectedBean> listId = new ArrayList<>(4);

    private ArrayList<ShopListSelectedBean> listSort = new ArrayList<>(2);

    /**
     * Current choice per dropdown, passed to the popup as the highlighted item and used for the
     * labels.
     */
    private ShopListSelectedBean selectedType;

    private ShopListSelectedBean selectedId;

    private ShopListSelectedBean selectedSort;

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "全部商品";
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public static final String SHOP_TYPE = "SHOP_TYPE";

    /**
     * Key of the initial shop type; 0 when the argument is absent.
     */
    private int shopType = 0;

    @Override
    protected void getBundleData(Bundle savedInstanceState) {
        super.getBundleData(savedInstanceState);
        // The request takes the type here, before any load is sent.
        shopType = savedInstanceState.getInt(SHOP_TYPE, 0);
        mCommodityRequest.shopType(shopType);
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setColorSchemeColors(s.c(R.color.app));
        refreshLayout.setOnRefreshListener(this);
    }

    private void initTitle() {
        listType.addAll(ShopListSelectedBean.getShopType());
        listId.addAll(ShopListSelectedBean.getUserIdentity());
        listSort.addAll(ShopListSelectedBean.getSort());

        // There is no break, so if several entries share the key the last one wins; if none match,
        // the first entry is used. Each get(0) below needs its list to be non-empty.
        for (ShopListSelectedBean it: listType){
            if (it.key == shopType){
                selectedType = it;
            }
        }
        if (selectedType == null) {
            selectedType = listType.get(0);
        }

        // Identity and sort always start at their first option, and the request is not given their
        // keys here.
        selectedId = listId.get(0);

        selectedSort = listSort.get(0);

        // The arrow turns 0 to 180 degrees around its centre in 300 ms on open and back on close;
        // setFillAfter keeps the final angle after the animation ends.
        mRotateAnimOpen = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimOpen.setDuration(300);
        mRotateAnimOpen.setRepeatCount(0);
        mRotateAnimOpen.setFillAfter(true);

        mRotateAnimClose = new RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimClose.setDuration(300);
        mRotateAnimClose.setRepeatCount(0);
        mRotateAnimClose.setFillAfter(true);
    }

    /**
     * Wraps DefEmptyHelper so each state change also passes refreshLayout to d.a (loading, error,
     * empty) or to d.b (success).
     */
    public b createEmptyHelper() {
        DefEmptyHelper helper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(refreshLayout);
            }

            @Override
            public void showError(String msg, final View.OnClickListener listener) {
                super.showError(msg, listener);
                d.a(refreshLayout);
            }

            @Override
            public void showEmpty(String msg, final View.OnClickListener onClickListener) {
                super.showEmpty(msg, onClickListener);
                d.a(refreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(refreshLayout);
            }
        };
        helper.init(llRefreshLoad);
        return helper;
    }

    /**
     * Puts the selected type into both the title bar and the dropdown label; onRefresh calls this,
     * so the title follows every reload.
     */
    public void updateShopListTitle() {
        setTitleBarText(selectedType.value);
        d.a(tvShopTitleName, selectedType.value);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // initTitle must run first: onRefresh at the end reads selectedType, and its onStart needs
        // mEmptyHelper and mAdapter already set.
        initTitle();

        mEmptyHelper = createEmptyHelper();
        mTitleHelper = new TitleShopCarHelper(activity());
        mTitleHelper.bindShopCarClickListener(activity());
        initSwipeRefreshLayout();

        // One DefineLoadView serves as both the footer and the load-more view.
        DefineLoadView defineLoadView = new DefineLoadView(activity());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity()));
        recyclerView.setSwipeItemClickListener(this);
        recyclerView.addFooterView(defineLoadView);
        recyclerView.setLoadMoreView(defineLoadView);
        recyclerView.setLoadMoreListener(this);

        // Only GoodsBean is registered, which the cast in onItemClick relies on.
        mAdapter = new g<>(new Items());
        mAdapter.register(GoodsBean.class, new GoodsProvider());

        recyclerView.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1).b(R.dimen.dp_15, R.dimen.dp_0).c());

        recyclerView.setAdapter(mAdapter);

        onRefresh();
    }

    @OnClick({R.id.ll_title_name, R.id.ll_title_identity, R.id.ll_title_sort})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_title_name:
                showPopWindow(1);
                break;
            case R.id.ll_title_identity:
                showPopWindow(2);
                break;
            case R.id.ll_title_sort:
                showPopWindow(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; registration comes before syncShopCar so any change it
        // publishes reaches the observer.
        ShopCarHelper.registerObserver(shopObserver);
        ShopCarHelper.syncShopCar();
    }

    @Override
    public void onPause() {
        super.onPause();
        ShopCarHelper.unRegisterObserver(shopObserver);
    }

    private IObserver<ArrayList<CarGoodsBean>> shopObserver = new IObserver<ArrayList<CarGoodsBean>>() {
        @Override
        public void onChanged(ArrayList<CarGoodsBean> carGoodsBeans) {
            // mTitleHelper is set only in onFirstUserVisible; updates that arrive before that are
            // dropped.
            if (mTitleHelper == null) {
                return;
            }

            // The badge counts total quantity, not lines: two items with num 1 and 3 give 4.
            int num = 0;
            for (CarGoodsBean it : carGoodsBeans) {
                num += it.num;
            }

            mTitleHelper.updateShopCarNumber(num);
        }
    };

    private void showPopWindow(int id) {

        // One popup serves all three dropdowns, and its listeners are replaced on each show, so
        // only the dropdown just opened reacts to a selection or dismissal.
        if (mPopupWindow == null) {
            mPopupWindow = new SelectedPopWindow(activity());
        }

        switch (id){
            case 1:
                // Choosing a type updates the request, the remembered choice and its label, then
                // reloads from page one.
                mPopupWindow.setOnSelectedItemkListener(new SelectedPopWindow.OnSelectedItemkListener() {
                    @Override
                    public void selectedItem(ShopListSelectedBean item) {
                        mCommodityRequest.shopType(item.key);
                        selectedType = item;
                        d.a(tvShopTitleName, selectedType.value);
                        onRefresh();
                    }
                });
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivShopTitleName.startAnimation(mRotateAnimClose);
                    }
                });
                mPopupWindow.show(llShopListTitle, listType, selectedType);
                ivShopTitleName.startAnimation(mRotateAnimOpen);
                break;
            case 2:
                mPopupWindow.setOnSelectedItemkListener(new SelectedPopWindow.OnSelectedItemkListener() {
                    @Override
                    public void selectedItem(ShopListSelectedBean item) {
                        mCommodityRequest.identity(item.key);
                        selectedId = item;
                        d.a(tvShopTitleIdentity, selectedId.value);
                        onRefresh();
                    }
                });
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivShopTitleIdentity.startAnimation(mRotateAnimClose);
                    }
                });
                mPopupWindow.show(llShopListTitle, listId, selectedId);
                ivShopTitleIdentity.startAnimation(mRotateAnimOpen);
                break;
            case 3:
                // The sort dropdown writes the request's sell field.
                mPopupWindow.setOnSelectedItemkListener(new SelectedPopWindow.OnSelectedItemkListener() {
                    @Override
                    public void selectedItem(ShopListSelectedBean item) {
                        mCommodityRequest.sell(item.key);
                        selectedSort = item;
                        d.a(tvShopTitleSort, selectedSort.value);
                        onRefresh();
                    }
                });
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivShopTitleSort.startAnimation(mRotateAnimClose);
                    }
                });
                mPopupWindow.show(llShopListTitle, listSort, selectedSort);
                ivShopTitleSort.startAnimation(mRotateAnimOpen);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the list instead of extending it.
        mCommodityRequest.firstPage();
        updateShopListTitle();
        Api.get().getCommodity(mCommodityRequest, new f<ArrayList<GoodsBean>>() {
            @Override
            public void onStart() {
                // The full loading view appears only when there is nothing to show yet; with items
                // present the swipe spinner runs and the old items stay visible.
                if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                    mEmptyHelper.loading();
                }else {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<GoodsBean> list) {
                // An empty first page goes to the empty state; otherwise XUtils.hasMoreData judges
                // from the page size whether load-more stays open, and the list is replaced.
                if (list.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    loadSuccess(XUtils.hasMoreData(list.size()));
                    mAdapter.refresh(list);
                }
            }
        });
    }

    /**
     * Error and empty results both pass false as loadMoreFinish's second argument and offer a
     * retry that reruns onRefresh from page one.
     */
    public void firstLoadError(String errorMessage) {
        recyclerView.loadMoreFinish(false, false);
        mEmptyHelper.showError(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * mayHaveNextPage goes to loadMoreFinish's second argument; firstLoadError and firstLoadEmpty
     * pass false there.
     */
    public void loadSuccess(boolean mayHaveNextPage) {
        mEmptyHelper.showSuccess();
        recyclerView.loadMoreFinish(false, mayHaveNextPage);
    }

    public void firstLoadEmpty(String msg) {
        recyclerView.loadMoreFinish(false, false);
        mEmptyHelper.showEmpty(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bounds check stops a tap on the footer load view, which comes after the data, from
        // reading past the list.
        if (mAdapter.getData() != null && position < mAdapter.getData().size()) {
            GoodsBean item = (GoodsBean) mAdapter.getData().get(position);
            RouterHelper.startGoodsDetail(activity(), item.id, "");
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; the next onRefresh resets it through firstPage.
        mCommodityRequest.nextPage();
        Api.get().getCommodity(mCommodityRequest, new f<ArrayList<GoodsBean>>() {
            @Override
            public void onStart() {
                // Uses the fragment's loading dialog rather than the empty helper, so the items
                // already shown stay on screen.
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // Failure is reported to the list's load-more view; items already loaded are kept.
                recyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<GoodsBean> list) {
                // An empty page adds nothing but still goes through loadSuccess, which shows the
                // success state and ends the load-more with hasMoreData(0).
                if (!list.isEmpty()) {
                    mAdapter.addAll(list);
                }

                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // ADD_GOODS acts only for a logged-in user with a GoodsBean payload, fetching that item's
        // details by id with a loading dialog around the request; PAY_ORDER_SUCCESS closes this
        // screen.
        if (com.fast.frame.a.b.a("ADD_GOODS", event)) {
            if (UserHelper.checkLogin(activity())) {
                if ((event.a instanceof GoodsBean)) {
                    GoodsBean item = (GoodsBean) event.a;
                    Api.get().goodsDetail(item.id, new f<GoodsBean>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(GoodsBean bean) {
                        }

                    });
                }
            }

        } else if (com.fast.frame.a.b.a("PAY_ORDER_SUCCESS", event)) {
            finish();
        }
    }
}
