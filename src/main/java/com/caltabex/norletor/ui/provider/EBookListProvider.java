/*
 * Binds a titled section whose RecyclerView lays out e-books in a two-column grid. Each bind turns
 * the item into a string via i.a and l.a. All work is skipped when that string equals the previous
 * one and the row's list still holds this provider's adapter. Otherwise the new string is
 * recorded, the "查看更多" (see more) link and arrow get this provider as click listener, and the
 * adapter is built if needed before being refreshed with item.data. The class is abstract and also
 * receives grid item clicks, which SelfProvider forwards through setOnItemClickListener.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.ui.provider.find.FindEBookItem;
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
import com.fast.library.utils.s;

public abstract class EBookListProvider extends c<FindEBookItem> implements View.OnClickListener, c.a_2<b> {
    /**
     * String form of the last item bound. A single field is shared by every row this provider
     * binds, so it only detects a repeat of the most recent bind.
     */
    private String oldData;
    /**
     * The one grid adapter this provider holds. A row whose list holds a different adapter gets a
     * new one, which then replaces this reference.
     */
    private g mAdapter;
    private boolean isShowMore = false;
    private String title = "";

    public EBookListProvider(boolean isShowMore, String title) {
        this.isShowMore = isShowMore;
        // A title that q.b rejects leaves the empty-string default in place.
        if (q.b(title)) {
            this.title = title;
        }
    }

    public EBookListProvider(boolean isShowMore) {
        // Delegates with a null title, which the constructor above stores only if q.b accepts it.
        this(isShowMore, null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }

    @Override
    protected void convert(e holder, FindEBookItem item, int position) {
        if (item == null || item.data == null)
            return;
        String json = l.a(i.a(item));
        RecyclerView rvItems = (RecyclerView) holder.a(R.id.rv_items);
        if (q.a(json, oldData) && mAdapter != null && rvItems.getAdapter() == mAdapter)
            return;
        else
            oldData = json;
        // These header bindings run only when the item changed, so an early return keeps whatever
        // the row already shows.
        holder.a(R.id.tv_template_subtitle, isShowMore);
        holder.a(R.id.tv_template_subtitle, "查看更多");
        holder.a(R.id.tv_template_subtitle, this);
        holder.a(R.id.iv_template_arrow, this);
        // Built whenever the row's list does not hold this provider's adapter.
        if (mAdapter == null || rvItems.getAdapter() != mAdapter) {
            // Because initUI only sets the title, the title text is refreshed only when a new
            // adapter is built.
            initUI(holder);
            mAdapter = getAdapter(rvItems);
            rvItems.setNestedScrollingEnabled(false);
            rvItems.setAdapter(mAdapter);
        }
        mAdapter.refresh(item.data);
    }

    public g getAdapter(RecyclerView rvItems) {
        g adapter = new g(new Items());
        SelfProvider provider = new SelfProvider();
        provider.setOnItemClickListener(this);
        adapter.register(EBookBean.class, provider);
        GridLayoutManager manager = new GridLayoutManager(rvItems.getContext(), 2);
        // Removing before adding keeps a single copy of the shared decoration when the same
        // RecyclerView is set up again.
        rvItems.removeItemDecoration(gridEmptySpacingDecoration);
        rvItems.addItemDecoration(gridEmptySpacingDecoration);
        rvItems.setLayoutManager(manager);
        return adapter;
    }

    public void initUI(e holder) {
        d.a(getTitleView(holder), this.title);
    }

    public TextView getTitleView(e holder) {
        return holder.b(R.id.tv_template_name);
    }

    /**
     * One decoration instance per provider, reused for every grid it sets up.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration =
            new com.fast.library.Adapter.divider.a_2(2, s.a(10.0F), true);

    private class SelfProvider extends c<EBookBean> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_ebook_list;
        }

        @Override
        protected void convert(e holder, EBookBean item, int position) {
            holder.a(R.id.iv_pic, XUtils.getImg(item.coverImg));
            holder.a(R.id.tv_title, item.title);
        }
    }
}
