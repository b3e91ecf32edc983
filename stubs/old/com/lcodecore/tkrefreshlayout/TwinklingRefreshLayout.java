package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for TwinklingRefreshLayout: a container whose pull-to-refresh and load-more are started
 * with startRefresh()/startLoadMore() and ended with b() (finishRefreshing) and a() (finishLoadmore).
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private f listener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(f listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        loadMoreEnabled = enable;
    }

    /**
     * Refresh and load-more start only from these calls, never from a pull as in the real layout,
     * and the finish calls only clear flags, with no animation.
     */
    public void startRefresh() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!loadMoreEnabled) return;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
    }

    /** finishLoadmore. */
    public void a() {
        loading = false;
    }

    /** finishRefreshing. */
    public void b() {
        refreshing = false;
    }
}
