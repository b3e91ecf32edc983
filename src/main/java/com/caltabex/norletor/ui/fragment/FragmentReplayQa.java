/*
 * Shows the question messages recorded for one file of a replay room in a divided list, 20 per
 * page. When the fragment is first shown, it takes the host ReplayDettRoomActivity and loads page
 * 1. An event carrying a file position switches the list to that file. Each load first calls
 * recordIn with the file's recordId and the user's name. It then uses the value read from that
 * response under "sign" to request the room's old "question" messages for the current page. Page 1
 * replaces the rows and later pages append to them.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.Live.HistoryMessageBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.OldMessageRequest;
import com.caltabex.norletor.common.request.RecordInRequest;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.activity.ReplayDettRoomActivity;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_empty)
public class FragmentReplayQa extends FragmentBindList {
    /**
     * Position in the activity's replay files list whose questions are shown; it stays 0 until an
     * event picks another file.
     */
    private int index = 0;
    /**
     * 1-based current page; onRefresh resets it to 1 and onLoadMore advances it before each
     * request.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Assigned in onFirstUserVisible; request dereferences it, so no request can run before the
     * fragment has been shown.
     */
    private ReplayDettRoomActivity activity;

    @Override
    protected void onFirstUserVisible() {
        activity = (ReplayDettRoomActivity) activity();
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * Dereferences mRecyclerView to add the divider, so that view must already exist whenever this
     * is called.
     */
    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(HistoryMessageBean.RowsDTO.class, new HistoryQa());
        mRecyclerView.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
                .d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        // The key must match the one FragmentReplayVideo.onItemClick posts. Index is stored, and
        // the list reloads from page 1 once the fragment has been shown.
        if (event.b.equals("REPLAY_VIDEO_POSITION")) {
            index = (Integer) event.a;
            if (activity != null) {
                onRefresh();
            }
        }
    }

    private void request(int index) {
        // Returns without any request when the activity has no replay bean or no files, or when
        // index is past the end, for example index 3 with three files.
        if (activity.getReplayVideoBean() == null || activity.getReplayVideoBean().files == null
                || index >= activity.getReplayVideoBean().files.size()) {
            return;
        }
        String recordId = activity.getReplayVideoBean().files.get(index).recordId;
        Api.get().recordIn(new RecordInRequest(recordId, UserHelper.getUser().getName()), new f<String>
                () {
            @Override
            public void onSuccess(String s) {
                // The second call depends on the first, because its sign argument comes from the
                // recordIn response, so every page load repeats both calls in this order.
                OldMessageRequest request = new OldMessageRequest(activity.getReplayVideoBean()
                        .roomId, "", "question", com.fast.library.utils.i.e(s, "sign"),
                        page, pageSize);
                Api.get().OldMessage(request, new f<String>() {
                    @Override
                    public void onSuccess(String json) {
                        HistoryMessageBean historyMessageBean = com.fast.library.utils.i.c(json, HistoryMessageBean.class);
                        // Ceiling division of total by pageSize: a total of 40 gives (40 + 19) /
                        // 20 = 2 pages, and a total of 0 gives 0.
                        int pageTotal = (historyMessageBean.total + pageSize - 1) / pageSize;
                        // Only an empty first page shows the empty-list text; an empty later page
                        // goes to the else branch, appends nothing and passes page < pageTotal.
                        if (historyMessageBean.rows.isEmpty() && page == 1) {
                            firstLoadEmpty(com.fast.library.utils.s.b(R.string.empty_list));
                        } else {
                            if (page == 1) {
                                mAdapter.refresh(historyMessageBean.rows);
                            } else {
                                mAdapter.addAll(historyMessageBean.rows);
                            }
                            // The flag is page < pageTotal. With total 45, pages 1 and 2 pass true
                            // and page 3 passes false.
                            loadSuccess(page < pageTotal);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        request(index);
    }

    @Override
    public void onLoadMore() {
        // Advances the page only when the inherited isLoadMore() allows it, so a rejected call
        // leaves page unchanged.
        if (isLoadMore()) {
            page++;
            request(index);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public boolean autoLoad() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }


    private static class HistoryQa extends com.fast.library.Adapter.multi.c<HistoryMessageBean.RowsDTO> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.chat_or_qa;
        }

        /**
         * Writes the sender and time as name(time), so name A at time T becomes "A(T)", above the
         * message content.
         */
        @Override
        protected void convert(e holder, HistoryMessageBean.RowsDTO item, int position) {
            holder.a(R.id.info, item.personnelName + "(" + item.optime + ")")
                    .a(R.id.content, item.content);
        }
    }


}
