/*
 * Fills a course's introduction list with the course summary, its top appraisals and, when any
 * arrive, banner advertising. loadData runs on first visibility and again whenever handleEvent
 * reacts to the appraisal-success key, and a successful load chains into getAdvertising. One
 * DetailAdvertising, created in the constructor, collects the upper, lower and banner parts and
 * pushes them into mAdapter on each refresh. initMultiTypeAdapter registers a provider for each
 * item type these parts use, and onDestroy releases the summary provider.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AdvertiseRequest;
import com.caltabex.norletor.ui.advertising.DetailAdvertising;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.CourseAppraiseItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.ComIntroduceProvider;
import com.caltabex.norletor.ui.provider.CourseAppraiseProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程介绍
 */
public class FragmentCourseInfo extends FragmentAbsCourseInfo {
    /**
     * Kept for the fragment's life so getAdvertising can add banners to the same object loadData
     * filled before refreshing the adapter again.
     */
    private DetailAdvertising mDetailAdvertising;
    private ComIntroduceProvider comIntroduceProvider;

    public FragmentCourseInfo(){
        mDetailAdvertising = new DetailAdvertising();
    }

    @Override
    public boolean isRegisterEventBus() {
        // handleEvent is a @Subscribe method delivered on the main thread; returning true here has
        // the fragment take part in event delivery.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {
        // The list is reloaded only when b.a returns true for the "COURSE_TO_APPRAISE_SUCCESS"
        // key.
        if(b.a("COURSE_TO_APPRAISE_SUCCESS", event)){
            loadData();

        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        loadData();
    }

    private void loadData(){
        Api.get().appraiseTop(mCourseBean.id, new f<ArrayList<CourseAppraiseBean>>() {
            @Override
            public boolean showToastError() {
                return false;
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the adapter gets only the summary item, and no advertising is
                // requested.
                mAdapter.refresh(ComIntroduceProvider.create(mCourseBean.summary));
            }

            @Override
            public void onSuccess(ArrayList<CourseAppraiseBean> ts) {
                mDetailAdvertising.insertUp(ComIntroduceProvider.getItem(mCourseBean.summary));
                mDetailAdvertising.insertDown(new CourseAppraiseItem(ts));
                // With no appraisals, a LineTenItem is added below the appraisal item, built from
                // dp_10, white and two dp_0 values.
                if(ts.isEmpty()){
                    mDetailAdvertising.insertDown(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                }
                mDetailAdvertising.refresh(mAdapter);

                // Banners are requested only after the appraisals have loaded, so the banner
                // refresh runs on top of the content just inserted.
                getAdvertising();
            }
        });


    }

    private void getAdvertising(){
        Api.get().findAdvertise(AdvertiseRequest.course(getHttpTaskKey(), mCourseBean.id), new f<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> ts) {
                // A null or empty banner list returns early and leaves the list as loadData built
                // it.
                if(ts == null || ts.isEmpty()){
                    return;
                }

                mDetailAdvertising.setBanner(ts);
                mDetailAdvertising.refresh(mAdapter);
            }
        });
    }



    @Override
    protected void initMultiTypeAdapter(g adapter) {
        comIntroduceProvider = new ComIntroduceProvider();
        adapter.register(NormalItem.class, comIntroduceProvider);
        adapter.register(LineTenItem.class,new LineTenProvider());
        adapter.register(CourseAppraiseItem.class,new CourseAppraiseProvider());
        adapter.register(BannerItem.class,new BannerProvider(activity()));
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before initMultiTypeAdapter has created the
        // provider; the provider is released before super.onDestroy runs.
        if(comIntroduceProvider != null) {
            comIntroduceProvider.destroy();
        }
        super.onDestroy();
    }
}
