/*
 * Shows a paged message list under a titled bar with a back button. Refresh loads the first page
 * and replaces the list; load-more appends the next page, and both share mRequest for the page
 * position. Tapping a system message opens a live meeting or course detail (after fetching the
 * course), a meeting detail, or a web page, depending on its jump fields.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.MessageBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.MessageProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;

public class FragmentMessage extends FragmentBindList {
    /**
     * The paging position shared by onRefresh and onLoadMore. It is built when the fragment object
     * is created, using the getHttpTaskKey() value at that point.
     */
    private PageRequest mRequest = new PageRequest(getHttpTaskKey());

    @Override
    public String bindTitleBarText() {
        return "消息中心";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * Besides building the adapter, this installs the row click listener and the divider on
     * mRecyclerView, so mRecyclerView must already exist when it is called.
     */
    @Override
    public g getAdapter() {
        g ada = new g(new Items());
        MessageProvider provider = new MessageProvider();
        provider.registerItem(new MessageProvider.SystemView())
                .registerItem(new MessageProvider.FloorStarView())
                .registerItem(new MessageProvider.EturnFloorView())
                .registerItem(new MessageProvider.PostStarView())
                .registerItem(new MessageProvider.ReturnFloorView())
                .registerItem(new MessageProvider.ExpertDymaincView());

        ada.register(MessageBean.class, provider);
        ada.register(LineTenItem.class, new LineTenProvider());

        mRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Null entries and rows that are not MessageBean, such as LineTenItem rows, are
                // ignored.
                Object object = mAdapter.getData().get(position);
                if (object == null || !(object instanceof MessageBean))
                    return;
                MessageBean messageBean = (MessageBean) object;
                // Only messages that pass the SYSTEM check navigate. INNER jumps open a course or
                // meeting by jumpId, OUTER jumps open jumpUrl with an empty title, and any other
                // combination does nothing.
                if (q.a("SYSTEM", messageBean.type)) {
                    if (q.a("INNER", messageBean.jumpType)) {
                        if (q.a("COURSE", messageBean.jumpInnerType)) {
                            // A course jump first fetches the course. An isMeeting value of 1
                            // opens the live meeting, and any other value opens course detail.
                            // Only success is handled here, so a failed fetch opens nothing from
                            // this listener.
                            Api.get().courseDetail(m.a(messageBean.jumpId), new f<CourseBean>() {
                                public void onSuccess(CourseBean courseBean) {
                                    if (courseBean.isMeeting == 1) {
                                        //跳转直播
                                        RouterHelper.startOnlineMeeting(activity(), courseBean.id);
                                    } else {
                                        RouterHelper.startCourseDetail(activity(), courseBean.id);
                                    }
                                }
                            });
                        } else if (q.a("MEETING", messageBean.jumpInnerType)) {
                            RouterHelper.startMeetingDetail(activity(), m.a(messageBean.jumpId));
                        }
                    } else if (q.a("OUTER", messageBean.jumpType)) {
                        RouterHelper.startWeb(activity(), "", messageBean.jumpUrl);
                    }
                }
            }
        });

        mRecyclerView.addItemDecoration(
                new c.a(activity())
                        .d(R.dimen.dp_0_1)
                        .b(R.color.line)
                        .b(R.dimen.dp_15, R.dimen.dp_15)
                        .a()
                        .c());

        return ada;
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().messageList(mRequest, new f<ArrayList<MessageBean>>() {
            public void onStart() {
                firstLoading();
            }

            public void onError(int status, String message) {
                firstLoadEmpty(message);
            }

            public void onSuccess(ArrayList<MessageBean> object) {
                if (object.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                    return;
                }

                // The returned page's size, passed to XUtils.hasMoreData, decides whether
                // load-more stays available.
                mAdapter.refresh(object);
                loadSuccess(XUtils.hasMoreData(object.size()));
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(0xffffffff);
    }

    /**
     * Left empty because row taps are handled by the swipe item listener set in getAdapter().
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore() {
        // Advances mRequest before fetching, so each load-more requests the page after the last
        // one requested.
        mRequest.nextPage();
        Api.get().messageList(mRequest, new f<ArrayList<MessageBean>>() {
            public void onStart() {
                showLoading(false);
            }

            public void onError(int status, String message) {
                // The failure is passed to roll() on the request, pairing with the nextPage() that
                // started this load, before the error is shown on the list.
                mRequest.roll();
                mRecyclerView.loadMoreError(status, message);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            public void onSuccess(ArrayList<MessageBean> object) {
                // An empty page adds nothing but still reaches loadSuccess with size zero, which
                // decides whether loading continues.
                if (!object.isEmpty()) {
                    mAdapter.addAll(object);
                }

                loadSuccess(XUtils.hasMoreData(object.size()));
            }
        });
    }
}
