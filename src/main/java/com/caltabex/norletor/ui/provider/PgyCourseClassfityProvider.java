/*
 * Binds one course-category row: its name, a selection mark with a matching name colour, and an
 * image. The highlighted row is the one whose id matches selectId, which the owner sets through
 * setSelectId before the list redraws. The "all" entry takes its image from allImg, and the other
 * entries take theirs from getImg().
 */
package com.caltabex.norletor.ui.provider;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseClassifyBean;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class PgyCourseClassfityProvider extends c<CourseClassifyBean> {

    /**
     * Id of the highlighted category. It is null until setSelectId is called, and it is compared
     * with each row's id through q.a.
     */
    private String selectId;

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pgy_course_classify;
    }

    @Override
    protected void convert(e helper, CourseClassifyBean item, int position) {
        helper.a(R.id.tvName, (CharSequence) item.name);
        // Both branches apply the same selection styling; they differ only in where the image
        // comes from.
        if (item.isAll()) {
            if (q.a((CharSequence) selectId, (CharSequence) item.id)) {
                helper.d(R.id.iv_selected);
                helper.b(R.id.tvName).setTextColor(s.c(R.color.app));
            } else {
                helper.e(R.id.iv_selected);
                helper.b(R.id.tvName).setTextColor(s.c(R.color.c_838383));
            }
            helper.a(R.id.ivImg, item.allImg);
        } else {
            if (q.a((CharSequence) selectId, (CharSequence) item.id)) {
                helper.d(R.id.iv_selected);
                helper.b(R.id.tvName).setTextColor(s.c(R.color.app));
            } else {
                helper.e(R.id.iv_selected);
                helper.b(R.id.tvName).setTextColor(s.c(R.color.c_838383));
            }
            helper.a(R.id.ivImg, item.getImg());
        }
    }
}
