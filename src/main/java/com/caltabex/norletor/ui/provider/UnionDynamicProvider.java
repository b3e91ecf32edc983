/*
 * Renders one union-news row: a header with a title, a More label and an arrow, above a nested
 * RecyclerView that lists each NewsBean's title and creation time through NewsProvider. convert
 * serializes the item, and sets up or refills the inner list only when that text or the view's
 * adapter differs from what it last saw. Taps on the header's More views and clicks on news items
 * all go to this provider as their listener.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.NewsBean;
import com.caltabex.norletor.ui.item.UnionDynamicItem;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.d;
import com.fast.library.Adapter.multi.i;
import com.fast.library.Adapter.multi.k;
import com.fast.library.tools.e;
import com.fast.library.utils.j;
import com.fast.library.utils.n;
import com.fast.library.utils.t;

public abstract class UnionDynamicProvider extends c<UnionDynamicItem> implements View.OnClickListener,c.a_2<b> {

    /**
     * Inner adapter of the most recently rebuilt row; a recycled view holding a different adapter
     * fails the comparison in convert and is rebuilt.
     */
    private k mAdapter;

    /**
     * Serialized form of the last item pushed to an inner list, compared as text with each new
     * item.
     */
    private String oldData;

    @Override
    protected void convert(i holder, UnionDynamicItem data, int position) {
        // A null item or bean list leaves the row showing whatever it was last bound with.
        if (data == null || data.beans == null)
            return;

        // Only rebuild the list when the serialized item or the row differs from the last one shown
        String newData = n.a(j.a(data));
        RecyclerView recyclerView = holder.a(R.id.recycler_view);
        if (!t.a((CharSequence) newData, (CharSequence) oldData) || recyclerView.getAdapter() != mAdapter) {
            // Stored before rebuilding, so an unchanged item bound again to the same row skips all
            // the work below.
            oldData = newData;

            // Setup runs once per row view, not on every bind, because getAdapter adds a new
            // divider decoration on every call.
            if (recyclerView.getAdapter() == null) {
                initUI(holder);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(getAdapter(recyclerView));
            }
            // Read back from the view so a reused view keeps its existing adapter.
            mAdapter = (k) recyclerView.getAdapter();

            mAdapter.b(data.beans);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_projects;
    }

    /**
     * Builds an empty adapter with NewsProvider registered for NewsBean, then gives the view
     * dividers and a vertical LinearLayoutManager; the beans arrive later from convert.
     */
    public k getAdapter(RecyclerView recyclerView) {
        Items items = new Items();

        k adapter = new k<>(items);
        NewsProvider Newsprovider = new NewsProvider();
        Newsprovider.setOnItemClickListener(this);

        adapter.a(NewsBean.class,Newsprovider);
        recyclerView.addItemDecoration(new com.fast.library.Adapter.divider.j(
                recyclerView.getContext())
                .d(R.dimen.item_padding_default)
                .b(R.color.divider)
                .b(R.dimen.divider_height_default,
                        R.dimen.divider_inset_default).c());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView
                .getContext()));
        return adapter;
    }

    public void initUI(i holder) {
        e.a(this.getTitleView(holder), "联盟动态");
        e.a(this.getSubTitleView(holder), "More");
        e.a(this.getArrowView(holder));
        e.b(this.getSubTitleView(holder));

        // Both the More text and the arrow route taps to this provider's onClick.
        holder.a(R.id.tv_more, this);
        holder.a(R.id.iv_more, this);
    }

    public TextView getTitleView(i holder) {
        return holder.b(R.id.title);
    }

    public TextView getSubTitleView(i holder) {
        return holder.b(R.id.tv_more);
    }

    public ImageView getArrowView(i holder) {
        return holder.c(R.id.iv_more);
    }

    class NewsProvider extends c<NewsBean> {

        @Override
        protected void convert(i holder, NewsBean data, int position) {
            holder.a(R.id.tv_title, data.title);
            holder.a(R.id.tv_create_time, data.createTime);

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_union_news;
        }


    }
}
