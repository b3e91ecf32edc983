/*
 * Renders a deprecated, abstract header-plus-grid section: a title row built by initUI and a
 * two-column RecyclerView of CourseBean entries. Each entry is drawn by StudyProvider with this
 * provider as its item-click listener. convert serializes the item through i.a and l.a and
 * compares the result with the last text it stored, so a rebind with unchanged content does
 * nothing. The adapter lives in a field, so one provider instance shares one adapter, and a
 * RecyclerView that does not hold it is set up again and takes it over. Concrete subclasses must
 * supply onClick, which the subtitle and arrow use.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.ui.item.JingXuanItem;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.i;
import com.fast.library.utils.l;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

@Deprecated
public abstract class JingXuanProvider extends c<JingXuanItem> implements View.OnClickListener, c.a_2<com.fast.library.Adapter.multi.b> {
    /**
     * Shared by every row this provider binds; null until the first setup.
     */
    private g mAdapter;
    /**
     * Serialized form of the last item handed to the adapter; it is updated on every setup and on
     * every content change.
     */
    private String oldData;
    /**
     * Two columns spaced by s.a(10.0F). A single instance is kept so getAdapter can remove it
     * before adding it, and a RecyclerView never holds it twice.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration = new com.fast.library.Adapter.divider.a_2(2, s.a(10.0F), true);

    @Override
    protected void convert(e holder, JingXuanItem item, int position) {
        if (item == null || item.beans == null)
            return;
        String newData = l.a(i.a(item));
        RecyclerView rv_items = (RecyclerView) holder.a(R.id.rv_items);
        // True on the first bind and whenever this row's RecyclerView carries an adapter other
        // than the shared one, for example a view bound for the first time.
        boolean needsSetup = mAdapter == null || rv_items.getAdapter() != mAdapter;
        //防止首页刷新数据重复添加
        if (needsSetup || !q.a((CharSequence) newData, (CharSequence) oldData)) {
            oldData = newData;
            // A view that does not yet carry this provider's adapter gets the header set up and an
            // adapter built and attached. Otherwise changes just refresh the list.
            if (needsSetup) {
                initUI(holder);
                mAdapter = getAdapter(rv_items);
                rv_items.setNestedScrollingEnabled(false);
                rv_items.setAdapter(mAdapter);
            }
            mAdapter.refresh(item.beans);
        }
    }

    /**
     * Builds a new adapter and, as a side effect, gives rv_items a two-column GridLayoutManager
     * and the spacing decoration. The caller must still attach the returned adapter.
     */
    public g getAdapter(RecyclerView rv_items) {
        g mAdapter = new g(new Items());
        StudyProvider courseProvider = new StudyProvider();
        courseProvider.setOnItemClickListener(this);
        mAdapter.register(CourseBean.class, courseProvider);
        GridLayoutManager layoutManager = new GridLayoutManager(rv_items.getContext(), 2);
        rv_items.removeItemDecoration(gridEmptySpacingDecoration);
        rv_items.addItemDecoration(gridEmptySpacingDecoration);
        rv_items.setLayoutManager(layoutManager);
        return mAdapter;
    }

    /**
     * Fills the header texts and routes subtitle and arrow clicks to this provider. It runs only
     * in the setup branch, so later binds of the same view keep this header.
     */
    public void initUI(e holder) {
        d.a(getTitleView(holder), "优课推荐");
        d.a(getSubTitleView(holder), "查看更多");
        d.a(new View[]{getArrowView(holder)});
        d.b(new View[]{getSubTitleView(holder)});
        holder.a(R.id.tv_template_subtitle, this);
        holder.a(R.id.iv_template_arrow, this);
    }

    /**
     * Lookups for the header views that initUI uses; a subclass may override them to point at
     * other views.
     */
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
}
