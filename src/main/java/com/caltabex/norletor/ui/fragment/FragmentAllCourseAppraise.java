/*
 * Shows the paged list of appraisals for one course, with a bottom action button that opens the
 * appraisal screen when the user may still review. The course id comes from the bundle under
 * "Item", and mRequest adds it to every page request. onFirstUserVisible builds the layout,
 * captures rbAction and starts the first load. onLoadMore appends further pages, and onResume sets
 * the button again from CourseDataHelper. A COURSE_TO_APPRAISE_SUCCESS event reloads page one so a
 * newly posted appraisal appears.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.provider.CourseAppraiseItemProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *  全部评价
 * </pre>
 */

public class  FragmentAllCourseAppraise extends FragmentBindList {

    /**
     * Assigned in onFirstUserVisible from the inflated bottom-button layout and null before that;
     * the empty helper callbacks and changeAction both use it.
     */
    public RoundButton rbAction;

    /**
     * The course whose appraisals are listed. It is read from the "Item" bundle entry and used
     * both in page requests and when opening the appraisal screen.
     */
    public int courseId;

    /**
     * courseId is read inside add rather than captured here, so the value that getBundleData sets
     * later is the one sent, even though this field initializer runs first.
     */
    private PageRequest mRequest = new PageRequest(getHttpTaskKey()) {
        @Override
        public void add(m ms) {
            super.add(ms);
            addParams("courseId", String.valueOf(courseId));
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // Only the COURSE_TO_APPRAISE_SUCCESS key is acted on. The list goes back to page one and
        // reloads without the loading and error states that onRefresh shows.
        if (b.a("COURSE_TO_APPRAISE_SUCCESS", event)) {
            mRequest.firstPage();
            Api.get().appraiseAll(mRequest, new f<ArrayList<CourseAppraiseBean>>() {
                @Override
                public void onSuccess(ArrayList<CourseAppraiseBean> courseBeans) {
                    if (!courseBeans.isEmpty())
                        mAdapter.refresh(courseBeans);
                    loadSuccess(XUtils.hasMoreData(courseBeans.size()));
                }
            });
        }
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        courseId = bundle.getInt("Item");
    }

    @Override
    public com.fast.frame.b.b createEmptyHelper() {
        // Each state keeps DefEmptyHelper's own behavior, then applies d.a to both the refresh
        // layout and rbAction for loading, error and empty, and d.b to both on success, so the
        // bottom button follows the list's state.
        com.fast.frame.b.b bHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showError(String message, View.OnClickListener listener) {
                super.showError(message, listener);
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showEmpty(String message, View.OnClickListener listener) {
                super.showEmpty(message, listener);
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
                d.b(rbAction);
            }
        };
        // The helper is attached to mLlRefreshLoad, the same container that onFirstUserVisible
        // inflates the bottom button into.
        bHelper.init(mLlRefreshLoad);
        return bHelper;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        // Inflates the bottom button and attaches it straight into the container that holds the
        // refresh layout, after it.
        View rbRoot = s.a(R.layout.item_bottom_button, mLlRefreshLoad, true);
        // The cast needs mLlRefreshLoad to be a LinearLayout. Height 0 with weight 1 makes the
        // refresh layout take whatever space the button leaves, with s.a(10.0F) margins above and
        // below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.weight = 1;
        layoutParams.setMargins(0, s.a(10.0F), 0, s.a(10.0F));
        mRefreshLayout.setLayoutParams(layoutParams);
        rbAction = d.a(rbRoot, R.id.rb_action);
        // autoLoad returns false, so this call is what starts the first page load.
        onRefresh();
    }

    /**
     * Picks one of three button states from the current course: not bought, bought and already
     * reviewed, or bought and not reviewed. hasBuy is checked first, so an unbought course shows
     * the purchase message whatever hasReview says. Only the last state enables the button and
     * sets a click handler.
     */
    public void changeAction() {
        if (!CourseDataHelper.getCourse().hasBuy) {
            d.b(rbAction, false);
            rbAction.setBackgroundColor(s.c(R.color.button_disable));
            d.a(rbAction, "购买后才可评价");
        } else if (CourseDataHelper.getCourse().hasReview) {
            d.b(rbAction, false);
            rbAction.setBackgroundColor(s.c(R.color.button_disable));
            d.a(rbAction, "已评价");
        } else {
            d.b(rbAction, true);
            rbAction.setBackgroundColor(s.c(R.color.app));
            d.a(rbAction, "我要评价");
            rbAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The appraisal screen opens only when checkLogin returns true for the current
                    // activity.
                    if (UserHelper.checkLogin(activity()))
                        RouterHelper.startToCourseAppraise(activity(), courseId);
                }
            });
        }
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());

        adapter.register(CourseAppraiseBean.class, new CourseAppraiseItemProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity());
        // Adds a divider built from the dp_0_1 dimension and the line color, with s.a(10.0F) and 0
        // passed to a.
        mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1)
                .b(R.color.line).a(s.a(10.0F), 0).c());
        mRecyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back from the appraisal screen updates the button from
        // CourseDataHelper's current hasBuy and hasReview.
        super.onResume();
        changeAction();
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().appraiseAll(mRequest, new f<ArrayList<CourseAppraiseBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<CourseAppraiseBean> courseBeans) {
                // An empty page leaves the current items in place. loadSuccess still receives
                // XUtils.hasMoreData of the page size.
                if (!courseBeans.isEmpty())
                    mAdapter.refresh(courseBeans);
                loadSuccess(XUtils.hasMoreData(courseBeans.size()));
            }
        });
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().appraiseAll(mRequest, new f<ArrayList<CourseAppraiseBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The failure path calls roll, paired with the nextPage that started this load. It
                // then hands the code and message to the list's load-more error display.
                mRequest.roll();
                mRecyclerView.loadMoreError(errorCode, msg);
            }

            @Override
            public void onSuccess(ArrayList<CourseAppraiseBean> courseBeans) {
                // Successful pages are appended to the existing items; an empty page appends
                // nothing.
                if (!courseBeans.isEmpty())
                    mAdapter.addAll(courseBeans);
                loadSuccess(XUtils.hasMoreData(courseBeans.size()));
            }
        });
    }

    @Override
    public boolean autoLoad() {
        // No automatic first load; onFirstUserVisible calls onRefresh itself.
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return "全部评价";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
