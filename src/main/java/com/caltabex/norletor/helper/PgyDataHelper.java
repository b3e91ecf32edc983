/*
 * Assembles the item list for a home-style page and signals one load-success callback once three
 * separate loads (banner, course, teacher) have each reported in. Setters store fetched data into
 * long-lived item objects. Each finish method sets its flag and calls refresh, which fires the
 * callback only when all three flags are true and a callback is set. clean resets the flags but
 * keeps the stored data, so a reload has to call clean before the finish methods run again.
 */
package com.caltabex.norletor.helper;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.PgyModuleItem;
import com.caltabex.norletor.ui.item.RecommendCourseItem;
import com.caltabex.norletor.ui.item.RecommendTeacherItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.fast.library.Adapter.multi.b;

import java.util.ArrayList;

/**
 * 描述:触发加载辅助类
 */
public class PgyDataHelper {

    private RecommendTeacherItem recommendTeacherItem;
    private RecommendCourseItem recommendCourseItem;
    private BannerItem bannerItem;
    private PgyModuleItem findModuleItem;

    //三个控制变量，只有三个变量都为true，才回调加载成功
    private boolean bannerLoad = false;
    private boolean course = false;
    private boolean teacher = false;

    private OnLoadSuccessCallBack callBack;

    public PgyDataHelper() {
        recommendTeacherItem = new RecommendTeacherItem();
        recommendCourseItem = new RecommendCourseItem();
        bannerItem = new BannerItem();
        findModuleItem = new PgyModuleItem();
        // The banner starts with default images, so it has content before any server data arrives
        // and keeps them if setBannerData receives nothing.
        bannerItem.images = BannerItem.defaultData();
    }


    public void setOnLoadCallBack(OnLoadSuccessCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Banner and module are always first; each recommendation section is added, after its own
     * LineTenItem, only when its list is non-empty. For example, three courses and no teachers
     * give four items: banner, module, line, course.
     */
    public ArrayList<b> getItems() {
        ArrayList<b> items = new ArrayList<>();
        items.add(bannerItem);//轮播图
        items.add(findModuleItem);
        if (recommendCourseItem.beans != null && !recommendCourseItem.beans.isEmpty()) {
            items.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            items.add(recommendCourseItem);//推荐课程
        }
        if (recommendTeacherItem.beans != null && !recommendTeacherItem.beans.isEmpty()) {
            items.add(new LineTenItem(R.dimen.dp_0_5, R.color.line, R.dimen.dp_10, R.dimen.dp_10));
            items.add(recommendTeacherItem);//推荐老师
        }
        return items;
    }

    public void clean() {
        bannerLoad = false;
        course = false;
        teacher = false;
    }

    public void bannerFinish() {
        bannerLoad = true;
        refresh();
    }

    public void courseFinish() {
        course = true;
        refresh();
    }

    public void teacherFinish() {
        teacher = true;
        refresh();
    }

    public synchronized void refresh() {
        if (bannerLoad && course && teacher && callBack != null) {
            callBack.loadSuccess();
        }
    }

    public void setTeacher(ArrayList<ProfessionalBean> beans) {
        // Null or empty input is ignored, so the previous list stays in place and getItems keeps
        // or omits that section accordingly.
        if (beans == null || beans.isEmpty()) {
            return;
        }
        recommendTeacherItem.beans = beans;
    }

    public void setBannerData(ArrayList<BannerBean> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        bannerItem.images = images;
    }

    public void setCourse(ArrayList<CourseBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        recommendCourseItem.beans = beans;
    }

}
