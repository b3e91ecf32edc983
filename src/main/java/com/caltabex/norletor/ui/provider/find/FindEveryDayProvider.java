/*
 * Shows the daily box as a vertical list of titles; with no layout manager override, the base
 * falls back to a vertical LinearLayoutManager. The more link opens the new-knowledge page, while
 * a row click does not navigate and only hands the key SELECTED_POST and the row position to
 * com.fast.frame.a.b.a.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;

/**
 * 每日新知
 */
public class FindEveryDayProvider extends BoxProvider<FindEveryDayItem, DailyBean> {

    public FindEveryDayProvider(ActivityFrame activity) {
        super(activity);
    }

    @Override
    public void setMoreClick(ActivityFrame mContext, FindEveryDayItem item, int position) {
        super.setMoreClick(mContext, item, position);
        RouterHelper.startNewKnowledge(mContext);
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<DailyBean> adapter) {
        SelfProvider childProvider = new SelfProvider();

        childProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                // The position is the row's index within this box's child list; the DailyBean
                // itself is not passed on.
                com.fast.frame.a.b.a("SELECTED_POST", position);
            }
        });

        adapter.register(DailyBean.class, childProvider);
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        return new com.fast.library.Adapter.divider.c.a_2(context)
                .d(R.dimen.dp_10)
                .b(R.color.white)
                .c();
    }

    private class SelfProvider extends com.fast.library.Adapter.multi.c<DailyBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_every_day_news_one;
        }

        @Override
        protected void convert(e helper, DailyBean item, int position) {

            // Only the title is bound for each row.
            helper.a(R.id.tv_name, item.title);

        }

    }
}
