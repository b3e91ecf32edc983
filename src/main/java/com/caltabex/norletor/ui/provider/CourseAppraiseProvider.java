/*
 * Renders a titled review section whose body is a nested RecyclerView. convert sets the header,
 * including a subtitle that holds the review count. It then builds a new inner adapter that
 * renders each CourseAppraiseBean with CourseAppraiseItemProvider and refreshes it with the item's
 * beans. Taps on the subtitle or the arrow reach onClick.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseAppraiseBean;
import com.caltabex.norletor.ui.item.CourseAppraiseItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

public class CourseAppraiseProvider extends c<CourseAppraiseItem> implements View.OnClickListener {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }

    @Override
    protected void convert(e helper, CourseAppraiseItem item, int position) {
        RecyclerView rvItems = (RecyclerView) helper.a(R.id.rv_items);
        g adapter = getAdapter(rvItems);

        helper.d(R.id.iv_template_arrow);
        helper.d(R.id.tv_template_subtitle);
        helper.a(R.id.tv_template_name, "用户评价");
        // The provider itself serves as the View.OnClickListener for both the subtitle and the
        // arrow.
        helper.a(R.id.tv_template_subtitle, this);
        helper.a(R.id.iv_template_arrow, this);


        helper.a(R.id.tv_template_subtitle, XUtils.stringFormat(R.string.all_course_appraise, item.beans.size()));

        // Nested scrolling is off so the inner list does not scroll by itself inside the outer
        // one.
        rvItems.setNestedScrollingEnabled(false);
        rvItems.setAdapter(adapter);

        adapter.refresh(item.beans);
    }

    public g getAdapter(RecyclerView rvItems) {
        g adapter = new g(new Items());
        adapter.register(CourseAppraiseBean.class, new CourseAppraiseItemProvider());

        LinearLayoutManager lm = new LinearLayoutManager(rvItems.getContext());
        // A layout manager is present only after an earlier bind, so the divider is added once and
        // a reused row does not pile up dividers.
        if (rvItems.getLayoutManager() == null) {
            rvItems.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(rvItems.getContext())
                    .d(R.dimen.dp_0_1)
                    .b(R.color.line)
                    .a(s.a(10.0F), 0)
                    .c());
        }
        rvItems.setLayoutManager(lm);
        return adapter;
    }


    @Override
    public void onClick(View v) {
        com.fast.frame.a.b.a("ALL_COURSE_APPRAISE");
    }
}
