/*
 * Lists the recorded files of the host ReplayDettRoomActivity's replay bean, with one row per file
 * showing its recordName, pull-to-refresh turned off and no paging. Tapping a row posts its
 * position under "REPLAY_VIDEO_POSITION", and FragmentReplayQa uses that position to load the
 * questions for that file.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.Live.ReplayVideoInfoBean;
import com.caltabex.norletor.ui.activity.ReplayDettRoomActivity;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;

public class FragmentReplayVideo extends FragmentBindList {
    private ReplayDettRoomActivity activity;

    @Override
    protected void onFirstUserVisible() {
        // The rows come directly from the activity's replay bean, so the bean must be non-null by
        // the time this fragment is first shown; nothing is fetched here.
        activity = (ReplayDettRoomActivity) activity();
        super.onFirstUserVisible();
        // Refresh is turned off because onRefresh is empty; the whole list is set once on the next
        // line.
        mRefreshLayout.setEnabled(false);
        mAdapter.refresh(activity.getReplayVideoBean().files);
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(ReplayVideoInfoBean.FilesDTO.class, new ReplayVideoInfoItem());
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
        return adapter;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The posted position is the row index in files, which FragmentReplayQa then uses as its
        // index to pick the file's recordId.
        com.fast.frame.a.b.a("REPLAY_VIDEO_POSITION", Integer.valueOf(position));
    }

    @Override
    public boolean autoLoad() {
        return false;
    }

    /**
     * Returning false keeps paging off, which matches the empty onLoadMore.
     */
    @Override
    public boolean isLoadMore(){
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

    private static class ReplayVideoInfoItem extends com.fast.library.Adapter.multi.c<ReplayVideoInfoBean.FilesDTO> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_replay_video_info;
        }

        @Override
        protected void convert(e holder, ReplayVideoInfoBean.FilesDTO item, int position) {
            d.a((TextView) holder.a(R.id.replay_video_name), item.recordName);
        }
    }
}
