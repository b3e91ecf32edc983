/*
 * Lists daily items (DailyBean) page by page through DescPageReqeust, with a title-bar icon that
 * flips the sort order and reloads. Tapping a row fetches that item's detail, then hands the whole
 * loaded list to MusicManager starting at that position and shows the play panel. A player
 * listener, added in onFirstUserVisible and removed in onDestroy, redraws rows so each row's play
 * icon and title color follow the player. mCurrenMusicId caches the current track id: it is set
 * when a play starts from this screen and re-read from the service on start and pause. Page start
 * and end are reported through BaiduHelper on resume and pause.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.DescPageReqeust;
import com.caltabex.norletor.helper.BaiduHelper;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleImageHelper;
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

public class FragmentNewKnowledge extends FragmentBindList {

    private DescPageReqeust mPageRequest;
    /**
     * getAdapter stores the adapter it builds in this field, so the callbacks and DailyProvider
     * all work on that same instance.
     */
    private g mAdapter;
    private TitleImageHelper mTitleImageHelper;
    private FragmentPlayHelper mFragmentPlayHelper;
    /**
     * -1 means no cached track, and then isCurrent asks the music service instead.
     */
    private int mCurrenMusicId = -1;//当前播放路径id

    /**
     * The cached id wins over the service. For example, with a cached 7, a bean with id 7 counts
     * as current whatever the service reports; with -1, the service's playing music decides, and
     * with no service or no playing music the result is false.
     */
    public boolean isCurrent(DailyBean musicBean) {
        if (mCurrenMusicId != -1) {
            return mCurrenMusicId == musicBean.id;
        }
        if (MusicManager.getService() != null && MusicManager.getService().getPlayingMusic() != null) {
            return MusicManager.getService().getPlayingMusic().id == musicBean.id;
        }
        return false;
    }

    /**
     * Unlike isCurrent, this ignores the cached id and reports playing only if the service's
     * playing music has this bean's id.
     */
    public boolean isPlaying(DailyBean musicBean) {
        if (MusicManager.getService() != null
                && MusicManager.getService().getPlayingMusic() != null
                && MusicManager.getService().getPlayingMusic().id == musicBean.id) {
            return MusicManager.getService().isPlaying();
        }
        return false;
    }

    /**
     * Gives -1 when there is no service or nothing is loaded, which clears the cache used by
     * isCurrent.
     */
    private int getCurrenMusicId() {
        if (MusicManager.getService() != null && MusicManager.getService().getPlayingMusic() != null) {
            return MusicManager.getService().getPlayingMusic().id;
        }
        return -1;
    }


    private OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {
        @Override
        public void onChange(Music music) {
            mAdapter.notifyDataSetChanged();
        }

        // Start and pause re-read the id from the service so the cache matches the player before
        // the rows are redrawn.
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

        // Progress and buffering are not shown in the list, so these callbacks do nothing.
        @Override
        public void onPublish(@IntRange(from = 0L, to = 100L) int progress, int totalDuration) {

        }

        @Override
        public void onBufferingUpdate(@IntRange(from = 0L, to = 100L) int percent) {

        }
    };

    public FragmentNewKnowledge() {
        // The request is created at construction time, keyed by this fragment's HTTP task key.
        mPageRequest = new DescPageReqeust(getHttpTaskKey());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The play panel exists only after first visibility; onDestroy checks it for null for that
        // reason.
        mFragmentPlayHelper = new FragmentPlayHelper(activity());
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .b(R.dimen.dp_15, R.dimen.dp_0)
                .c()
        );

        mTitleImageHelper = new TitleImageHelper(activity());
        mTitleImageHelper.getImageView().setImageResource(R.drawable.icon_sort_down);
        mTitleImageHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the sort direction, switches the icon to match isDown, and reloads from
                // the first page in the new order.
                mPageRequest.change();
                mTitleImageHelper.getImageView().setImageResource(mPageRequest.isDown() ? R.drawable.icon_sort_down :
                        R.drawable.icon_sort_up);
                onRefresh();
            }
        });

        MusicManager.addPlayEventListener(playerEventListener);
    }

    @Override
    public String bindTitleBarText() {
        return "全部新知";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public g getAdapter() {
        mAdapter = new g(new Items());
        mAdapter.register(DailyBean.class, new DailyProvider());
        return mAdapter;
    }

    @Override
    public void onRefresh() {
        mPageRequest.firstPage();
        Api.get().dailyNews(mPageRequest, new f<ArrayList<DailyBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failed first load shows the empty view carrying the server message, not a
                // separate error view.
                firstLoadEmpty(errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<DailyBean> beans) {
                if (!beans.isEmpty()) {
                    loadSuccess(XUtils.hasMoreData(beans.size()));
                    mAdapter.refresh(beans);
                } else {
                    firstLoadEmpty(s.b(R.string.empty_list));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, final int position) {
        final DailyBean bean = (DailyBean) mAdapter.getData().get(position);
        // Playback starts only after the detail request succeeds; if it fails, the tap does
        // nothing.
        Api.get().dailyNewsDetail(bean.id, new f<DailyBean>() {
            @Override
            public void onSuccess(DailyBean dailyBean) {
                // Tapping the current item only reopens the play panel; any other item stops the
                // service and restarts playback from the tapped position.
                if (!isCurrent(dailyBean)) {
                    mCurrenMusicId = dailyBean.id;

                    if (MusicManager.getService() != null) {
                        MusicManager.getService().stop();
                    }

                    // Passes the full loaded list, so the player can go on through the later
                    // items.
                    MusicManager.getInstance().play((ArrayList) mAdapter.getData(), position);
                    mAdapter.notifyDataSetChanged();
                }
                mFragmentPlayHelper.show();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageRequest.nextPage();
        Api.get().dailyNews(mPageRequest, new f<ArrayList<DailyBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                //不移除数据，提示错误即可
                mPageRequest.roll();
                mRecyclerView.loadMoreError(code, errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<DailyBean> beans) {
                if (!beans.isEmpty()) {
                    mAdapter.addAll(beans);
                }
                loadSuccess(XUtils.hasMoreData(beans.size()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiduHelper.onPageStart(activity(), "每日新知");
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduHelper.onPageEnd(activity(), "每日新知");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
        MusicManager.removePlayEventListener(playerEventListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }

    /**
     * Binds one daily row: title, cover, time, a detail button and a play button whose icon
     * reflects the player.
     */
    public class DailyProvider extends com.fast.library.Adapter.multi.c<DailyBean> {


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_daily_news;
        }

        @Override
        protected void convert(e helper, final DailyBean dailyBean, final int position) {
            TextView tvTitle = helper.b(R.id.tv_title);
            d.a(tvTitle, dailyBean.title);

            XUtils.setNormalImg(helper.c(R.id.iv_pic), dailyBean.coverImg);

            helper.a(R.id.tv_time, (CharSequence) dailyBean.createTime);
            // Detail opens only after a fresh detail fetch, passing its title, content, the
            // constant 1 and its id to the appraise detail screen.
            helper.a(R.id.rb_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Api.get().dailyNewsDetail(dailyBean.id, new f<DailyBean>() {
                        @Override
                        public void onSuccess(DailyBean dailyBean1) {
                            RouterHelper.startAppraiseDetail(mActivity,
                                    dailyBean1.title,
                                    dailyBean1.content, 1, dailyBean1.id);
                        }
                    });
                }
            });
            helper.a(R.id.iv_playing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the current item the button toggles play and pause; on any other it
                    // caches the id and starts the list at this row. No redraw happens here, so
                    // the icons change when the player listener fires.
                    if (isCurrent(dailyBean)) {

                        MusicManager.getService().playPause();
                    } else {
                        mCurrenMusicId = dailyBean.id;
                        MusicManager.getInstance().play((ArrayList) mAdapter.getData(), position);

                    }
                }
            });

            // A current item that is playing shows the pause icon, and a current paused item shows
            // the play icon; both get the app color title, while all other rows show the play icon
            // with the default title color.
            if (isCurrent(dailyBean)) {
                if (isPlaying(dailyBean)) {
                    helper.a(R.id.iv_playing, R.drawable.icon_start_pause);
                } else {
                    helper.a(R.id.iv_playing, R.drawable.icon_start_play);

                }
                tvTitle.setTextColor(s.c(R.color.app));
            } else {
                helper.a(R.id.iv_playing, R.drawable.icon_start_play);
                tvTitle.setTextColor(s.c(R.color.c_28292b));
            }
        }

    }

}
