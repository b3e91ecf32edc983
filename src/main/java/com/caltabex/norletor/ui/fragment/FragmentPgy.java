/*
 * Builds a scrolling page of banner, recommended course and recommended teacher sections, and
 * routes taps and bus events to other screens. The first time the fragment becomes visible it sets
 * up the title button, pull-to-refresh and list, then starts three Api requests. Each request
 * writes into the shared PgyDataHelper, which invokes loadSuccess to push its items into mAdapter.
 * Pull-to-refresh and user identity changes both rerun the same loadData path.
 */
package com.caltabex.norletor.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.IdentityRequest;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.PgyDataHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.observer.UserIdentityObserver;
import com.caltabex.norletor.ui.activity.ActivityMain;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.PgyModuleItem;
import com.caltabex.norletor.ui.item.RecommendCourseItem;
import com.caltabex.norletor.ui.item.RecommendTeacherItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.PgyModuleProvider;
import com.caltabex.norletor.ui.provider.RecommendCourseProvider;
import com.caltabex.norletor.ui.provider.RecommendTeacherProvider;
import com.fast.library.Adapter.divider.FlexibleDividerDecoration;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.f;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_pgy)
public class FragmentPgy extends FragmentBind {
    /**
     * Bound from the layout, so it is only usable once the view is bound; onFirstUserVisible is
     * the earliest place it is touched.
     */
    @BindView(R.id.recycler_view)
    RecyclerView rvItems;

    public g mAdapter;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    /**
     * Owns the list item data across reloads; mAdapter is built from and refreshed with its
     * getItems().
     */
    private PgyDataHelper mPgyData = new PgyDataHelper();
    private TitleImageHelper mTitleImageHelper;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        // Order matters here: initAdapter runs before loadData because the success callback calls
        // mAdapter.refresh, and the identity observer is registered last, so only identity changes
        // after setup trigger a reload.
        super.onFirstUserVisible();
        initTitle();
        initSwipeRefreshLayout();
        initAdapter();
        loadData();
        UserHelper.registerIdentityObserver(observer);
    }

    private void initAdapter() {
        rvItems.setLayoutManager(new LinearLayoutManager(activity()));
        mAdapter = new g(mPgyData.getItems());
        mAdapter.register(LineTenItem.class, new LineTenProvider());
        mAdapter.register(PgyModuleItem.class, new PgyModuleProvider());
        mAdapter.register(BannerItem.class, new BannerProvider(activity()));
        // Clicks reach this provider only for items of its registered type; anything not a
        // ProfessionalBean is ignored rather than cast.
        mAdapter.register(RecommendTeacherItem.class, new RecommendTeacherProvider() {
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                if (item instanceof ProfessionalBean) {
                    ProfessionalBean bean = (ProfessionalBean) item;
                    RouterHelper.startProfessionalDetail(activity(), bean.id);
                }
            }
        });
        mAdapter.register(RecommendCourseItem.class, new RecommendCourseProvider() {
            @Override
            public void onItemClick(int position, com.fast.library.Adapter.multi.b item) {
                if (item instanceof CourseBean) {
                    CourseBean bean = (CourseBean) item;
                    // A value of exactly 1 opens the online meeting for the id; 0 or any other
                    // value opens the normal course detail.
                    if (bean.isMeeting == 1)
                        RouterHelper.startOnlineMeeting(activity(), bean.id);
                    else
                        RouterHelper.startCourseDetail(activity(), bean.id);
                }
            }
        });
        rvItems.addItemDecoration(
                new com.fast.library.Adapter.divider.c.a_2(activity())
                        .d(R.dimen.dp_10)
                        .b(R.color.bg)
                        .a(new FlexibleDividerDecoration.f() {
                            @Override
                            public boolean shouldHideDivider(int position, RecyclerView parent) {
                                // The predicate hides the divider for every position except 1 and
                                // 2, e.g. position 0 gives true and is hidden, position 1 gives
                                // false and keeps its divider.
                                return (position != 1 && position != 2);
                            }
                        })
                        .c());
        rvItems.setAdapter(mAdapter);
    }

    private void initSwipeRefreshLayout() {
        // Load-more is off, so this layout only offers pull-down refresh.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new f() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Items are cleared first so a refresh or identity reload replaces the previous sections
        // instead of appending duplicates.
        mPgyData.clean();
        // A new callback is set on every load, replacing the one from the previous call.
        mPgyData.setOnLoadCallBack(new OnLoadSuccessCallBack() {
            @Override
            public void loadSuccess() {
                mAdapter.refresh(mPgyData.getItems());
                twinklingRefreshLayout.b();
            }
        });
        // The three requests run independently; each writes its data in onSuccess and marks its
        // own source done in onFinish, and the helper decides when loadSuccess fires.
        Api.get().queryBanner(QueryBannerRequest.school(getHttpTaskKey()), new com.fast.frame.c.f<ArrayList<BannerBean>>() {
            @Override
            public void onFinish() {
                mPgyData.bannerFinish();
            }

            @Override
            public void onSuccess(ArrayList<BannerBean> response) {
                mPgyData.setBannerData(response);
            }
        });
        // Courses are queried with the current user identity, which is why an identity change must
        // reload this page.
        Api.get().findCourse(new IdentityRequest(getHttpTaskKey(), UserHelper.getUserIdentity()), new com.fast.frame.c.f<ArrayList<CourseBean>>() {
            @Override
            public void onFinish() {
                mPgyData.courseFinish();
            }

            @Override
            public void onSuccess(ArrayList<CourseBean> response) {
                mPgyData.setCourse(response);
            }
        });
        Api.get().findExpert(new com.fast.frame.c.f<ArrayList<ProfessionalBean>>() {
            @Override
            public void onFinish() {
                mPgyData.teacherFinish();
            }

            @Override
            public void onSuccess(ArrayList<ProfessionalBean> response) {
                mPgyData.setTeacher(response);
            }
        });
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    private void initTitle() {
        mTitleImageHelper = new TitleImageHelper(activity());
        // The title image acts as an identity switch button; switching is only opened after
        // checkLogin succeeds.
        mTitleImageHelper.getImageView().setImageResource(R.drawable.title_bar_switch_identity_gray);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserHelper.checkLogin(activity())) {
                    RouterHelper.startSwitchUserIdentity(activity());
                }
            }
        });
    }

    @Override
    public String bindTitleBarText() {
        return "线上学习";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // Four string keys are handled; any other value falls through the switch and does nothing.
        switch (event.b) {
            case "PGY_CENTER_NEWS":
                RouterHelper.startPgyNews(activity(),"PgyNews");
                break;
            case "PGY_CENTER_SHARE":
                RouterHelper.startCommunity(activity(),"PgyCommunity");
                break;
            case "PGY_CENTER_COURSE":
                RouterHelper.startPgyCourse(activity());
                break;
            case "PGY_CENTER_MYCOURSE":
                // Requires login; after posting the JUMP_INDEX_STUDY_COURSE key it returns to the
                // main activity with index 2.
                if (UserHelper.checkLogin(activity())) {
                    com.fast.frame.a.b.a("JUMP_INDEX_STUDY_COURSE");
                    ActivityMain.goHome(activity(), 2);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so each start is paired with a matching end
        // label.
        BaiduHelper.onPageStart(activity(), "蒲公英大学");
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduHelper.onPageEnd(activity(), "蒲公英大学");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the exact observer instance registered in onFirstUserVisible, so the singleton
        // helper stops calling back into this destroyed fragment.
        UserHelper.unRegisterIdentityObserver(observer);
    }

    /**
     * Held in a field so register and unregister receive the same object; the new identity string
     * is not used, the whole page is simply reloaded.
     */
    private UserIdentityObserver observer = new UserIdentityObserver() {
        @Override
        public void onChanged(String userIdentity) {
            loadData();
        }
    };
}
