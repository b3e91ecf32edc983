/*
 * Fills in the BoxProvider hooks for the professional box. It shows entries in a horizontal child
 * list and uses the same dp_15 and white decoration chain as the shop box. It does not override
 * the more-click or parent-view hooks. The nested SelfProvider binds the head image, name and
 * saying of each entry, and clicking one opens professional detail by the bean's id.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.divider.d;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;

public class FindTeacherProvider extends BoxProvider<FindTeacherItem, ProfessionalBean> {
    public FindTeacherProvider(ActivityFrame context) {
        super(context);
    }


    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        return new d.a_2(context)
                .d(R.dimen.dp_15)
                .b(R.color.white)
                .c();
    }

    @Override
    public int setOrientationMode() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<ProfessionalBean> adapter) {
        SelfProvider bannerProvider = new SelfProvider();
        bannerProvider.setOnItemClickListener(new c.a_2<b>() {
            @Override
            public void onItemClick(int position, final b data) {
                // The click data arrives typed as b, so anything that is not a ProfessionalBean is
                // ignored rather than cast.
                if (data instanceof ProfessionalBean) {
                    ProfessionalBean bean = (ProfessionalBean) data;
                    RouterHelper.startProfessionalDetail(activity, bean.id);
                }
            }
        });
        // This registration is what makes the child adapter render ProfessionalBean entries
        // through SelfProvider.
        adapter.register(ProfessionalBean.class, bannerProvider);
    }

    private class SelfProvider extends c<ProfessionalBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_find_teacher;
        }

        @Override
        protected void convert(e holder, ProfessionalBean data, int position) {
            // This uses XUtils.setHeadImg rather than the setNormalImg used by the shop and union
            // rows.
            XUtils.setHeadImg(holder.c(R.id.civ_header), data.headimg);
            holder.a(R.id.tv_name, (CharSequence) data.name);
            holder.a(R.id.tv_desc, (CharSequence) data.saying);

        }
    }

}
