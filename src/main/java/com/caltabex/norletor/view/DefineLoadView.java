/*
 * Footer for a SwipeMenuRecyclerView that shows a spinner and a message as loading moves on, and
 * turns a tap into a load-more request. The list calls onLoading, onWaitToLoadMore, onLoadError
 * and onLoadFinish as its state changes. Each one sets which of the spinner and message show, and
 * onLoadFinish also collapses or restores the footer's height. The listener handed to
 * onWaitToLoadMore is kept and invoked by onClick.
 */
package com.caltabex.norletor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.yanzhenjie.loading.LoadingView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * @describe 加载更多
 */

public class DefineLoadView extends LinearLayout implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreView {
    private LoadingView mLoadingView;
    private TextView mTvMessage;
    /**
     * Null until onWaitToLoadMore first runs; after that the same listener is kept for every later
     * tap.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefineLoadView(Context context) {
        super(context);
        init(context);
    }

    public DefineLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefineLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int getMinHeight(){
        // Converts 40 dp to pixels, rounding half up: at density 2.75 this gives 110 + 0.5 =
        // 110.5, truncated to 110.
        return (int) (40 * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Starts hidden with a 40 dp minimum height; layout params are set here so onLoadFinish always
     * finds a params object whose height it can change.
     */
    private void init(Context context) {
        // 一定要指定。
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        setMinimumHeight(getMinHeight());

        inflate(context, R.layout.layout_define_loadmore, this);
        mLoadingView = findViewById(R.id.loading_view);
        mTvMessage = findViewById(R.id.tv_message);

        int color1 = ContextCompat.getColor(getContext(), R.color.app);
        int color2 = ContextCompat.getColor(getContext(), R.color.app);
        int color3 = ContextCompat.getColor(getContext(), R.color.app);
        mLoadingView.a(color1, color2, color3);

        // The whole footer is the tap target, not just the message.
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);

        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // With no more data, the footer is hidden and both its height and its minimum are forced
        // to 0, so it takes no room in the list.
        if (!hasMore) {
            setVisibility(View.GONE);
            setMinimumHeight(0);

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = 0;
            setLayoutParams(layoutParams);
        } else {
            // Otherwise the height is fixed to the 40 dp pixel value rather than WRAP_CONTENT,
            // which undoes an earlier collapse.
            setVisibility(View.VISIBLE);
            setMinimumHeight(getMinHeight());

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = getMinHeight();
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
        setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);

        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(View.VISIBLE);
        // The spinner hides and the caller's errorMessage replaces the text as given.
        mLoadingView.setVisibility(View.GONE);

        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Taps made before onWaitToLoadMore has run are ignored.
        if (mLoadMoreListener != null)
            mLoadMoreListener.onLoadMore();
    }
}
