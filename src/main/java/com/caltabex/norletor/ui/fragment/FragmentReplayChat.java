/*
 * Shows the chat history of one replay file as a paged list. A load first calls recordIn for the
 * file at the current index. It then takes the "sign" value from that response to request chat
 * messages for the room. Page 1 replaces the list and later pages append to it. The index comes
 * from REPLAY_VIDEO_POSITION events, and the replay data comes from the host activity, which must
 * be a ReplayDettRoomActivity.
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
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentReplayChat extends FragmentBindList {

    /**
     * Position of the replay file, set by REPLAY_VIDEO_POSITION events. Once the fragment has been
     * shown, the list reloads from page 1 at once.
     */
    private int                  index = 0;
    /**
     * Set in onFirstUserVisible. While it is null, handleEvent only stores the index and does not
     * load.
     */
    private ReplayDettRoomActivity activity;
    /**
     * One-based, and shared by refresh and load-more; the nested callback reads it when the reply
     * arrives.
     */
    private int page= 1;
    private int pageSize = 20;

    @Override
    protected void onFirstUserVisible() {
        activity = (ReplayDettRoomActivity) activity();
        super.onFirstUserVisible();
        onRefresh();
    }

    @Override
    public g getAdapter() {
        // Besides building an adapter with the single row type HistoryChat, each call adds a
        // divider decoration to mRecyclerView.
        g<HistoryMessageBean.RowsDTO> mAdapter = new g<>(new Items());
        mAdapter.register(HistoryMessageBean.RowsDTO.class, new HistoryChat());
        mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
        return mAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(com.fast.frame.a.a_2 event) {
        if (event.b.equals("REPLAY_VIDEO_POSITION")) {
            // event.a must hold an Integer here, or the cast throws.
            index = (Integer) event.a;
            if (activity != null) {
                onRefresh();
            }
        }
    }

    private void request(int index) {
        // Nothing loads until the activity has its replay bean and it holds a file at index.
        if (activity.getReplayVideoBean() == null || activity.getReplayVideoBean().files == null
                || index >= activity.getReplayVideoBean().files.size()) {
            return;
        }
        // The file's record id and the user's name go into the first call. The chat request is
        // nested in its success path, so no chat request is made unless recordIn succeeds.
        Api.get().recordIn(new RecordInRequest(activity.getReplayVideoBean().files.get(index).recordId, UserHelper.getUser().getName()), new f<String>() {
            @Override
            public void onSuccess(String response) {
                // The room id comes from the replay bean, and the sign from the recordIn response.
                // page and pageSize choose the slice.
                Api.get().OldMessage(new OldMessageRequest(activity.getReplayVideoBean().roomId, "", "chat", com.fast.library.utils.i.e(response, "sign"), page, pageSize), new f<String>() {
                    @Override
                    public void onSuccess(String response) {
                        HistoryMessageBean historyMessageBean = (HistoryMessageBean) com.fast.library.utils.i.c(response, HistoryMessageBean.class);
                        // Ceiling division: a total of 45 with pageSize 20 gives (45 + 19) / 20 =
                        // 3 pages.
                        int totalPage = (historyMessageBean.total + pageSize - 1) / pageSize;
                        // Only an empty first page shows the empty-list text; an empty later page
                        // still takes the append branch.
                        if (historyMessageBean.rows.isEmpty() && page == 1) {
                            firstLoadEmpty(s.b(R.string.empty_list));
                        } else {
                            if (page == 1) {
                                mAdapter.refresh(historyMessageBean.rows);
                            } else {
                                mAdapter.addAll(historyMessageBean.rows);
                            }
                            // Passes true before totalPage, e.g. totalPage 3 gives true at page 2
                            // and false at page 3.
                            loadSuccess(page < totalPage);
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
        // Incremented before request, so the nested callback asks for the next page.
        page++;
        request(index);
    }


    @Override
    public boolean autoLoad() {
        // Returns false because loading starts from onFirstUserVisible and the position events
        // instead.
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Binds one history row, showing the sender and time as "name(time)" above the message
     * content.
     */
    private static class HistoryChat extends com.fast.library.Adapter.multi.c<HistoryMessageBean.RowsDTO> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.chat_or_qa;
        }

        @Override
        protected void convert(e helper, HistoryMessageBean.RowsDTO item, int position) {
            helper.a(R.id.info, (CharSequence) (item.personnelName + "(" + item.optime + ")")).a(R.id.content, (CharSequence) item.content);
        }
    }
}
