/*
 * Lists banners and listen-book recommendations in a RecyclerView backed by a ListenDataHelper.
 * loadData clears the helper, installs a callback, and fires a banner request and a book request.
 * Each request passes its data to the helper on success and reports its finish. The helper's
 * loadSuccess callback then refreshes the adapter and calls b() on the refresh layout. loadData
 * runs on first visibility, on pull-to-refresh and whenever the user identity observer fires.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentitysRequest;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.ListenDataHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.UserIdentityObserver;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.ListenRemmandItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.RecommendListenProvider;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.f;

import java.util.ArrayList;

@c(a = R.layout.fragment_pgy)
public class FragmentListenBook extends FragmentBind {
    @BindView(R.id.recycler_view)
    RecyclerView rvItems;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    public g mAdapter;
    /**
     * Built during construction, using the task key for the paging state that loadData resets.
     */
    private IdentitysRequest mRequest = new IdentitysRequest(getHttpTaskKey());
    /**
     * Shared by loadData, which fills it, and the adapter, which displays its items.
     */
    private ListenDataHelper mListenData = new ListenDataHelper();
    private TitleImageHelper mTitleImageHelper;
    /**
     * Reloads the whole list when the user's identity type changes; registered in
     * onFirstUserVisible and removed in onDestroy.
     */
    private UserIdentityObserver observer = new UserIdentityObserver() {
        @Override
        public void onChanged(String userType) {
            loadData();
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // initAdapter must run before loadData, because the load callback calls mAdapter.refresh.
        initTitle();
        initSwipeRefreshLayout();
        initAdapter();
        loadData();
        UserHelper.registerIdentityObserver(observer);
    }

    private void initAdapter() {
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        // Starts with the helper's current items, and register maps each item class to the
        // provider that draws it.
        mAdapter = new g(mListenData.getItems());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        mAdapter.register(ListenRemmandItem.class, new RecommendListenProvider(false) {
            @Override
            public void onClick(View v) {
                RouterHelper.startAllBook(activity());
            }

            // Only BookBean items open a detail page, which receives the book's id and
            // getXmlyLink().
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                if (item instanceof BookBean) {
                    BookBean bookBean = (BookBean) item;
                    RouterHelper.startBookDetail(activity(), bookBean.id, bookBean.getXmlyLink());
                }
            }
        });
        // Item decoration built from R.dimen.dp_10 and R.color.bg.
        rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).d(R.dimen.dp_10).b(R.color.bg).c());
        rvItems.setAdapter(mAdapter);
    }

    private void initSwipeRefreshLayout() {
        // Load-more is turned off, so pull-to-refresh is the only gesture that reloads.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Clearing first keeps old banners and books from mixing with the new results. Setting the
        // callback again on each load replaces any earlier one.
        mListenData.clean();
        mListenData.setOnLoadCallBack(new OnLoadSuccessCallBack() {
            @Override
            public void loadSuccess() {
                mAdapter.refresh(mListenData.getItems());
                twinklingRefreshLayout.b();
            }
        });
        // The two requests run independently. Each one's onFinish tells the helper that part is
        // done, and the helper decides when to call loadSuccess.
        Api.get().queryBanner(QueryBannerRequest.room(getHttpTaskKey()), new com.fast.frame.c.f<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> bannerBeans) {
                mListenData.setBannerData(bannerBeans);
            }

            @Override
            public void onFinish() {
                mListenData.bannerFinish();
            }
        });
        // Paging restarts at the first page, and a page size of 100000 asks for every book in one
        // response.
        mRequest.firstPage();
        mRequest.pageSize = 100000;
        Api.get().allListenBook(mRequest, new com.fast.frame.c.f<ArrayList<BookBean>>() {
            @Override
            public void onSuccess(ArrayList<BookBean> bookBeans) {
                mListenData.setListenData(bookBeans);
            }

            @Override
            public void onFinish() {
                mListenData.listenFinish();
            }
        });
    }

    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_switch_identity_gray);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching identity needs a login; a change then reaches the observer, which
                // reloads the list.
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startSwitchUserIdentity(activity());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        BaiduHelper.onPageStart(activity(), "听书");
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduHelper.onPageEnd(activity(), "听书");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onFirstUserVisible, so the observer does not outlive the
        // fragment.
        UserHelper.unRegisterIdentityObserver(observer);
    }

    @Override
    public String bindTitleBarText() {
        return "听书";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
