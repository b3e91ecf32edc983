/*
 * Shows the track that MusicManager's service is playing and lets the user control it. initData
 * registers playerEventListener and fills the views through setPlayInfo, and onDestroy removes
 * that listener; its callbacks keep the play icon, index labels and seek bar in step with the
 * player. The isDraggingProgress flag stops those updates from moving the bar while the user drags
 * it, and releasing the bar seeks the service. Clicks either go straight to the service or fetch
 * the current item's detail from Api, using the book or daily-news endpoint according to
 * mMusic.isBook. onResume refreshes the collect icon the same way.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.common.CommonRouter;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.db.helper.DailyDaoHelper;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.music.Music;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.music.OnPlayerEventListener;
import com.caltabex.norletor.sharesdk.OnShareAdapter;
import com.caltabex.norletor.utils.XUtils;
import com.caltabex.norletor.view.MarqueeTextView;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.j;
import com.fast.library.utils.r;
import com.fast.library.utils.s;

/**
 * 播放详情
 */
@c(a = R.layout.fragment_playing)
public class FragmentPlaying extends FragmentBind {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play_list)
    TextView tvPlayList;
    /**
     * Runs on the main looper so the delayed re-enable of the close button touches views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true when a touch starts on the bar. While it is true, onPublish and onBufferingUpdate
     * leave the bar and time labels alone so the thumb stays under the finger.
     */
    private boolean isDraggingProgress = false;
    /**
     * Seek bar value when it last moved by at least one second. It is compared in milliseconds
     * against the current value.
     */
    private int mLastProgress;
    /**
     * Track last given to setPlayInfo; it stays null until a playing track is found. The download,
     * document, collect and share actions and getDaiylyNews do nothing while it is null.
     */
    private Music mMusic;
    /**
     * Makes the top-margin adjustment run at most once per fragment instance, even if
     * onFirstUserVisible is called again.
     */
    private boolean isFixStatus = false;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (!isFixStatus) {
            isFixStatus = true;
            // When r.a(activity()) is true, the parent of ivClose gets a top margin of
            // j.a(activity()). The casts require that parent to be a RelativeLayout laid out in a
            // LinearLayout, or a ClassCastException is thrown.
            if (r.a(activity())) {
                int SHight = j.a(activity());
                RelativeLayout rl_musictupian = (RelativeLayout) ivClose.getParent();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_musictupian
                        .getLayoutParams();
                params.setMargins(0, SHight, 0, 0);
                rl_musictupian.setLayoutParams(params);
            }
        }
        // Runs after the margin step, so the views are filled on the first visit as well as on
        // later ones.
        initData();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        initData();
    }

    /**
     * Registers the listener first, then reads the service. If the service or its playing track is
     * null, the views keep their old content until onChange supplies a track.
     */
    private void initData() {
        MusicManager.addPlayEventListener(playerEventListener);
        if (null != MusicManager.getService() && null != MusicManager.getService().getPlayingMusic()) {
            Music music = MusicManager.getService().getPlayingMusic();
            setPlayInfo(music);
        }
    }

    private void setPlayInfo(Music music) {
        this.mMusic = music;
        // Builds the index label from two parts, the zero-based playing position plus one and "-"
        // with the list size, given different colours and a 14.0F size on the second part. For
        // example, position 2 in a list of 10 gives "3" followed by "-10".
        com.fast.library.d.c first = new com.fast.library.d.c().a((MusicManager.getService().getPlayingPostion() + 1) + "").a(Integer.valueOf(s.c(R.color.c_28292b))).b(true);
        com.fast.library.d.c second = new com.fast.library.d.c().a("-" + MusicManager.getMusicList().size() + "").a(Integer.valueOf(s.c(R.color.c_959596))).a(14.0F);
        com.fast.library.d.d.a(tvIndex, first, second);
        // The same two numbers as "position/size", so position 2 of 10 shows "3/10".
        d.a(tvPlayList, String.format("%s/%s", (MusicManager.getService().getPlayingPostion() + 1), MusicManager.getMusicList().size()));
        d.a(tvTitle, mMusic.title);
        XUtils.setNormalImg(ivImg, mMusic.coverPath);
        // The same listener instance is set again on every track change, so it replaces itself and
        // never stacks.
        sbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The icon reflects the service state at this moment; later start and pause events change
        // it through playerEventListener.
        if (MusicManager.getService().isPlaying()) {
            ivPlay.setImageResource(R.drawable.icon_start_pause);
        } else {
            ivPlay.setImageResource(R.drawable.icon_start_play);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the collected state each time the fragment resumes, so a change made on another
        // screen shows here.
        getDaiylyNews();
    }

    /**
     * Book items look up by the id field and daily-news items by getId(). Only onSuccess is
     * handled, so a failed request leaves the collect icon as it was.
     */
    private void getDaiylyNews() {
        if (null != mMusic) {
            if (mMusic.isBook) {
                Api.get().listenBookDetail(mMusic.id, new f<BookBean>() {
                    @Override
                    public void onSuccess(BookBean response) {
                        ivCollect.setSelected(response.hasCollect);
                    }
                });
            } else {
                Api.get().dailyNewsDetail(mMusic.getId(), new f<DailyBean>() {
                    @Override
                    public void onSuccess(DailyBean response) {
                        ivCollect.setSelected(response.collection);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the service would keep calling back into a fragment whose views are gone.
        MusicManager.removePlayEventListener(playerEventListener);
    }

    /**
     * Receives playback events and applies each one to the views. onChange rebuilds everything
     * through setPlayInfo, while start and pause only swap the play icon.
     */
    private OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {

        @Override
        public void onChange(Music music) {
            setPlayInfo(music);

        }

        @Override
        public void onPlayerStart() {
            ivPlay.setImageResource(R.drawable.icon_start_pause);
        }

        @Override
        public void onPlayerPause() {
            ivPlay.setImageResource(R.drawable.icon_start_play);
        }

        @Override
        public void onPublish(int progress, int max) {
            if (!isDraggingProgress) {
                // max and progress come in the same units, and both are shown as "mm:ss" through
                // XUtils.formatTime. The bar's units match what onStopTrackingTouch later passes
                // to seekTo.
                sbProgress.setMax(max);
                sbProgress.setProgress(progress);
                d.a(tvCurrentTime, XUtils.formatTime("mm:ss", progress));
                d.a(tvTotalTime, XUtils.formatTime("mm:ss", max));
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            // A percent of 0 is skipped.
            if (!isDraggingProgress && percent != 0) {
                // Scales the buffered percent to the bar's range by multiplying before dividing.
                // For example, max 240000 and 25 percent give 60000. A max above about 21.4
                // million makes the product overflow int.
                int index = sbProgress.getMax() * percent / 100;
                sbProgress.setSecondaryProgress(index);
            }
        }
    };

    /**
     * Works with the isDraggingProgress flag: a touch start sets it, and release or an outside
     * jump of at least a second clears it.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only a change of at least one second (1000) from mLastProgress updates it. Such a
            // change not made by the user also clears the drag flag; smaller changes leave it as
            // it is.
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                // For example, starting from 5000, a progress of 5600 is ignored and 6200 is
                // stored.
                mLastProgress = progress;
                if (!fromUser) {
                    isDraggingProgress = false;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // From here until release, player updates stop moving the bar.
            isDraggingProgress = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The drag flag is cleared on release. A seek is sent only
            // to a player that is playing or paused. Otherwise the bar snaps back to 0.
            isDraggingProgress = false;
            if (MusicManager.getService().isPlaying() ||
                    MusicManager.getService().isPausing()) {
                // Read after the drag, in the same units the player published, so it can go
                // straight to seekTo.
                int progress = seekBar.getProgress();
                MusicManager.getService().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    };

    @Override
    @OnClick({R.id.iv_close, R.id.iv_play, R.id.fl_play_list,
            R.id.iv_prev, R.id.iv_next, R.id.fl_download, R.id.fl_document,
            R.id.fl_collect, R.id.fl_share})
    public void onClick(View v) {
        // Playback buttons act on the service directly; the other items first load the current
        // item's detail.
        switch (v.getId()) {
            case R.id.iv_close:
                // Sends a back key to the activity only when r.a(mActivity) is true. The button is
                // then disabled and re-enabled 300 ms later on mHandler, so quick repeat taps
                // cannot send several back presses.
                if (r.a(mActivity)) {
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    ivClose.setEnabled(false);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivClose.setEnabled(true);
                        }
                    }, 300);
                }
                break;
            case R.id.iv_play:
                // The icon is not changed here; it changes when the service reports start or
                // pause.
                MusicManager.getService().playPause();
                break;
            case R.id.fl_play_list:
                if (r.a(mActivity)) {
                    RouterHelper.startCurrentPlayNewKnowledge(mActivity);
                }
                break;
            case R.id.iv_prev:
                // The new track reaches the views through onChange, not through this call.
                MusicManager.getService().prev();
                break;
            case R.id.iv_next:
                MusicManager.getService().next();
                break;
            case R.id.fl_download:
                // Needs a current track, r.a(activity()) to be true and UserHelper.checkLogin to
                // pass before any request is made.
                if (null != mMusic && r.a(activity()) && UserHelper.checkLogin(activity())) {
                    if (mMusic.isBook) {
                        // The loading indicator is shown in onStart and hidden in onFinish, so it
                        // covers only the detail request and not the database write that follows.
                        Api.get().listenBookDetail(mMusic.id, new f<BookBean>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(final BookBean bookBean) {
                                // Book detail is converted with getDaiyBean before storing. A true
                                // result from DailyDaoHelper.add queues a download and shows a
                                // start toast; false shows an already-added toast and queues
                                // nothing.
                                DailyDaoHelper.add(bookBean.getDaiyBean(), new f<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean response) {
                                        if (response) {
                                            shortToast("开始下载");
                                            DownloadHelper.getInstance().addTask(bookBean.getDaiyBean());
                                        } else {
                                            shortToast("已添加");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        Api.get().dailyNewsDetail(mMusic.getId(), new f<DailyBean>() {
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(final DailyBean dailyBean) {
                                // Same store-then-download rule as the book branch, using the
                                // daily-news detail directly.
                                DailyDaoHelper.add(dailyBean, new f<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean response) {
                                        if (response) {
                                            shortToast("开始下载");
                                            DownloadHelper.getInstance().addTask(dailyBean);
                                        } else {
                                            shortToast("已添加");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case R.id.fl_document:
                // Book text opens through CommonRouter.startWeb with the title and content.
                // Daily-news text opens the appraise detail with title, content, the constant 1
                // and the item id.
                if (null != mMusic && r.a(mActivity)) {
                    if (mMusic.isBook) {
                        Api.get().listenBookDetail(mMusic.id, new f<BookBean>() {
                            @Override
                            public void onSuccess(BookBean response) {
                                CommonRouter.startWeb(mActivity, response.title, null, response.content);
                            }
                        });
                    } else {
                        Api.get().dailyNewsDetail(mMusic.getId(), new f<DailyBean>() {
                            @Override
                            public void onSuccess(DailyBean response) {
                                RouterHelper.startAppraiseDetail(mActivity, response.title, response.content, 1, response.id);
                            }
                        });
                    }

                }
                break;
            case R.id.fl_collect:
                // After a successful collect request the detail is fetched again through
                // getDaiylyNews, so the icon shows the server's state instead of being toggled
                // locally.
                if (r.a(mActivity) && UserHelper.checkLogin(mActivity) && null != mMusic) {
                    if (mMusic.isBook) {
                        Api.get().listenBookCollect(mMusic.getId(), new f<String>() {
                            @Override
                            public void onSuccess(String response) {
                                getDaiylyNews();
                            }
                        });
                    } else {
                        Api.get().collectDailyNews(mMusic.getId(), new f<String>() {
                            @Override
                            public void onSuccess(String response) {
                                getDaiylyNews();
                            }
                        });
                    }
                }
                break;
            case R.id.fl_share:
                // The detail supplies title and cover image, Api builds the share link from the
                // item id, and the dialog is attached to the child fragment manager.
                if (r.a(mActivity) && UserHelper.checkLogin(mActivity) && null != mMusic) {
                    if (mMusic.isBook) {
                        Api.get().listenBookDetail(mMusic.id, new f<BookBean>() {
                            @Override
                            public void onSuccess(BookBean response) {
                                DialogHelper.showShare(activity(),
                                        XUtils.getShareInfo(response.title, response.coverImg, Api.get().getListenShareUrl(mMusic.id)),
                                        new OnShareAdapter() {
                                            @Override
                                            public void shareSuccess(String platfromType) {

                                            }
                                        }
                                ).a(getChildFragmentManager());
                            }
                        });
                    } else {
                        Api.get().dailyNewsDetail(mMusic.getId(), new f<DailyBean>() {
                            @Override
                            public void onSuccess(DailyBean response) {
                                DialogHelper.showShare(activity(),
                                        XUtils.getShareInfo(response.title, response.coverImg, Api.get().getDailyNewsShareUrl(mMusic.getId())),
                                        new OnShareAdapter() {
                                            @Override
                                            public void shareSuccess(String platfromType) {

                                            }
                                        }
                                ).a(getChildFragmentManager());
                            }
                        });
                    }
                }
                break;
        }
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

    /**
     * Together with the title-bar overrides above, this turns off the base class's bars; the
     * status-bar offset is applied by hand in onFirstUserVisible.
     */
    @Override
    public boolean fixStatusBar() {
        return false;
    }
}
