/*
 * Binds a row that shows the title "推荐名师" over a three-column grid of ProfessionalBean entries.
 * convert turns the item into a string with i.a and l.a and keeps it in oldData. The grid is
 * rebuilt through initUI and getAdapter only when the row's RecyclerView does not hold mAdapter.
 * Otherwise the items are refreshed only when that string no longer passes q.a against oldData.
 * Each inner ReTeacherProvider gets this provider as its click listener, so taps on grid cells
 * reach the c.a_2 callback that subclasses supply. mAdapter and oldData are shared by every row
 * this provider binds.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.ui.item.RecommendTeacherItem;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public abstract class RecommendTeacherProvider extends c<RecommendTeacherItem> implements c.a_2<b> {

    /**
     * Column count given to the GridLayoutManager in getAdapter.
     */
    private static final int COUNT = 3;
    /**
     * Last bound item as a string; a single shared value, so two rows bound in turn with different
     * data each count as changed.
     */
    private String oldData;
    /**
     * The one adapter kept across binds; it is replaced whenever the row's list holds a different
     * adapter or none.
     */
    private g mAdapter;
    /**
     * Created once per provider, so getAdapter can remove this same instance before adding it and
     * never stacks it on one view.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration = com.fast.library.Adapter.divider.b.a(s.a(10f)).a(true);

    @Override
    protected void convert(e holder, RecommendTeacherItem item, int position) {

        // An item without beans leaves whatever the row showed before.
        if (item == null || item.beans == null) {
            return;
        }

        String data = l.a(i.a(item));
        RecyclerView view = holder.a(R.id.rv_items);
        boolean needsSetup = mAdapter == null || view.getAdapter() != mAdapter;
        if (needsSetup || !q.a(data, oldData)) {
            oldData = data;
            // Title, adapter and layout manager are set up whenever the row's list does not hold
            // this provider's adapter; later changes only refresh the items.
            if (needsSetup) {
                initUI(holder);
                mAdapter = getAdapter(view);
                view.setNestedScrollingEnabled(false);
                view.setAdapter(mAdapter);
            }
            // Runs after setAdapter on a fresh setup, so the beans land in the adapter the view
            // now shows.
            mAdapter.refresh(item.beans);
        }

    }

    public g getAdapter(RecyclerView view) {

        g adapter = new g(new Items());
        ReTeacherProvider provider = new ReTeacherProvider();
        provider.setOnItemClickListener(this);
        adapter.register(ProfessionalBean.class, provider);

        //间距10dp，3列
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), COUNT);
        view.removeItemDecoration(gridEmptySpacingDecoration);//避免重复添加
        view.addItemDecoration(gridEmptySpacingDecoration);
        view.setLayoutManager(manager);

        return adapter;
    }

    public void initUI(final e holder) {

        d.a(getTitleView(holder), "推荐名师");
    }

    public TextView getTitleView(e holder) {

        return holder.b(R.id.tv_template_name);
    }

    @Override
    protected int getItemLayoutId() {

        return R.layout.item_two_list_template;
    }
}
