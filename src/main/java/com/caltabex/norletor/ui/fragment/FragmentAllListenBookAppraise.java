/*
 * Shows every comment on the current listen-book as a list, with a bottom action button that
 * reflects whether the book is bought and already commented on. Each resume reads the book from
 * CourseDataHelper, resets the button from it and reloads page one. Load-more then appends later
 * pages through the same paged request object, which holds the page position and the book id
 * between calls. Comments are flattened into a mixed list of separator items, comment beans and
 * author replies, and each type is drawn by the provider registered for its class.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.AuthorPingJiaBean;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.bean.PingJiaBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.provider.AuthorPingJiaProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.PingJiaProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 听书全部评论
 */

public class FragmentAllListenBookAppraise extends FragmentBindList {
    /**
     * One request instance serves both loaders: onRefresh calls firstPage on it, onLoadMore calls
     * nextPage, and a failed load-more calls roll, so it carries the paging position from call to
     * call.
     */
    private ListenPingJiaRequest mRequest = new ListenPingJiaRequest(getHttpTaskKey());

    /**
     * The helper's four states fall into two groups: loading, error and empty each run d.a on both
     * the refresh layout and the action button, while success runs d.b on both, so the list and
     * the button always switch together.
     */
    @Override
    public b createEmptyHelper() {
        DefEmptyHelper mHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showError(String text, View.OnClickListener listener) {
                super.showError(text, listener);
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showEmpty(String text, View.OnClickListener listener) {
                super.showEmpty(text, listener);
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
                d.b(rbAction);
            }
        };
        mHelper.init(mLlRefreshLoad);
        return mHelper;
    }

    /**
     * rbAction is assigned only here, from the bottom button layout placed into mLlRefreshLoad, so
     * this must have run before changeAction or the helper states touch the button.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        View view = s.a(R.layout.item_bottom_button, mLlRefreshLoad, true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        // Height 0 with weight 1 makes the refresh layout take whatever space the LinearLayout has
        // left after its other children, which keeps the bottom button in view under the list.
        params.height = 0;
        params.weight = 1;
        params.setMargins(0, s.a(10.0F), 0, s.a(10.0F));
        mRefreshLayout.setLayoutParams(params);
        rbAction = (RoundButton) d.a(view, R.id.rb_action);
    }

    public RoundButton rbAction;

    public void changeAction(final BookBean bean) {
        if (!bean.hasBuy) {
            d.b(rbAction, false);
            rbAction.setBackgroundColor(s.c(R.color.button_disable));
            d.a(rbAction, "购买后才可评论");
        } else if (bean.hasComment) {
            d.b(rbAction, false);
            rbAction.setBackgroundColor(s.c(R.color.button_disable));
            d.a(rbAction, "已评论");
        } else {
            d.b(rbAction, true);
            rbAction.setBackgroundColor(s.c(R.color.app));
            d.a(rbAction, "我要评论");
            rbAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment screen opens for bean.id only when UserHelper.checkLogin returns
                    // true for this activity.
                    if (UserHelper.checkLogin(activity())) {
                        RouterHelper.startToListenBookAppraise(activity(), bean.id);
                    }
                }
            });
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "全部评论";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * One provider is registered per class, so every object placed in the list must be an
     * AuthorPingJiaBean, a PingJiaBean or a LineTenItem. The vertical LinearLayoutManager is also
     * installed here.
     */
    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(AuthorPingJiaBean.class, new AuthorPingJiaProvider());
        adapter.register(PingJiaBean.class, new PingJiaProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());

        LinearLayoutManager sub = new LinearLayoutManager(activity());
        mRecyclerView.setLayoutManager(sub);
        return adapter;
    }

    /**
     * Returns false; the first page is requested from onResume instead, which calls onRefresh on
     * every resume.
     */
    @Override
    public boolean autoLoad() {
        return false;
    }

    @Override
    public void onItemClick(View view, int postion) {

    }

    /**
     * Reading the book again on each resume means a return from the comment screen both redraws
     * the button from the current hasBuy and hasComment values and reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        BookBean book = CourseDataHelper.getBook();
        changeAction(book);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // firstPage runs before setId and the call, so a refresh that follows several load-mores
        // starts again at the first page, always for the id of the current book.
        mRequest.firstPage();
        mRequest.setId(CourseDataHelper.getBook().id);
        Api.get().getListenPingJia(mRequest, new f<ArrayList<PingJiaBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String error) {
                firstLoadError(error);
            }

            @Override
            public void onSuccess(ArrayList<PingJiaBean> list) {
                // Each filtered comment becomes a thin line, a 10 gap and the comment, then its
                // reply and another gap if it has one, and a single gap closes the list. For
                // example, comment A with a reply followed by B without one gives 5 + 3 + 1 = 9
                // items.
                if (!list.isEmpty()) {
                    List<Object> data = new ArrayList<>();
                    // This page passes through PingJiaBean.filter, while onLoadMore tests
                    // bean.display on each bean.
                    for (PingJiaBean bean : PingJiaBean.filter(list)) {
                        data.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                        data.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                        data.add(bean);
                        if (bean.getAuthorContent() != null) {
                            data.add(bean.getAuthorContent());
                            data.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                        }
                    }
                    data.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                    mAdapter.refresh(data);
                }
                // hasMoreData receives the size of the raw list from before filtering.
                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advancing here is paired with roll in onError, so the request's page position is handed
        // back when a later page fails.
        mRequest.nextPage();
        Api.get().getListenPingJia(mRequest, new f<ArrayList<PingJiaBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String error) {
                mRequest.roll();
                mRecyclerView.loadMoreError(code, error);
            }

            @Override
            public void onSuccess(ArrayList<PingJiaBean> list) {
                // Load-more keeps beans by display, appends them as comment, any author reply,
                // gap, line.
                if (!list.isEmpty()) {
                    List<Object> data = new ArrayList<>();
                    for (PingJiaBean bean : list) {
                        if (bean.display) {
                            data.add(bean);
                            if (bean.getAuthorContent() != null) {
                                data.add(bean.getAuthorContent());
                            }
                            data.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                            data.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                        }
                    }
                    mAdapter.addAll(data);
                }
                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
    }


    /**
     * Inner paged request that adds lbId to whatever PageRequest.add puts in. lbId is the
     * listen-book id given by setId and stays 0 until setId is called.
     */
    public class ListenPingJiaRequest extends PageRequest {
        private int lbId;

        public void setId(int id) {
            this.lbId = id;
        }

        public ListenPingJiaRequest(String httpKey) {
            super(httpKey);
        }

        @Override
        public void add(m params) {
            super.add(params);
            addParams("lbId", String.valueOf(lbId));
        }
    }
}
