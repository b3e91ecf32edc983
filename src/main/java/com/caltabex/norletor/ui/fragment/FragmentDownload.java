/*
 * Lists locally downloaded items and lets the user play or delete them. The list is reloaded from
 * the local database on every resume and after each delete. A banner row leading to the
 * in-progress downloads screen is toggled by whether any download tasks remain. The title text
 * opens the download settings screen. Tapping a row plays the item and shows the player panel
 * built on the first visible turn.
 */
package com.caltabex.norletor.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.db.helper.DailyDaoHelper;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.FragmentPlayHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleTextHelper;
import com.caltabex.norletor.music.MusicManager;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

import java.util.List;

/**
 * Implements the provider's long-click callback so rows can be deleted.
 */
public class FragmentDownload extends FragmentBindList implements c.b<com.fast.library.Adapter.multi.b> {

    @BindView(R.id.ll_downloading)
    LinearLayout  llDownload;
    /**
     * Created in onFirstUserVisible; onKeyDown uses it without a null check, so key events must
     * not arrive before the first visible turn.
     */
    private       FragmentPlayHelper mFragmentPlayHelper;

    @Override
    public g getAdapter() {
        g adapter = new g<>(new Items());
        DownloadProvider downloadProvider = new DownloadProvider();
        downloadProvider.setOnItemLongClickListener(this);
        adapter.register(DailyBean.class, downloadProvider);
        // Each adapter build also adds a divider decoration to the list, inset at the start by the
        // 15 value and drawn in the line colour.
        mRecyclerView.addItemDecoration(new com.fast.library.Adapter.divider.c.a_2(activity())
                .a(s.a(15.0F), 0)
                .b(R.color.line)
                .d(R.dimen.dp_0_1)
                .c());
        return adapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragmentPlayHelper.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getRootViewResID() {
        return R.layout.fragment_download;
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        TitleTextHelper titleTextHelper = new TitleTextHelper(activity());
        // The title text reads "settings" and is made clickable to open the download settings
        // screen.
        titleTextHelper.getTitleView().setText("设置");
        titleTextHelper.getTitleView().setEnabled(true);
        titleTextHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.startDownloadSetting(activity());
            }
        });
        mFragmentPlayHelper = new FragmentPlayHelper(activity());

        // The refresh container is painted opaque white.
        mLlRefreshLoad.setBackgroundColor(0xffffffff);
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.startDownloading(activity());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so items finished or deleted elsewhere appear.
        onRefresh();
        // The downloading banner's state follows whether the download helper still holds tasks.
        if (DownloadHelper.getInstance().getTasks().isEmpty()) {
            d.a(new View[]{llDownload});
        } else {
            d.b(new View[]{llDownload});
        }
    }

    @Override
    public void onRefresh() {
        DailyDaoHelper.findLocalFile(new f<List<DailyBean>>() {
            @Override
            public void onError(int error, String reason) {
                firstLoadError(reason);
            }

            @Override
            public void onSuccess(List<DailyBean> result) {
                // A null or empty result counts as empty and shows the empty-list text rather than
                // an error.
                if (result != null && !result.isEmpty()) {
                    mAdapter.refresh(result);
                    loadSuccess(false);
                } else {
                    firstLoadEmpty(s.b(R.string.empty_list));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter data directly, and every row in it is a DailyBean.
        DailyBean dailyBean = (DailyBean) mAdapter.getData().get(position);
        MusicManager.getInstance().play(dailyBean);
        mFragmentPlayHelper.show();
    }

    /**
     * Opens a confirm dialog; deletion happens only on confirm, and cancel just dismisses it.
     */
    @Override
    public void onItemLongClick(final int position, final com.fast.library.Adapter.multi.b items) {
        DialogHelper.Builder builder = new DialogHelper.Builder(activity());
        builder.message = "确认要删除吗？";
        builder.confirmText = "删除";
        builder.cancelText = "取消";
        builder.cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cast holds because DailyBean is the only type registered on the adapter.
                final DailyBean item = (DailyBean) items;
                DailyDaoHelper.delete(item.id, new f<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // The list is reloaded only from the success callback, so a failed delete
                        // leaves the shown rows unchanged.
                        FragmentDownload.this.onRefresh();
                    }
                });

            }
        };
        DialogHelper.showAlertDialog(builder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is null if the fragment was destroyed before it ever became visible.
        if (mFragmentPlayHelper != null) {
            mFragmentPlayHelper.onDestroy();
        }
    }

    /**
     * Reuses the collection row layout for downloaded items, showing the cover image and title.
     */
    private class DownloadProvider extends c<DailyBean> {
        @Override
        protected void convert(e holder, DailyBean item, int position) {
            XUtils.setNormalImg(holder.c(R.id.iv_img), item.coverImg);
            holder.a(R.id.tv_title, (CharSequence) item.title);
            // The name view of that shared layout is also acted on for download rows.
            holder.e(R.id.tv_name);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_my_collect;
        }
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
    public String bindTitleBarText() {
        return "下载中心";
    }
}
