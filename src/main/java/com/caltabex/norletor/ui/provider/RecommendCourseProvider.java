/*
 * Binds a recommended-courses block: a title above a nested two-column RecyclerView whose adapter
 * holds CourseBean rows drawn by StudyProvider. The provider keeps one adapter and rebuilds it
 * only when the row's list is not holding it; otherwise it refreshes the contents only when the
 * string built from the item changes. The class is abstract and registers itself as the inner item
 * click listener, so a subclass supplies the c.a_2 handling.
 */
package com.caltabex.norletor.ui.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.ui.item.RecommendCourseItem;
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

public abstract class RecommendCourseProvider extends c<RecommendCourseItem> implements c.a_2<b> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_two_list_template;
    }

    /**
     * The provider's single adapter; convert compares it with the list's current adapter to spot a
     * new or reused list.
     */
    private g mAdapter;
    /**
     * One instance is kept so that getAdapter can remove it before adding it, which stops repeated
     * setup from stacking spacing.
     */
    private RecyclerView.ItemDecoration gridEmptySpacingDecoration = new com.fast.library.Adapter.divider.a_2(2, s.a(10.0F), true);

    /**
     * String built from the last bound item; when the new string matches it, the refresh is
     * skipped.
     */
    private String oldData;//新老数据判断

    @Override
    protected void convert(e helper, RecommendCourseItem item, int position) {
        // A null item or null beans returns before any adapter is created.
        if (item == null || item.beans == null) {
            return;
        }
        String value = l.a(i.a(item));
        RecyclerView rvFindList = helper.a(R.id.rv_items);
        boolean needsSetup = mAdapter == null || rvFindList.getAdapter() != mAdapter;
        // Rebinding the same item to the same list does nothing. A list that holds some other
        // adapter forces setup even when the string matches.
        if (needsSetup || !q.a((CharSequence) value, (CharSequence) oldData)) {
            oldData = value;

            // A row whose list does not hold this provider's adapter gets the title and a new
            // adapter; otherwise the adapter is only refreshed.
            if (needsSetup) {
                initUI(helper);
                mAdapter = getAdapter(rvFindList);
                rvFindList.setNestedScrollingEnabled(false);
                rvFindList.setAdapter(mAdapter);
            }
            mAdapter.refresh(item.beans);
        }
    }

    public g getAdapter(RecyclerView recyclerView) {
        final g adapter = new g(new Items());

        StudyProvider studyProvider = new StudyProvider();
        studyProvider.setOnItemClickListener(this);
        adapter.register(CourseBean.class, studyProvider);

        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        // Removing the decoration first stops it from being added twice when the same RecyclerView
        // is set up again.
        recyclerView.removeItemDecoration(gridEmptySpacingDecoration);
        recyclerView.addItemDecoration(gridEmptySpacingDecoration);
        recyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    /**
     * Public so that a subclass can replace the fixed title; getTitleView supplies the view that
     * is written.
     */
    public void initUI(e helper) {
        d.a(getTitleView(helper), "推荐课程");
    }

    public TextView getTitleView(e helper) {
        return helper.b(R.id.tv_template_name);
    }
}
