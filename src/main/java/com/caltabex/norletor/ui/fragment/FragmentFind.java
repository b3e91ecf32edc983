/*
 * Drives a scrollable discovery screen that is assembled from many independent network requests.
 * initAdapter creates a FindDataHelper whose item list backs a multi-type RecyclerView adapter,
 * with one provider registered per item class. loadData then fires every request in parallel; each
 * writes its item into a fixed numbered slot with setData on success and calls finish on that slot
 * when it ends. Pull-to-refresh and user identity changes rerun loadData. EventBus events and
 * click handlers route to other screens through RouterHelper, and FindPlayHelper handles playback,
 * key events and teardown.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.CourseClassifyBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.bean.MedalBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.bean.SearchConfigBean;
import com.caltabex.norletor.common.fragment.FragmentCommon;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AdvertiseRequest;
import com.caltabex.norletor.common.request.IdentityRequest;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.FindDataHelper;
import com.caltabex.norletor.helper.FindPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.UserIdentityObserver;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.FindSearchItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.find.FindCourseItem;
import com.caltabex.norletor.ui.provider.find.FindCourseProvider;
import com.caltabex.norletor.ui.provider.find.FindEBookItem;
import com.caltabex.norletor.ui.provider.find.FindEBookProvider;
import com.caltabex.norletor.ui.provider.find.FindEveryDayItem;
import com.caltabex.norletor.ui.provider.find.FindEveryDayProvider;
import com.caltabex.norletor.ui.provider.find.FindListenBookProvider;
import com.caltabex.norletor.ui.provider.find.FindListenerBookItem;
import com.caltabex.norletor.ui.provider.find.FindMeettingItem;
import com.caltabex.norletor.ui.provider.find.FindMeettingProvider;
import com.caltabex.norletor.ui.provider.find.FindModuleItem;
import com.caltabex.norletor.ui.provider.find.FindModuleProvider;
import com.caltabex.norletor.ui.provider.find.FindSearchProvider;
import com.caltabex.norletor.ui.provider.find.FindShopItem;
import com.caltabex.norletor.ui.provider.find.FindShopProvider;
import com.caltabex.norletor.ui.provider.find.FindTeacherItem;
import com.caltabex.norletor.ui.provider.find.FindTeacherProvider;
import com.caltabex.norletor.ui.provider.find.FindUnionItem;
import com.caltabex.norletor.ui.provider.find.FindUnionProvider;
import com.fast.frame.a.a_2;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.i;
import com.fast.library.utils.r;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

@c(a = R.layout.fragment_find)
public class FragmentFind extends FragmentCommon {

    /**
     * Created in initAdapter over the list owned by mFindData, so it is null until the fragment
     * first becomes visible.
     */
    public g mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView rvItems;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Holds the numbered slots that loadData fills; it is created in initAdapter, so loadData and
     * handleEvent must not run before that.
     */
    private FindDataHelper mFindData;
    private LinearLayoutManager mLayoutManager;

    /**
     * Kept in a field because onResume calls showMessageTip on it; stays null until initAdapter
     * runs.
     */
    private FindSearchProvider findSearch;
    private FindCourseProvider courseProvider;
    private FindTeacherProvider teacherProvider;
    private FindMeettingProvider meetProvider;
    private FindUnionProvider findUnionProvider;
    private FindEBookProvider mFindEBookProvider;
    private FindShopProvider shopProvider;

    /**
     * Reloads every slot when the user identity changes, because the daily, course and meeting
     * requests send the current identity. It is registered in onFirstUserVisible and removed in
     * onDestroy, so it lives as long as the fragment.
     */
    private final UserIdentityObserver observer = identity -> loadData();
    /**
     * Handed to FindDataHelper in initAdapter. Its work runs only when the check on the hosting
     * activity passes, so a callback that arrives after the activity is gone does not touch the
     * views.
     */
    private final OnLoadSuccessCallBack loadCallBack = new OnLoadSuccessCallBack() {
        public void loadSuccess() {
            if (r.a(activity())) {
                twinklingRefreshLayout.b();
                d.c(rlTop);
            }
        }
    };

    @Override
    protected void onFirstUserVisible() {
        // The order matters: the refresh layout and adapter must exist before loadData, because
        // loadData writes into mFindData, which initAdapter creates.
        initSwipeRefreshLayout();
        initAdapter();
        UserHelper.registerIdentityObserver(observer);
        loadData();
        // Initialised with the fragment's root view; onDestroy releases it through the same
        // singleton.
        FindPlayHelper.getInstance().init(activity(), getView());
        d.c(rlTop);

        // Course classifications are fetched once per fragment rather than on each refresh, and
        // only a successful result is stored, under the "CourseClassify" key.
        Api.get().courseClassify(getHttpTaskKey(), new f<ArrayList<CourseClassifyBean>>() {
            @Override
            public void onSuccess(ArrayList<CourseClassifyBean> beans) {
                SpHelper.getSp().a("CourseClassify", i.a(beans));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    private void initAdapter() {
        findSearch = new FindSearchProvider(activity());
        courseProvider = new FindCourseProvider(activity());
        teacherProvider = new FindTeacherProvider(activity());
        meetProvider = new FindMeettingProvider(activity());
        findUnionProvider = new FindUnionProvider(activity());
        mFindEBookProvider = new FindEBookProvider(activity());
        shopProvider = new FindShopProvider(activity());

        // The helper must be created before the adapter, which wraps its item list; bindAdapter
        // runs last, once the RecyclerView has the adapter attached.
        mFindData = new FindDataHelper(loadCallBack);
        mAdapter = new g(mFindData.getItems());
        // Each item class maps to exactly one provider. BannerItem is used for both the banner
        // slot and the advert slot, so one provider renders both rows.
        mAdapter.register(LineTenItem.class, new LineTenProvider());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        mAdapter.register(FindSearchItem.class, findSearch);
        mAdapter.register(FindModuleItem.class, new FindModuleProvider());
        mAdapter.register(FindCourseItem.class, courseProvider);
        mAdapter.register(FindTeacherItem.class, teacherProvider);
        mAdapter.register(FindMeettingItem.class, meetProvider);
        mAdapter.register(FindUnionItem.class, findUnionProvider);
        mAdapter.register(FindEBookItem.class, mFindEBookProvider);
        mAdapter.register(FindEveryDayItem.class, new FindEveryDayProvider(activity()));
        mAdapter.register(FindListenerBookItem.class, new FindListenBookProvider(activity()));
        mAdapter.register(FindShopItem.class, shopProvider);

        // Kept in a field because getScollYDistance reads the first visible row from it.
        mLayoutManager = new LinearLayoutManager(activity());
        rvItems.setLayoutManager(mLayoutManager);
        rvItems.setAdapter(mAdapter);
        mFindData.bindAdapter(mAdapter);
    }

    private void initSwipeRefreshLayout() {
        ImmersionBar.setTitleBar(getActivity(), rlTop);

        // Only pull-down refresh is enabled; the list has no paging.
        twinklingRefreshLayout.setEnableLoadmore(false);
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Toggles the top bar against a 100 px threshold on the estimated scroll offset;
                // for example, row 0 scrolled 80 px gives 80 and falls in the first branch, while
                // row 1 of height 300 with top −20 gives 320 and falls in the second.
                if (getScollYDistance() <= 100) {
                    d.c(rlTop);
                } else {
                    d.b(rlTop);
                }
            }
        });
        // A refresh reruns the whole of loadData. The pulling callbacks apply the same top-bar
        // call that is used near the top of the list.
        twinklingRefreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                d.c(rlTop);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                d.c(rlTop);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before onFirstUserVisible has created the providers, hence the null
        // check.
        if (findSearch != null) {
            findSearch.showMessageTip();
        }
        // Runs on every resume, so a medal earned on another screen is shown when the user
        // returns.
        checkNewMedal();
    }

    /**
     * Slot map: 0 banner, 1 daily, 2 PT courses, 3 experts, 4 listen books, 5 shop, 6 meetings, 7
     * union, 8 e-books, 9 adverts, 10 KJK courses, 11 search config. Every callback calls finish
     * on its slot whether or not the request succeeded, so FindDataHelper can track completion per
     * slot.
     */
    private void loadData() {
        Api.get().searchConfig(getHttpTaskKey(), new f<ArrayList<SearchConfigBean>>() {
            @Override
            public void onSuccess(ArrayList<SearchConfigBean> beans) {
                // Only entries flagged def are stored as the default search key; the whole list is
                // also saved as the hot-search list.
                for (SearchConfigBean bean : beans) {
                    if (bean.def) {
                        SpHelper.getSp().a("FindSearchKey", bean.name);
                    }
                }
                SpHelper.saveSearchHot1(beans);
            }

            @Override
            public void onFinish() {
                // This request never calls setData, so slot 11 only reports completion and adds no
                // row.
                mFindData.finish(11);
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });

        Api.get().queryBanner(QueryBannerRequest.home(getHttpTaskKey()), new f<ArrayList<BannerBean>>() {
            public void onFinish() {
                mFindData.finish(0);
            }

            public void onSuccess(ArrayList<BannerBean> beans) {
                mFindData.setData(0, new BannerItem(beans));
            }

            public boolean showToastError() {
                return false;
            }
        });
        Api.get().recommendEbook(new f<ArrayList<EBookBean>>() {
            public void onFinish() {
                mFindData.finish(8);
            }

            public void onSuccess(ArrayList<EBookBean> beans) {
                mFindData.setData(8, new FindEBookItem(beans));
            }

            public boolean showToastError() {
                return false;
            }
        });
        Api.get().findAdvertise(AdvertiseRequest.home(getHttpTaskKey()), new f<ArrayList<BannerBean>>() {
            public void onFinish() {
                mFindData.finish(9);
            }

            public void onSuccess(ArrayList<BannerBean> beans) {
                // An empty or null advert list leaves slot 9 without an item; it is still finished
                // in onFinish.
                if (beans != null && !beans.isEmpty()) {
                    mFindData.setData(9, new BannerItem(beans));
                }
            }

            public boolean showToastError() {
                return false;
            }
        });
        // Sends the current user identity, which is why identity changes trigger a reload.
        Api.get().findDaily(new IdentityRequest(getHttpTaskKey(), UserHelper.getUserIdentity()), new f<ArrayList<DailyBean>>() {
            public void onFinish() {
                mFindData.finish(1);
            }

            public void onSuccess(ArrayList<DailyBean> o) {
                mFindData.setData(1, new FindEveryDayItem(o));
            }

            public boolean showToastError() {
                return false;
            }
        });
        // The same course endpoint is called twice: an anonymous request subclass appends type
        // "PT" here and "KJK" below, and the results fill slots 2 and 10 through different
        // FindCourseItem factories.
        Api.get().findCourse(new IdentityRequest(getHttpTaskKey(), UserHelper.getUserIdentity()) {
            @Override
            public void add(m params) {
                super.add(params);
                addParams("type", "PT");
            }
        }, new f<ArrayList<CourseBean>>() {
            public void onFinish() {
                mFindData.finish(2);
            }

            public void onSuccess(ArrayList<CourseBean> o) {
                mFindData.setData(2, FindCourseItem.ptCourse(o));
            }

            public boolean showToastError() {
                return false;
            }
        });
        Api.get().findCourse(new IdentityRequest(getHttpTaskKey(), UserHelper.getUserIdentity()) {
            @Override
            public void add(m params) {
                super.add(params);
                addParams("type", "KJK");
            }
        }, new f<ArrayList<CourseBean>>() {
            public void onFinish() {
                mFindData.finish(10);
            }

            public void onSuccess(ArrayList<CourseBean> o) {
                mFindData.setData(10, FindCourseItem.kjkCourse(o));
            }

            public boolean showToastError() {
                return false;
            }
        });
        Api.get().findExpert(new f<ArrayList<ProfessionalBean>>() {
            @Override
            public void onFinish() {
                mFindData.finish(3);
            }

            @Override
            public void onSuccess(ArrayList<ProfessionalBean> professionalBeans) {
                mFindData.setData(3, new FindTeacherItem(professionalBeans));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
        Api.get().bookRecomment(getHttpTaskKey(), new f<ArrayList<BookBean>>() {
            @Override
            public void onFinish() {
                mFindData.finish(4);
            }

            @Override
            public void onSuccess(ArrayList<BookBean> listenBooks) {
                ArrayList<BookBean> topBooks = new ArrayList<>();
                // Keeps only indexes 0 through 3, that is, at most four books; ten results become
                // four, and two results stay two.
                for (int index = 0 ; index < listenBooks.size(); index ++) {
                    if (index <= 3)
                        topBooks.add(listenBooks.get(index));
                }

                mFindData.setData(4, new FindListenerBookItem(topBooks));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
        Api.get().getFindShopBook(new f<ArrayList<BookBean>>() {
            @Override
            public void onFinish() {
                mFindData.finish(5);
            }

            @Override
            public void onSuccess(ArrayList<BookBean> books) {
                mFindData.setData(5, new FindShopItem(books));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
        Api.get().recommentMeeting(new IdentityRequest(getHttpTaskKey(), UserHelper.getUserIdentity()), new f<ArrayList<MeetBean>>() {
            @Override
            public void onFinish() {
                mFindData.finish(6);
            }

            @Override
            public void onSuccess(ArrayList<MeetBean> meetBeans) {
                mFindData.setData(6, new FindMeettingItem(meetBeans));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
        Api.get().getFindUnion(new f<ArrayList<UnionCourseItem.UnionCourse>>() {
            @Override
            public void onFinish() {
                mFindData.finish(7);
            }

            @Override
            public void onSuccess(ArrayList<UnionCourseItem.UnionCourse> unionCourses) {
                mFindData.setData(7, new FindUnionItem(unionCourses));
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_switch_identity})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                RouterHelper.startSearch(activity(), "SearchTypeFind");
                break;
            case R.id.iv_switch_identity:
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startSwitchUserIdentity(activity());
                }
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        switch (event.b) {
            case "FIND_CENTER_PGY":
                RouterHelper.startPgy(activity());
                break;
            case "FIND_CENTER_TING":
                RouterHelper.startListenBook(activity());
                break;
            case "FIND_CENTER_SHOPPING":
                RouterHelper.startShopping(activity());
                break;
            case "FIND_CENTER_MEETTING":
                RouterHelper.startMeeting(activity());
                break;
            case "FIND_CENTER_SCHOOL":
                RouterHelper.startUnion(activity());
                break;
            case "SELECTED_POST":
                // The instanceof check also covers an empty slot, so a SELECTED_POST event that
                // arrives before the daily request succeeds does nothing.
                if (mFindData.getData(1) instanceof FindEveryDayItem) {
                    FindEveryDayItem data = (FindEveryDayItem) mFindData.getData(1);
                    // The event payload is cast to Integer and used as the position to play, so a
                    // non-Integer payload throws ClassCastException.
                    FindPlayHelper.getInstance().play(data.data, (Integer) event.a);
                }
                break;
            case "FIND_EVENY_DAY_MORE":
                RouterHelper.startNewKnowledge(activity());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result comes entirely from FindPlayHelper, so whether the key is consumed is decided
        // by the player.
        return FindPlayHelper.getInstance().onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the init and register calls in onFirstUserVisible; without the unregister,
        // the observer would keep calling loadData on a destroyed fragment.
        FindPlayHelper.getInstance().onDestroy(activity());
        UserHelper.unRegisterIdentityObserver(observer);
    }

    /**
     * Estimates the scroll offset by assuming that every row above has the same height as the
     * first visible row. For example, position 2 with height 300 and top −50 gives 2×300+50 = 650.
     */
    public int getScollYDistance() {
        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 检测是否有未查看的勋章
     */
    private void checkNewMedal() {
        // Skipped for guests, so no request is made when nobody is logged in.
        if (UserHelper.isLogin()) {
            Api.get().checkNewMedal(getHttpTaskKey(), new f<ArrayList<MedalBean>>() {
                @Override
                public void onSuccess(ArrayList<MedalBean> medalBeans) {
                    // Only the first returned medal is shown, even when several come back.
                    if (!medalBeans.isEmpty()) {
                        DialogHelper.showMedalDialog(activity(), getFragmentManager(), medalBeans.get(0));
                    }
                }

                @Override
                public boolean showToastError() {
                    return false;
                }
            });
        }
    }
}
