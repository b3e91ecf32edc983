/*
 * Binds one recommended-teacher cell in a three-column grid: the avatar, the name, and the
 * alignment of the avatar's parent LinearLayout, which depends on the cell's column.
 */
package com.caltabex.norletor.ui.provider;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.s;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReTeacherProvider extends c<ProfessionalBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_re_teacher_one;
    }

    @Override
    protected void convert(e helper, ProfessionalBean item, int position) {
        CircleImageView cImg = helper.a(R.id.civ_header);
        // The layout must place civ_header directly inside a LinearLayout, or this cast throws.
        LinearLayout llParent = (LinearLayout) cImg.getParent();
        XUtils.setHeadImg(helper.c(R.id.civ_header), item.headimg);
        helper.a(R.id.tv_title, (CharSequence) item.name);
        // Three columns: left, centre and right aligned
        switch (position % 3) {
            // The column comes from position % 3, which counts every row of the list. For example,
            // position 4 gives 1, so the fifth cell is centred.
            case 0: {
                llParent.setPadding(s.a(10.0F), 0, 0, 0);
                llParent.setGravity(Gravity.LEFT);
                break;
            }
            case 1: {
                // Zero padding is set explicitly so that a reused view loses any padding left over
                // from a left or right column.
                llParent.setPadding(0, 0, 0, 0);
                llParent.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            }
            case 2: {
                llParent.setPadding(0, 0, s.a(10.0F), 0);
                llParent.setGravity(Gravity.RIGHT);
                break;
            }
        }
    }
}
