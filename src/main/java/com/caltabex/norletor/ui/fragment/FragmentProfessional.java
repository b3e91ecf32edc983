/*
 * Shows a paged list of experts under a title row, with pull-to-refresh from
 * TwinklingRefreshLayout and load-more from SwipeMenuRecyclerView. All setup happens once in
 * onFirstUserVisible, which builds mEmptyHelper, the layout manager and mAdapter before calling
 * loadData, whose callbacks use all three. loadData resets mPageRequest to page one and replaces
 * the list with a header NormalItem followed by the results, while onLoadMore advances the same
 * request and appends. Tapping a ProfessionalBean row opens its detail screen, and a scroll
 * listener passes rlTop to d.c or d.b depending on an estimated scroll offset.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.provider.ProfessionalProvider;
import com.caltabex.norletor.ui.provider.find.MainTabTitleProvider;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.DefineLoadView;
import com.fast.frame.b.b;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.r;
import com.fast.library.utils.s;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.f;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

@c(a = R.layout.fragment_professional)
public class FragmentProfessional extends FragmentCommon implements SwipeItemClickListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_tab_title)
    TextView  tvTitle;
    @BindView(R.id.iv_search)
    View      ivSearch;
    @BindView(R.id.iv_switch_identity)
    View      ivSwitchIdentity;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Shared by loadData and onLoadMore; its page counter decides which page each call fetches.
     */
    private   PageRequest mPageRequest = new PageRequest(getHttpTaskKey());
    public    g           mAdapter;
    /**
     * Kept so getScollYDistance can query the first visible row.
     */
    private   LinearLayoutManager mLayoutManager;
    /**
     * Null until onFirstUserVisible assigns it; firstLoadError, loadSuccess, firstLoadEmpty and
     * loadData's onStart all use it.
     */
    public b mEmptyHelper;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Registers rlTop as the title bar with ImmersionBar for the host activity.
        ImmersionBar.setTitleBar(activity(), rlTop);
        d.c(ivSearch, ivSwitchIdentity);
        d.a(tvTitle, "专家");
        // Must be created before loadData runs at the end of this method, since loadData's onStart
        // may call mEmptyHelper.loading().
        mEmptyHelper = createEmptyHelper();
        initSwipeRefreshLayout();
        DefineLoadView defineLoadView = new DefineLoadView(activity());
        // getLayoutManager has to return a LinearLayoutManager for this cast and for the position
        // lookups in getScollYDistance.
        mLayoutManager = (LinearLayoutManager) getLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setSwipeItemClickListener(this);
        // The same DefineLoadView serves as the list footer and as the load-more view.
        mRecyclerView.addFooterView(defineLoadView);
        mRecyclerView.setLoadMoreView(defineLoadView);
        mRecyclerView.setLoadMoreListener(this);
        // Assigned before setAdapter and before loadData, whose onStart reads mAdapter.getData().
        mAdapter = getAdapter();
        mRecyclerView.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1)
                .b(R.dimen.dp_15, R.dimen.dp_15)
                .c());
        mRecyclerView.setAdapter(mAdapter);

        loadData();
    }

    private void initSwipeRefreshLayout() {
        // Load-more on the refresh layout is off; paging comes from the recycler's
        // LoadMoreListener, this fragment's onLoadMore.
        twinklingRefreshLayout.setEnableLoadmore(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the estimated pixel offset from getScollYDistance with a fixed 100,
                // calling d.c up to that point and d.b past it.
                if (getScollYDistance() <= 100) {
                    d.c(rlTop);
                } else {
                    d.b(rlTop);
                }
            }
        });

        twinklingRefreshLayout.setOnRefreshListener(new f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // While pulling and releasing, rlTop gets the same d.c call used when the list is
                // near the top.
                d.c(rlTop);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                d.c(rlTop);
            }
        });
    }

    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();

                d.a(twinklingRefreshLayout);//隐藏列表
            }

            @Override
            public void showError(String errorMsg, View.OnClickListener listener) {
                super.showError(errorMsg, listener);

                d.a(twinklingRefreshLayout);//隐藏列表
            }

            @Override
            public void showEmpty(String errorMsg, View.OnClickListener listener) {
                super.showEmpty(errorMsg, listener);

                d.a(twinklingRefreshLayout);//隐藏列表
            }

            @Override
            public void showSuccess() {
                super.showSuccess();

                d.b(twinklingRefreshLayout);
            }
        };
        // init receives the same refresh layout that each state override passes to d.
        emptyHelper.init(twinklingRefreshLayout);
        return emptyHelper;
    }

    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(ProfessionalBean.class, new ProfessionalProvider());
        // NormalItem rows use the tab-title provider; loadData inserts one as the header row.
        adapter.register(NormalItem.class, new MainTabTitleProvider());
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity());
    }

    public void firstLoadError(String errorMsg) {
        mEmptyHelper.showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public void loadSuccess(boolean isHasMoreData) {
        // Nothing is updated when r.a(activity()) returns false.
        if (r.a(activity())) {
            mEmptyHelper.showSuccess();
            mRecyclerView.loadMoreFinish(false, isHasMoreData);
        }
    }

    public void firstLoadEmpty(String errorMsg) {
        mEmptyHelper.showEmpty(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Reports no more data to the recycler after an empty first page.
        mRecyclerView.loadMoreFinish(false, false);
    }

    @Override
    public void onLoadMore() {
        mPageRequest.nextPage();

        Api.get().professionalList(mPageRequest, new com.fast.frame.c.f<ArrayList<ProfessionalBean>>() {
                    @Override
                    public void onStart() {
                        showLoading(false);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Steps the page back so a retry of load-more asks for the same page that
                        // failed.
                        mPageRequest.roll();
                        mRecyclerView.loadMoreError(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(ArrayList<ProfessionalBean> data) {
                        if (!data.isEmpty()) {
                            mAdapter.addAll(data);
                        }
                        loadSuccess(XUtils.hasMoreData(data.size()));
                    }
                });
    }

    public void loadData() {
        mPageRequest.firstPage();

        Api.get().professionalList(mPageRequest, new com.fast.frame.c.f<ArrayList<ProfessionalBean>>() {
            @Override
            public void onStart() {
                // A null or empty adapter means nothing is shown yet, so the full loading state is
                // used; with rows present, twinklingRefreshLayout.a() is called instead.
                if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                    mEmptyHelper.loading();
                } else {
                    if (twinklingRefreshLayout != null) // 页面销毁
                        twinklingRefreshLayout.a();
                }
            }

            @Override
            public void onFinish() {
                if (twinklingRefreshLayout != null) // 页面销毁
                    twinklingRefreshLayout.b();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Any first-page error shows the error state, whose click listener calls loadData
                // again.
                firstLoadError(errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<ProfessionalBean> data) {
                if (!data.isEmpty()) {
                    // hasMoreData sees only the expert count; the header item added below is not
                    // counted.
                    loadSuccess(XUtils.hasMoreData(data.size()));

                    // The header goes first, so position 0 is the title row and experts start at
                    // position 1.
                    ArrayList<Object> list = new ArrayList<>();
                    NormalItem item = new NormalItem();
                    item.title= "专家";
                    list.add(item);
                    list.addAll(data);
                    mAdapter.refresh(list);
                } else {
                    firstLoadEmpty(s.b(R.string.empty_list));
                }
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The bounds and type checks keep the header row and out-of-range positions from opening
        // anything.
        if (mAdapter.getData() != null && position < mAdapter.getData().size() && mAdapter.getData()
                .get(position) instanceof ProfessionalBean) {
            ProfessionalBean bean = (ProfessionalBean) mAdapter.getData().get(position);
            RouterHelper.startProfessionalDetail(activity(), bean.id);
        }
    }
    public int getScollYDistance() {
        // Assumes every row above has the height of the first visible one, so the result is an
        // estimate when rows differ.
        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // Example: first visible position 2, row height 80, top -30 gives 2 * 80 - (-30) = 190
        // pixels scrolled.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}
