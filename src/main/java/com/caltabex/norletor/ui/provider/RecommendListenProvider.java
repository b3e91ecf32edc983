/*
 * Binds a book-listening block with the same nested-list pattern: a title, a "see more" subtitle
 * controlled by a flag, and a two-column grid of BookBean rows drawn by BookProvider. The
 * constructor fixes the flag and can override the default title. The class serves as the click
 * listener for the subtitle, the arrow and the inner items, but defines no onClick, so a concrete
 * subclass must supply the handling.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.ui.item.ListenRemmandItem;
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

public abstract class RecommendListenProvider extends c<ListenRemmandItem> implements View.OnClickListener, c.a_2<b> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }

    /**
     * The provider's single adapter, compared with the list's current adapter to decide whether
     * setup is needed.
     */
    private g mAdapter;
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration = new com.fast.library.Adapter.divider.a_2(2, s.a(10.0F), true);

    private String oldData;//新老数据判断
    /**
     * Fixed at construction and passed to the subtitle view on every bind that does not return
     * early.
     */
    private boolean isShowMore = false;//是否显示更多
    /**
     * Default label, replaced only when the constructor's title passes q.b; the one-argument
     * constructor passes null, so it keeps this default.
     */
    private String title = "精选听书";

    /**
     * @param isShowMore 是否显示更多
     */
    public RecommendListenProvider(boolean isShowMore) {
        this(isShowMore, null);
    }

    /**
     * @param isShowMore 是否显示更多
     * @param title      自定title
     */
    public RecommendListenProvider(boolean isShowMore, String title) {
        this.isShowMore = isShowMore;
        if (q.b(title)) {
            this.title = title;
        }
    }

    @Override
    protected void convert(e helper, ListenRemmandItem item, int position) {
        if (item == null || item.beans == null) {
            return;
        }
        String value = l.a(i.a(item));
        RecyclerView rvFindList = helper.a(R.id.rv_items);
        boolean needsSetup = mAdapter == null || rvFindList.getAdapter() != mAdapter;
        if (needsSetup || !q.a((CharSequence) value, (CharSequence) oldData)) {
            oldData = value;

            // The subtitle text and the click targets are reapplied only when setup is needed or
            // the data string changed; an unchanged rebind keeps whatever was set before.
            helper.a(R.id.tv_template_subtitle, isShowMore);
            helper.a(R.id.tv_template_subtitle, (CharSequence) "查看更多");
            helper.a(R.id.tv_template_subtitle, this);
            helper.a(R.id.iv_template_arrow, this);

            if (needsSetup) {
                // initUI runs whenever the row's list does not hold this provider's adapter.
                initUI(helper);
                mAdapter = getAdapter(rvFindList);
                rvFindList.setNestedScrollingEnabled(false);
                rvFindList.setAdapter(mAdapter);
            }
            // The refresh runs after any setup, so a newly created adapter also receives the
            // beans.
            mAdapter.refresh(item.beans);
        }
    }

    public g getAdapter(RecyclerView recyclerView) {
        final g adapter = new g(new Items());

        BookProvider bookProvider = new BookProvider();
        bookProvider.setOnItemClickListener(this);
        adapter.register(BookBean.class, bookProvider);

        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        // Removing the decoration before adding it keeps a list that is set up more than once from
        // getting double spacing.
        recyclerView.removeItemDecoration(gridEmptySpacingDecoration);
        recyclerView.addItemDecoration(gridEmptySpacingDecoration);
        recyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    public void initUI(e helper) {
        d.a(getTitleView(helper), title);
    }

    public TextView getTitleView(e helper) {
        return helper.b(R.id.tv_template_name);
    }
}
