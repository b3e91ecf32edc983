/*
 * Binds one row of a course study list: the cover image, the title, a progress bar with a count
 * label, and a tap handler that opens a screen chosen by the kind of course. The hosting activity
 * is held only through a WeakReference. The click handler calls checkActivity first and navigates
 * only when it returns true. Progress is always drawn from studyNum measured against totalItem.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

import java.lang.ref.WeakReference;

public class MyCourseStudyProvider extends c<CourseBean> {

    /**
     * Weak so that this provider does not keep the activity alive; get() may return null once the
     * activity has been collected.
     */
    private WeakReference<ActivityFrame> mActivity;

    public MyCourseStudyProvider(ActivityFrame activity) {
        mActivity = new WeakReference<ActivityFrame>(activity);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_study_course_progress;
    }

    @Override
    protected void convert(e helper, final CourseBean item, int position) {
        XUtils.setNormalImg(helper.c(R.id.iv_pic), item.coverImg);
        helper.a(R.id.tv_title, (CharSequence) item.title);
        ProgressBar progressBar = helper.a(R.id.progress_bar);
        TextView tvProgress = helper.a(R.id.tv_progress);
        ImageView ivFinish = helper.a(R.id.iv_finish);
        // A course counts as finished once studyNum reaches totalItem, and the bar is then filled
        // to totalItem. For example, 12 of 10 shows a full bar and the finished label with 10, and
        // the finish image goes through d.b.
        if (item.studyNum >= item.totalItem) {
            progressBar.setMax(item.totalItem);
            progressBar.setProgress(item.totalItem);
            d.b(ivFinish);
            d.a(tvProgress, item.totalItem + "节课已学完");
            tvProgress.setTextColor(s.c(R.color.app));
        } else {
            // For an unfinished course the bar uses the real counts. For example, 3 of 10 sets max
            // 10 and progress 3, and the label reads 3 out of 10 in c_666666.
            d.a(ivFinish);
            progressBar.setMax(item.totalItem);
            progressBar.setProgress(item.studyNum);
            d.a(tvProgress, String.format("已学习%s节课 / 共%s节课", item.studyNum, item.totalItem));
            tvProgress.setTextColor(s.c(R.color.c_666666));
        }

        helper.a(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch order matters: a package is checked first, so a package with isMeeting
                // set to 1 still opens the package list.
                if (checkActivity()) {
                    if (item.isPackage()) {
                        RouterHelper.startCoursePackageList(mActivity.get(), item.id);
                    } else if (item.isMeeting == 1) {
                        RouterHelper.startOnlineMeeting(mActivity.get(), item.id);
                    } else {
                        RouterHelper.startCourseDetail(mActivity.get(), item.id);
                    }
                }
            }
        });
    }

    /**
     * True only when the reference exists and r.a accepts the activity it currently holds.
     */
    public boolean checkActivity() {
        return mActivity != null && r.a(mActivity.get());
    }
}
