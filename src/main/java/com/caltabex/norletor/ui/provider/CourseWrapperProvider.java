/*
 * Binds one row that holds up to two course cards, filled from item.first and item.second, and
 * routes a tap on a card to a course package list, an online meeting or a course detail screen
 * depending on that course's kind. The host activity is held through a WeakReference, so the
 * provider does not keep it reachable. Both click listeners go through checkActivity before
 * navigating, so nothing opens once that activity is gone or fails r.a.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.CourseWrapperItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.r;

import java.lang.ref.WeakReference;

public class CourseWrapperProvider extends c<CourseWrapperItem> {
    private WeakReference<ActivityFrame> mActivity;
    public CourseWrapperProvider(ActivityFrame activity) {
        mActivity = new WeakReference<ActivityFrame>(activity);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_study_course;
    }

    @Override
    protected void convert(e holder, final CourseWrapperItem item, int position) {
        LinearLayout first = (LinearLayout) holder.a(R.id.ll_first);
        ImageView firstImg = (ImageView) holder.a(R.id.iv_first_pic);
        TextView firstName = (TextView) holder.a(R.id.tv_first_title);

        LinearLayout second = (LinearLayout) holder.a(R.id.ll_second);
        ImageView secondImg = (ImageView) holder.a(R.id.iv_second_pic);
        TextView secondName = (TextView) holder.a(R.id.tv_second_title);

        // Each card is handled on its own. A non-null course fills the title and cover and passes
        // the card layout to d.b, while a null one sends the layout to d.c instead, so a row with
        // only a first course still binds.
        if (item.first != null) {
            d.b(first);
            d.a(firstName, item.first.title);
            XUtils.setNormalImg(firstImg, item.first.coverImg);
        } else {
            d.c(first);
        }

        if (item.second != null) {
            d.b(second);
            d.a(secondName, item.second.title);
            XUtils.setNormalImg(secondImg, item.second.coverImg);
        } else {
            d.c(second);
        }

        // Listeners are set on both cards on every bind, replacing those from any earlier item the
        // recycled holder showed. Each lambda captures this bind's item. The kind checks run in
        // order, so a course that is both a package and an online meeting opens the package list.
        first.setOnClickListener(v -> {
            if (checkActivity()) {
                if (item.first.isPackage()) {
                    RouterHelper.startCoursePackageList(mActivity.get(), item.first.id);
                } else if (item.first.isOnlineMeeting()) {
                    RouterHelper.startOnlineMeeting(mActivity.get(), item.first.id);
                } else {
                    RouterHelper.startCourseDetail(mActivity.get(), item.first.id);
                }
            }
        });

        second.setOnClickListener(v -> {
            if (checkActivity()) {
                if (item.second.isPackage()) {
                    RouterHelper.startCoursePackageList(mActivity.get(), item.second.id);
                } else if (item.second.isOnlineMeeting()) {
                    RouterHelper.startOnlineMeeting(mActivity.get(), item.second.id);
                } else {
                    RouterHelper.startCourseDetail(mActivity.get(), item.second.id);
                }
            }
        });
    }

    /**
     * A cleared weak reference makes mActivity.get() return null, which is what r.a receives in
     * that case; otherwise r.a's verdict on the live activity decides whether navigation happens.
     */
    public boolean checkActivity() {
        return mActivity != null && r.a(mActivity.get());
    }
}
