/*
 * Lists the daily items held by MusicManager and marks the one being played. onRefresh copies the
 * list into the adapter, and DailyProvider draws each row's play icon from mCurrenMusicId and the
 * player service. playerEventListener updates that id and redraws the list on player callbacks.
 * Tapping a row's icon either toggles play and pause or starts the whole list from that row, and
 * tapping the row fetches its detail through Api and opens the detail screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.music.Music;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.music.OnPlayerEventListener;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentCurrentPlayNewKnowledge extends FragmentBindList {
    private g mAdapter;
    /**
     * 当前播放的id
     */
    private int mCurrenMusicId = -1;

    /**
     * Every change redraws the list. Start and pause also copy the service's playing id into
     * mCurrenMusicId, while progress and buffering updates are ignored.
     */
    private OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {

        @Override
        public void onChange(Music music) {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerStart() {
            mCurrenMusicId = getCurrenMusicId();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerPause() {
            mCurrenMusicId = getCurrenMusicId();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPublish(int progress, int max) {

        }

        @Override
        public void onBufferingUpdate(int percent) {

        }
    };

    /**
     * 获取正在播放的歌曲
     *
     * @return 歌曲id
     */
    private int getCurrenMusicId() {
        // Returns -1, the value used for having no current item, when the service or its playing
        // music is null.
        Music playingMusic = null;
        if (MusicManager.getService() != null
                && MusicManager.getService().getPlayingMusic() != null) {
            playingMusic = MusicManager.getService().getPlayingMusic();
            return playingMusic.id;
        }
        return -1;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        mLlRefreshLoad.setBackgroundColor(-1);
        mRecyclerView.addItemDecoration(new c.a(activity())
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .b(R.dimen.dp_15, R.dimen.dp_0).c());
        // Added once here and removed in onDestroy, so the rows follow the player for the whole
        // life of the fragment.
        MusicManager.addPlayEventListener(playerEventListener);
    }


    @Override
    public g getAdapter() {
        // The adapter starts empty and is kept in mAdapter, which onRefresh, the row clicks and
        // the player listener all use.
        mAdapter = new g<DailyBean>(new Items());
        mAdapter.register(DailyBean.class, new DailyProvider());
        return mAdapter;
    }

    @Override
    public void onRefresh() {
        // The list is read straight from MusicManager, with no request made. An empty list goes to
        // firstLoadEmpty, and since isLoadMore is false, onLoadMore does nothing.
        ArrayList<DailyBean> list = MusicManager.getInstance().getDailyList();
        if (list.isEmpty()) {
            firstLoadEmpty(s.b(R.string.empty_list));
        } else {
            mAdapter.refresh(list);
            loadSuccess(false);
        }
    }

    @Override
    public void onLoadMore() {
    }

    public class DailyProvider extends com.fast.library.Adapter.multi.c<DailyBean> {

        @Override
        protected void convert(e holder, final DailyBean dailyBean, final int position) {
            holder.e(R.id.rb_detail);
            TextView tvTitle = holder.b(R.id.tv_title);
            d.a(tvTitle, dailyBean.title);
            XUtils.setNormalImg(holder.c(R.id.iv_pic), dailyBean.coverImg);
            holder.a(R.id.tv_time, (CharSequence) dailyBean.createTime);
            holder.a(R.id.iv_playing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the current row the service toggles between play and pause. For any
                    // other row the id is set first so the redraw below already marks that row,
                    // and then playback starts on the whole adapter list at this position.
                    if (isCurrent(dailyBean)) {
                        MusicManager.getService().playPause();
                    } else {
                        mCurrenMusicId = dailyBean.id;
                        MusicManager.getInstance().play((ArrayList) mAdapter.getData(), position);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            // A current row that is playing shows the pause icon, and a current row that is paused
            // shows the play icon; both get the app-colored title. Every other row shows the play
            // icon and the default title color.
            if (isCurrent(dailyBean)) {
                if (isPlaying(dailyBean)) {
                    holder.a(R.id.iv_playing, R.drawable.icon_start_pause);
                } else {
                    holder.a(R.id.iv_playing, R.drawable.icon_start_play);
                }
                tvTitle.setTextColor(s.c(R.color.app));
            } else {
                holder.a(R.id.iv_playing, R.drawable.icon_start_play);
                tvTitle.setTextColor(s.c(R.color.c_28292b));
            }
        }

        public boolean isCurrent(DailyBean dailyBean) {
            // A set mCurrenMusicId takes priority, and the service's playing item decides only
            // while it is -1. For example, with mCurrenMusicId 5 the row with id 5 is current even
            // if the service plays something else.
            if (mCurrenMusicId != -1) {
                return mCurrenMusicId == dailyBean.id;
            } else if (MusicManager.getService() != null
                    && MusicManager.getService().getPlayingMusic() != null) {
                return MusicManager.getService().getPlayingMusic().id == dailyBean.id;
            }
            return false;
        }

        public boolean isPlaying(DailyBean dailyBean) {
            // True only when the service's playing item has this row's id and the service reports
            // that it is playing.
            if (MusicManager.getService() != null &&
                    MusicManager.getService().getPlayingMusic() != null) {
                if (MusicManager.getService().getPlayingMusic().id == dailyBean.id) {
                    return MusicManager.getService().isPlaying();
                }
            }
            return false;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_daily_news;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's id is used for the fetch. The screen opens only from onSuccess, using
        // the returned title, content and id.
        DailyBean det = (DailyBean) mAdapter.getData().get(position);
        Api.get().dailyNewsDetail(det.id, new f<DailyBean>() {
            @Override
            public void onSuccess(DailyBean data) {
                RouterHelper.startAppraiseDetail(mActivity, data.title, data.content, 1, data.id);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.removePlayEventListener(playerEventListener);
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "播放列表";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

}
