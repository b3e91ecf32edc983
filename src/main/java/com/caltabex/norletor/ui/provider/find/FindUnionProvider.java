/*
 * Fills in the BoxProvider hooks for the union-course box. The "more" action runs the base
 * behaviour and then opens the union route. Entries appear in a horizontal child list with a
 * white, dp_15 decoration. Each course is rendered by the nested SelfProvider, and clicking one
 * opens keli detail by the course id.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.divider.d;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

public class FindUnionProvider extends BoxProvider<FindUnionItem, UnionCourseItem.UnionCourse> {
    @Override
    public void setMoreClick(ActivityFrame context, FindUnionItem item, int position) {
        // The base implementation runs first, then startUnion is called with the same activity.
        super.setMoreClick(context, item, position);
        RouterHelper.startUnion(context);
    }

    public FindUnionProvider(ActivityFrame context) {
        super(context);
    }

    @Override
    public int setOrientationMode() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        // These are the same values the shop and teacher providers use, only with b called before
        // d.
        return new d.a_2(context)
                .b(R.color.white)
                .d(R.dimen.dp_15)
                .c();
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<UnionCourseItem.UnionCourse> adapter) {
        SelfProvider bannerProvider = new SelfProvider();
        bannerProvider.setOnItemClickListener(new c.a_2<b>() {
            @Override
            public void onItemClick(int position, final b data) {
                // Only UnionCourse data is routed; any other b reaching the listener is ignored.
                if (data instanceof UnionCourseItem.UnionCourse) {
                    UnionCourseItem.UnionCourse unionCourse = (UnionCourseItem.UnionCourse) data;
                    RouterHelper.startKeliDetail(activity, unionCourse.id);
                }
            }
        });
        // Registering against UnionCourse.class is what binds the courses in the child adapter to
        // SelfProvider.
        adapter.register(UnionCourseItem.UnionCourse.class, bannerProvider);
    }

    private class SelfProvider extends c<UnionCourseItem.UnionCourse> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_find_union;
        }

        @Override
        protected void convert(e holder, UnionCourseItem.UnionCourse data, int position) {
            holder.a(R.id.tv_name, (CharSequence) data.title);
            XUtils.setNormalImg(holder.c(R.id.iv_img), data.coverImg);

            RelativeLayout imgRc = (RelativeLayout) holder.a(R.id.rc_img);
            View llRoot = holder.a(R.id.ll_root);
            // two items per screen width with three 15dp gaps
            int width = (s.a() - s.a(15.0F) * 3) / 2;
            // Unlike the shop row, imgRc receives width once here, through the two-argument s.a.
            s.a(imgRc, width);
            s.a(llRoot, width);
        }
    }

}
