/*
 * Binds a deprecated section titled "精彩会议" (featured meetings) that lays out CourseBean entries
 * from item.beans in a two-column grid, using StudyProvider for the cells. Header wiring lives in
 * initUI, so the title, subtitle, arrow and their click listener are set only when the adapter is
 * rebuilt. The grid itself is refreshed on every bind whose item string differs from oldData.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.ui.item.FindMeetRemmandItem;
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

@Deprecated
public abstract class FindMeetProvider extends c<FindMeetRemmandItem> implements View.OnClickListener, c.a_2<b> {
    /**
     * String form of the last item bound. One field serves every row this provider binds.
     */
    private String oldData;
    private g mAdapter;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }

    @Override
    protected void convert(e holder, FindMeetRemmandItem item, int position) {
        if (item == null || item.beans == null)
            return;
        // An item whose json equals oldData leaves the grid as it is while the grid still shows
        // this provider's adapter. Otherwise oldData is replaced before the views are touched.
        String json = l.a(i.a(item));
        RecyclerView rvItems = (RecyclerView) holder.a(R.id.rv_items);
        if (q.a(json, oldData) && mAdapter != null && rvItems.getAdapter() == mAdapter)
            return;
        else
            oldData = json;
        // The adapter and header wiring happen on the first bind, and again whenever the row's
        // grid does not hold this provider's adapter.
        if (mAdapter == null || rvItems.getAdapter() != mAdapter) {
            initUI(holder);
            mAdapter = getAdapter(rvItems);
            rvItems.setNestedScrollingEnabled(false);
            rvItems.setAdapter(mAdapter);
        }
        // Runs for every changed item, even when the adapter was kept, so new beans reach the
        // existing grid.
        mAdapter.refresh(item.beans);
    }

    public g getAdapter(RecyclerView rvItems) {
        g adapter = new g(new Items());
        StudyProvider provider = new StudyProvider();
        // Grid item clicks are forwarded to this provider.
        provider.setOnItemClickListener(this);
        adapter.register(CourseBean.class, provider);
        GridLayoutManager manager = new GridLayoutManager(rvItems.getContext(), 2);
        // Removing first keeps a single copy of the shared decoration when the same RecyclerView
        // is set up again.
        rvItems.removeItemDecoration(gridEmptySpacingDecoration);
        rvItems.addItemDecoration(gridEmptySpacingDecoration);
        rvItems.setLayoutManager(manager);
        return adapter;
    }

    public void initUI(e holder) {
        // Sets the fixed title and see-more text, passes the arrow to d.a and the subtitle to d.b,
        // and makes this provider the click listener of both. A row that keeps its adapter skips
        // this and keeps the earlier bindings.
        d.a(getTitleView(holder), "精彩会议");
        d.a(getSubTitleView(holder), "查看更多");
        d.a(getArrowView(holder));
        d.b(getSubTitleView(holder));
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

    /**
     * Created once per provider and added to each grid it sets up.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration =
            new com.fast.library.Adapter.divider.a_2(2, s.a(10.0F), true);
}
