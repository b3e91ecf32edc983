/*
 * Binds the "最新课例" row: a header with a tappable "查看更多" subtitle and arrow, above a vertical list
 * of UnionCourse entries separated by dividers. convert stores the item as a string in a tag on
 * the row's RecyclerView and refreshes only when that string changes. On the first bind of each
 * view, getAdapter creates the adapter, divider and layout manager, and initUI fills and wires the
 * header. Course rows are drawn by the inner CourseProvider, which hands taps back to this
 * provider's onItemClick.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.UnionCourseItem;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.q;

/**
 * Abstract: subclasses implement onClick for the "查看更多" header and onItemClick for course rows.
 * Each bound row keeps its own adapter and the data it last showed.
 */
public abstract class UnionCourseProvider extends c<UnionCourseItem> implements View.OnClickListener, c.a_2<b> {

    @Override
    protected void convert(e holder, UnionCourseItem item, int position) {

        if (item == null || item.beans == null) {
            return;
        }

        // The list is refreshed only when this string differs, under q.a, from the one this row last showed.
        String data = l.a(i.a(item));
        RecyclerView view = holder.a(R.id.rv_items);
        // getTag returns null before a view's first bind, so the first item is checked against
        // null.
        if (!q.a(data, (String) view.getTag(R.id.rv_items))) {
            view.setTag(R.id.rv_items, data);
            // getAdapter runs only while this view has no adapter, so its divider is added to
            // each view only once.
            if (view.getAdapter() == null) {
                initUI(holder);
                g adapter = getAdapter(view);
                view.setNestedScrollingEnabled(false);
                view.setAdapter(adapter);
            }
            ((g) view.getAdapter()).refresh(item.beans);
        }

    }

    public g getAdapter(RecyclerView view) {

        g adapter = new g(new Items());
        CourseProvider provider = new CourseProvider();
        provider.setOnItemClickListener(this);
        adapter.register(UnionCourseItem.UnionCourse.class, provider);
        view.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(view.getContext()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));//默认为纵向列表

        return adapter;
    }

    public void initUI(final e holder) {

        d.a(getTitleView(holder), "最新课例");
        d.a(getSubTitleView(holder), "查看更多");
        d.a(getArrowView(holder));
        d.b(getSubTitleView(holder));
        // Subtitle and arrow both route to the same onClick; a subclass can tell them apart by
        // view id.
        holder.a(R.id.tv_template_subtitle, this);
        holder.a(R.id.iv_template_arrow, this);
    }

    public TextView getTitleView(e holder) {

        return holder.b(R.id.tv_template_name);
    }

    public TextView getSubTitleView(e holder) {

        return holder.b(R.id.tv_template_subtitle);
    }

    public ImageView getArrowView(e holder) {

        return holder.c(R.id.iv_template_arrow);
    }

    @Override
    protected int getItemLayoutId() {

        return R.layout.item_two_list_template;
    }


    private class CourseProvider extends c<UnionCourseItem.UnionCourse> {


        @Override
        protected void convert(e holder, UnionCourseItem.UnionCourse course, int position) {

            holder.a(R.id.tv_title, course.title);
            // School and author are joined by two spaces; a null field shows as the text "null".
            holder.a(R.id.tv_name, course.unionSchool+"  "+course.author);
            XUtils.setNormalImg(holder.c(R.id.iv_img),course.coverImg);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_my_collect;
        }
    }
}
