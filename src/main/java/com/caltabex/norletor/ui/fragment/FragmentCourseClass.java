/*
 * Shows the class list of a course and, when an item is tapped, either opens that class or sends
 * the user to buy the course. Each onResume requests the class list for mCourseBean.id again and
 * replaces the list content with the converted result. initMultiTypeAdapter registers one provider
 * per item class, and the class provider keeps a purchase flag that onCourseDataChanged refreshes
 * before redrawing. A tap first requires login and then chooses between the purchase-confirmation
 * screen and the video.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.bean.CourseClassBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.CourseIdRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.CourseClassItem;
import com.caltabex.norletor.ui.item.CourseClassOnlineItem;
import com.caltabex.norletor.ui.item.CourseSectionItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.CourseClassProvider;
import com.caltabex.norletor.ui.provider.CourseOnlineClassProvider;
import com.caltabex.norletor.ui.provider.CourseSectionProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

public class FragmentCourseClass extends FragmentAbsCourseInfo implements c.a_2<b>{
    /**
     * Kept as a field because onCourseDataChanged must update its purchase flag; the other
     * providers exist only as locals.
     */
    private CourseClassProvider mCourseClassProvider;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment sends a new request and replaces
        // the whole list.
        loadData();
    }

    /**
     * mCourseBean must be set before the first resume, because its id goes into the request
     * together with getHttpTaskKey(). The adapter is touched only in onSuccess, so a failed load
     * leaves the previous items in place.
     */
    private void loadData(){
        Api.get().courseClass(new CourseIdRequest(getHttpTaskKey(), mCourseBean.id),
                new f<ArrayList<CourseClassBean>>(){

                    @Override
                    public void onSuccess(ArrayList<CourseClassBean> data) {
                        // convert turns the raw beans into list items, and refresh replaces all
                        // current items with them.
                        mAdapter.refresh(CourseClassBean.convert(data));
                    }

                    @Override
                    public boolean showToastError() {
                        return false;
                    }
                });
    }

    /**
     * Both class item types share this fragment as their click target, so onItemClick receives
     * taps from both; section and LineTenItem rows get no listener.
     */
    @Override
    protected void initMultiTypeAdapter(g adapter) {
        CourseOnlineClassProvider classOnlineProvider = new CourseOnlineClassProvider();
        classOnlineProvider.setOnItemClickListener(this);

        mCourseClassProvider = new CourseClassProvider();
        // The purchase flag is copied only here and in onCourseDataChanged, so it stays stale if
        // mCourseBean changes by any other path.
        mCourseClassProvider.setHasBuy(mCourseBean.hasBuy);
        mCourseClassProvider.setOnItemClickListener(this);

        adapter.register(CourseClassOnlineItem.class, classOnlineProvider);
        adapter.register(CourseSectionItem.class, new CourseSectionProvider());
        adapter.register(CourseClassItem.class, mCourseClassProvider);
        adapter.register(LineTenItem.class, new LineTenProvider());
    }

    @Override
    protected void onCourseDataChanged() {
        super.onCourseDataChanged();
        mCourseClassProvider.setHasBuy(mCourseBean.hasBuy);
        // Redraws the whole list so that already bound class rows pick up the new flag.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when checkLogin is false, and ignores items of any other type. Both class
     * types follow one rule: hasBuy false with free false stores the course and opens
     * confirmation; hasBuy false with free true, or hasBuy true, marks the class read and opens
     * its video.
     */
    @Override
    public void onItemClick(int position, b item) {
        if(!UserHelper.checkLogin(activity())){
            return;
        }

        if(item instanceof CourseClassOnlineItem){
            CourseClassOnlineItem classItem = (CourseClassOnlineItem) item;
            if(!mCourseBean.hasBuy && !classItem.bean.free){
                // The course goes into CourseDataHelper first, because startConfirmCourse is given
                // only the activity.
                CourseDataHelper.setCourse(mCourseBean);
                RouterHelper.startConfirmCourse(activity());
            }else{
                // courseRead is sent without a handler, and the video opens without waiting for
                // it.
                Api.get().courseRead(classItem.bean.id);
                RouterHelper.startCourseVideo(activity(), classItem.bean);
            }
        }else if(item instanceof CourseClassItem){
            CourseClassItem classItem = (CourseClassItem) item;
            if(!mCourseBean.hasBuy && !classItem.bean.free){
                CourseDataHelper.setCourse(mCourseBean);
                RouterHelper.startConfirmCourse(activity());
            }else{
                Api.get().courseRead(classItem.bean.id);
                RouterHelper.startCourseVideo(activity(), classItem.bean);
            }
        }
    }
}
