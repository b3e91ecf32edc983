/*
 * Shows the meeting box as a vertical list in which each row binds a title, a start-to-end range
 * and a cover image; with no layout manager override, the base's vertical LinearLayoutManager is
 * used. The more link opens the meeting list, and a row click opens that meeting's detail page by
 * id.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.q;

/**
 * 会议
 */
public class FindMeettingProvider extends BoxProvider<FindMeettingItem, MeetBean> {

    public FindMeettingProvider(ActivityFrame activity) {
        super(activity);
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<MeetBean> adapter) {
        SelfProvider childProvider = new SelfProvider();

        childProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {

                if (item instanceof MeetBean) {
                    MeetBean item1 = (MeetBean) item;
                    RouterHelper.startMeetingDetail(activity, item1.id);
                }

            }
        });
        adapter.register(MeetBean.class, childProvider);
    }

    @Override
    public void setMoreClick(ActivityFrame mContext, FindMeettingItem item, int position) {
        super.setMoreClick(mContext, item, position);
        
        RouterHelper.startMeeting(mContext);
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
       return new com.fast.library.Adapter.divider.c.a_2(context)
                .d(R.dimen.dp_10)
                .b(R.color.white)
                .c();
    }

    private class SelfProvider extends c<MeetBean>{
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_every_day_meetting;
        }

        @Override
        protected void convert(e helper, MeetBean item, int position) {
            helper.a(R.id.tv_name, item.title);
            // Both ends go through convertTime and are joined by " ~ ", so an empty time leaves
            // that side of the range blank.
            helper.a(R.id.tv_time, convertTime(item.startTime) + " ~ " + convertTime(item.endTime));
            helper.a(R.id.ivCover, XUtils.getImg(item.coverImg));
        }

        private String convertTime(String time) {

            // Returns an empty string when q.a(time) is true; otherwise only the text before the
            // first T is kept, and only when that T is past index 0.
            if (q.a(time)) return "";
            //只保留 "T" 之前的日期部分

            int index = time.indexOf("T");
            // For example, a T at index 10 returns the first 10 characters; a string with no T, or
            // one that starts with T, is returned whole.
            if (index > 0) {
                return time.substring(0, index);
            }

            return  time;

        }

    }
}
