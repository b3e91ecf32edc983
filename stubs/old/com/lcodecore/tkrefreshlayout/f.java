package com.lcodecore.tkrefreshlayout;

/** Stand-in for RefreshListenerAdapter of TwinklingRefreshLayout: empty callbacks that screens override. */
public abstract class f {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
