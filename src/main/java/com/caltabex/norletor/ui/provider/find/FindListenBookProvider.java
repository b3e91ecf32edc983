/*
 * Shows the listen-book box as a four-column grid of BookBean cards, where the more link reloads
 * the box in place instead of opening a page. It overrides the adapter form of setMoreClick, asks
 * Api for a recommendation list, picks up to four entries and refreshes the clicked row's child
 * adapter. A card click opens the book detail page using the book's id and getXmlyLink().
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.n;
import com.fast.library.utils.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发现页：听书
 */

public class FindListenBookProvider extends BoxProvider<FindListenerBookItem, BookBean> {
    /**
     * Records the indexes already picked from the current result; it is cleared on each success,
     * so picks never carry over between refreshes.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private boolean lock = false; //防止多点触发/重复请求 网络锁

    public FindListenBookProvider(ActivityFrame activity) {
        super(activity);
    }

    @Override
    public void setMoreClick(ActivityFrame mContext, g adapter, FindListenerBookItem item, final int position) {
        super.setMoreClick(mContext, adapter, item, position);

        // lock is set in onStart and cleared in onFinish, so clicks made while a request is
        // running return at once; as a provider field it covers every row this provider binds.
        if (lock) return;

        Api.get().bookRecomment("", new f<ArrayList<BookBean>>() {
            @Override
            public void onStart() {
                lock = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                lock = false;
            }

            @Override
            public void onSuccess(ArrayList<BookBean> data) {
                ArrayList<BookBean> lists = new ArrayList<>();
                map.clear();
                // With more than four results, indexes from n.a(data.size() - 1) are kept only if
                // not yet in map, and the loop repeats until four distinct positions are
                // collected; with four or fewer, all are shown. For example, 10 results give 4
                // distinct entries and 3 results give all 3.
                if (data.size() > 4) {
                    for (; lists.size() < 4; ) {
                        //不重复的数  且不与之前的重复
                        int index = n.a(data.size() - 1);
                        if (!map.containsKey(index)) {
                            map.put(index, index);
                            lists.add(data.get(index));
                        }
                    }
                } else {
                    lists.addAll(data);
                }
                // adapter is the child adapter captured by the base's click listener, so only the
                // clicked row's grid changes; item.data itself is not updated.
                adapter.refresh(lists);
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
       return com.fast.library.Adapter.divider.b.a(s.a(10.0F)).a(false);
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<BookBean> adapter) {
        SelfProvider childProvider = new SelfProvider();
        childProvider.setOnItemClickListener(new c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                if (item instanceof BookBean) {
                    BookBean item1 = (BookBean) item;
                    RouterHelper.startBookDetail(activity, item1.id, item1.getXmlyLink());
                }
            }
        });

        adapter.register(BookBean.class, childProvider);
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager(ActivityFrame mContext) {
       // Four columns match the four entries each refresh picks.
       return new GridLayoutManager(mContext, 4);
    }

    private class SelfProvider extends c<BookBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_find_book;
        }

        @Override
        protected void convert(e helper, BookBean item, int position) {
            XUtils.setNormalImg(helper.c(R.id.iv_img), item.coverImg);
            helper.a(R.id.tv_name, item.title);
        }


    }
}
