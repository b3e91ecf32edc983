/*
 * Shows a screen with a title bar and one RecyclerView of banners and e-books, first loaded when
 * the fragment first becomes visible. loadData clears the shared EBookDataHelper and sets its load
 * callback. It then starts a banner query and an e-book list query, and each response stores its
 * data in the helper and marks its part finished. The callback refreshes the adapter from the
 * helper's items. Pull-to-refresh and the user identity observer both call loadData again, so
 * every reload rebuilds the list from scratch.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentitysRequest;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.EBookDataHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.UserIdentityObserver;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.EBookListProvider;
import com.caltabex.norletor.ui.provider.find.FindEBookItem;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.f;

import java.util.ArrayList;

@c(a = R.layout.fragment_pgy)
public class FragmentEbook extends FragmentBind {
    @BindView(R.id.recycler_view)
    RecyclerView rvItems;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Built in initAdapter on top of the helper's item list, so it stays null until
     * onFirstUserVisible has run; the load callback depends on it.
     */
    public g mAdapter;
    /**
     * Created at construction with this fragment's HTTP task key and reused by every load, which
     * is why loadData resets its page each time.
     */
    private IdentitysRequest mRequest = new IdentitysRequest(getHttpTaskKey());
    /**
     * Collects the banner and book results of the current load; loadData clears it at the start of
     * each load.
     */
    private EBookDataHelper mListenData = new EBookDataHelper();
    private TitleImageHelper mTitleImageHelper;
    /**
     * Any identity change triggers a full reload; the old identity value is not used.
     */
    private UserIdentityObserver observer = new UserIdentityObserver() {
        @Override
        public void onChanged(String oldIdentity) {
            loadData();
        }
    };

    /**
     * Setup runs once and in this order: the first load's callback uses both the adapter and the
     * refresh layout, so both are created before loadData.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initTitle();
        initSwipeRefreshLayout();
        initAdapter();
        loadData();

        // The observer is registered only after the adapter exists, so an identity change cannot
        // reach loadData too early; onDestroy removes it.
        UserHelper.registerIdentityObserver(observer);
    }

    private void initAdapter() {
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        // The adapter starts with the helper's current item list; each later load hands it the
        // helper's items through refresh in the load callback.
        mAdapter = new g(mListenData.getItems());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        // Book rows get a provider built with false and a fixed label. A click opens the detail
        // screen with the book's id only when the item is an EBookBean; other item types are
        // ignored.
        mAdapter.register(FindEBookItem.class, new EBookListProvider(false, "全部电子书"){
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                if (item instanceof EBookBean){
                    EBookBean bookBean = (EBookBean) item;
                    RouterHelper.startEBookDetail(activity(), bookBean.id);
                }
            }

            @Override
            public void onClick(View view) {

            }
        });
        // Row dividers are built from the dp_10 dimension and the bg colour resource.
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
                .d(R.dimen.dp_10)
                .b(R.color.bg)
                .c());
        rvItems.setAdapter(mAdapter);
    }


    private void initSwipeRefreshLayout() {
        // Load-more is turned off, so the only gesture handled is pull-to-refresh, and it simply
        // reruns loadData.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    private void loadData() {
        // Clearing first keeps results from an earlier load from mixing into this one.
        mListenData.clean();
        // The callback is replaced on every load before either request starts, so it is in place
        // whenever the helper calls it.
        mListenData.setOnLoadCallBack(new OnLoadSuccessCallBack() {
            @Override
            public void loadSuccess() {
                mAdapter.refresh(mListenData.getItems());
                twinklingRefreshLayout.b();
            }
        });

        // The two requests are started without waiting on each other, and both report to
        // mListenData rather than to the adapter directly. onSuccess stores the data and onFinish
        // marks that part finished.
        Api.get().queryBanner(QueryBannerRequest.ebook(getHttpTaskKey()),
                new com.fast.frame.c.f<ArrayList<BannerBean>>() {
                    @Override
                    public void onFinish() {
                        mListenData.bannerFinish();
                    }

                    @Override
                    public void onSuccess(ArrayList<BannerBean> data) {
                        mListenData.setBannerData(data);
                    }
                });


        // Every load starts again at the first page with a page size of 100000, so the book list
        // is asked for as one page. pageSize is set again after firstPage on each load.
        mRequest.firstPage();
        mRequest.pageSize = 100000;
        Api.get().eBookList(mRequest, new com.fast.frame.c.f<ArrayList<EBookBean>>() {
            @Override
            public void onFinish() {
                mListenData.ebookFinish();
            }

            @Override
            public void onSuccess(ArrayList<EBookBean> data) {
                mListenData.setBookData(data);
            }
        });
    }


    /**
     * Puts a gray switch-identity image in the title bar. Tapping it opens the identity switch
     * screen only when UserHelper.checkLogin passes for this activity.
     */
    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_switch_identity_gray);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.checkLogin(activity())){
                    RouterHelper.startSwitchUserIdentity(activity());
                }
            }
        });
    }

    @Override
    public String bindTitleBarText() {
        return "电子书";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFirstUserVisible, so identity changes stop calling
        // loadData on this fragment.
        UserHelper.unRegisterIdentityObserver(observer);

    }
}
