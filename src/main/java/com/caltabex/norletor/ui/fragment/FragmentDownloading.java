/*
 * Shows the download manager's task list and lets the user resume, pause or delete a task from a
 * dialog. The list is built on first visibility from the task list of the DownloadHelper
 * singleton. A DefEmptyHelper subclass placed in the list's parent FrameLayout switches between
 * loading, error, empty and content states, and acts on the list with each switch. Tapping a row
 * opens the dialog from showTip. Its first entry is 继续 or 暂停, depending on the task's
 * isOnDownloading flag, and its second entry removes the task from the manager, the database and
 * the adapter.
 */
package com.caltabex.norletor.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.db.helper.DailyDaoHelper;
import com.caltabex.norletor.download.DownloadHelper;
import com.caltabex.norletor.download.service.TaskInfo;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.ui.adapter.DownloadAdapter;
import com.caltabex.norletor.ui.dialog.DialogSelected;
import com.fast.frame.b.b;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.m;
import com.fast.library.utils.s;

/**
 * 下载中
 */
@c(a = R.layout.fragment_list_view)
public class FragmentDownloading extends FragmentBind implements AdapterView.OnItemClickListener {

    @BindView(R.id.rv_items) ListView mListView;
    private DownloadAdapter mAdapter;

    /**
     * Created in onFirstUserVisible before the adapter observer is registered, because both the
     * observer and the initial state check call it.
     */
    private b mEmptyHelper;

    /**
     * Builds the state helper over the list's parent, which must be a FrameLayout or the cast
     * throws. Each override first runs the DefEmptyHelper behaviour. It then calls d.a on the list
     * for loading, error and empty, and d.b for success.
     */
    public b createEmptyHelper() {
        b newHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();

                d.a(mListView);
            }

            @Override
            public void showError(String error, View.OnClickListener clickListener) {
                super.showError(error, clickListener);

                d.a(mListView);
            }

            @Override
            public void showEmpty(String empty, View.OnClickListener clickListener) {
                super.showEmpty(empty, clickListener);

                d.a(mListView);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();

                d.b(mListView);
            }
        };
        // mListView must already be bound here, so this can only run after view binding, as it
        // does in onFirstUserVisible.
        newHelper.init((FrameLayout) mListView.getParent());

        return newHelper;
    }

    @Override
    public String bindTitleBarText() {
        return "正在缓存";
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
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        mEmptyHelper = createEmptyHelper();

        // The adapter is given the task list held by the DownloadHelper singleton, and the empty
        // checks below read that same list.
        mAdapter = new DownloadAdapter(activity(), DownloadHelper.getInstance().getTasks());
        mListView.setDividerHeight(1);
        ColorDrawable colorDrawable = new ColorDrawable(s.c(R.color.line));
        mListView.setDivider(colorDrawable);
        mListView.setAdapter(mAdapter);

        // After an adapter change, such as the remove in the delete handler, this switches to the
        // empty message once the manager's task list is empty, for example after the last row is
        // deleted.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {

                if (DownloadHelper.getInstance().getTasks().isEmpty()) {
                    mEmptyHelper.showEmpty(s.b(R.string.empty_list), null);
                }
            }
        });

        // Initial state: the empty message when there are no tasks, otherwise the content state.
        if (DownloadHelper.getInstance().getTasks().isEmpty()) {
            mEmptyHelper.showEmpty(s.b(R.string.empty_list), null);
        } else {
            mEmptyHelper.showSuccess();
        }
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {

        // mAdapter is still null if the fragment is destroyed before it was ever shown to the
        // user.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {
        // The tapped row's TaskInfo and position are captured by the listeners below and used when
        // the dialog option is chosen.
        final TaskInfo info = (TaskInfo) mAdapter.getItem(position);

        final View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the manager is null the delete does nothing at all. Otherwise it removes
                // the manager's task, then the database row keyed by m.a of the task id, then the
                // adapter row at the captured position.
                if (DownloadHelper.getInstance().getManager() != null) {
                    DownloadHelper.getInstance().getManager().deleteTask(info.getTaskID());
                    //删除数据库数据
                    DailyDaoHelper.delete(m.a(info.getTaskID()), null);

                    mAdapter.remove(position);
                }
            }
        };
        // A paused task gets 继续, which starts it and sets the flag to true. A running task gets
        // 暂停, which stops it and sets the flag to false. The flag changes only after the manager
        // call, and not at all when the manager is null.
        if (!info.isOnDownloading()) {
            showTip(activity(), "继续", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DownloadHelper.getInstance().getManager() != null) {
                        DownloadHelper.getInstance().getManager().startTask(info.getTaskID());
                        info.setOnDownloading(true);
                    }
                }
            }, deleteListener).showSelected();

        } else {
            showTip(activity(), "暂停", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DownloadHelper.getInstance().getManager() != null) {
                        DownloadHelper.getInstance().getManager().stopTask(info.getTaskID());
                        info.setOnDownloading(false);
                    }
                }
            }, deleteListener).showSelected();
        }
    }

    /**
     * Builds a titled dialog with two spans but does not show it; callers call showSelected on the
     * result. The first span shows text and runs listener, and the second shows 删除 and runs del.
     * Each span dismisses the dialog before calling its listener, so a null listener only closes
     * the dialog.
     */
    public static DialogSelected showTip(Context context, String text, final View.OnClickListener listener, final
    View.OnClickListener del) {
        DialogSelected.SelectBuilder builder = new DialogSelected.SelectBuilder(context);
        DialogSelected.SelectSpan span = new DialogSelected.SelectSpan();
        span.content = text;
        span.textColor = R.color.c_007aff;
        span.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        DialogSelected.SelectSpan delete = new DialogSelected.SelectSpan();
        delete.content = "删除";
        delete.textColor = R.color.cr_color;
        delete.listener = new DialogSelected.SpanClickListener() {
            @Override
            public void onClick(View widget, Dialog dialog) {
                dialog.dismiss();
                if (del != null) {
                    del.onClick(widget);
                }
            }
        };

        builder.setTitleText("提示")
               .addSelectSpan(span, delete);
        return builder.build();
    }

}
