/*
 * Shows the paged comments on one daily news item, each optionally followed by the author's reply,
 * with a bottom button for posting a comment. The item id comes from the bundle under "Item" and
 * is set on mRequest before each first-page load. Each resume fetches the news detail to set the
 * button from hasComment, then reloads page one. Comment beans are interleaved with LineTenItem
 * spacer and line rows into one list of Object, which the three registered providers render.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.AuthorPingJiaBean;
import com.caltabex.norletor.bean.DailyBean;
import com.caltabex.norletor.bean.PingJiaBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.DailyNewsPingJiaRequest;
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
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.RoundButton;

import java.util.ArrayList;

/**
 * <pre>
 *  全部评论
 * </pre>
 */

public class FragmentAllEveryNewsAppraise extends FragmentBindList {

    /**
     * Shared by both loads: onRefresh resets it with firstPage and setId, and onLoadMore moves it
     * with nextPage and calls roll on failure.
     */
    private DailyNewsPingJiaRequest mRequest = new DailyNewsPingJiaRequest(getHttpTaskKey());

    /**
     * The news item id from the "Item" bundle entry. It is used for the detail fetch, the comment
     * request and the comment screen.
     */
    public int id;

    public RoundButton rbAction;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        id = bundle.getInt("Item");
    }

    @Override
    public b createEmptyHelper() {
        // Each state keeps DefEmptyHelper's behavior, then applies d.a to the refresh layout and
        // rbAction for loading, error and empty, and d.b to both on success.
        b bHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showError(String message, View.OnClickListener listener) {
                super.showError(message, listener);
                d.a(mRefreshLayout);
                d.a(rbAction);
            }

            @Override
            public void showEmpty(String message, View.OnClickListener listener) {
                super.showEmpty(message, listener);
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
        bHelper.init(mLlRefreshLoad);
        return bHelper;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        // Attaches the bottom button inside the same container as the refresh layout, after it.
        View rbRoot = s.a(R.layout.item_bottom_button, mLlRefreshLoad, true);
        // The cast needs a LinearLayout parent. Height 0 with weight 1 lets the list fill the
        // space above the button, with s.a(10.0F) margins above and below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.weight = 1;
        layoutParams.setMargins(0, s.a(10.0F), 0, s.a(10.0F));
        mRefreshLayout.setLayoutParams(layoutParams);
        // No load starts here; onResume triggers the refresh instead.
        rbAction = d.a(rbRoot, R.id.rb_action);
    }

    /**
     * When hasComment is set, the button is disabled with the already-commented text. Otherwise it
     * is enabled and, after a login check, opens the comment screen for id. The enabled branch
     * sets no background color.
     */
    public void changeAction(DailyBean dailyBean) {
        if (dailyBean.hasComment) {
            d.b(rbAction, false);
            rbAction.setBackgroundColor(s.c(R.color.button_disable));
            d.a(rbAction, "已评论");
        } else {
            d.b(rbAction, true);
            d.a(rbAction, "我要评论");
            rbAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserHelper.checkLogin(activity()))
                        RouterHelper.startToDailyNewsAppraise(activity(), id);
                }
            });
        }
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        adapter.register(PingJiaBean.class, new PingJiaProvider());
        adapter.register(AuthorPingJiaBean.class, new AuthorPingJiaProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity());
        mRecyclerView.setLayoutManager(layoutManager);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail response only drives the button. It runs alongside the list reload below, so
        // the two can finish in either order.
        Api.get().dailyNewsDetail(id, new f<DailyBean>() {
            @Override
            public void onSuccess(DailyBean dailyBean) {
                changeAction(dailyBean);
            }
        });
        // Runs on every resume, so the list returns to page one after coming back from the comment
        // screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        // setId runs on every refresh, so the request carries the id that getBundleData read.
        mRequest.setId(id);
        Api.get().getPingJia(mRequest, new f<ArrayList<PingJiaBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<PingJiaBean> pingJiaBeans) {
                // An empty page leaves the list as it was and still reports to loadSuccess.
                if (!pingJiaBeans.isEmpty()) {
                    ArrayList<Object> datas = new ArrayList<>();
                    // Rows come from the filtered list, but the more-data check below uses the
                    // unfiltered size. Each comment gets a thin line row and a dp_10 spacer before
                    // it, and a reply adds spacer, reply, spacer. Example: two comments with a
                    // reply on the first give line, spacer, c1, spacer, r1, spacer, line, spacer,
                    // c2, plus the closing spacer, ten rows.
                    for (PingJiaBean model : PingJiaBean.filter(pingJiaBeans)) {
                        datas.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                        datas.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                        datas.add(model);

                        if (model.getAuthorContent() != null) {
                            datas.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                            datas.add(model.getAuthorContent());
                            datas.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                        }
                    }
                    // One closing spacer after the last comment.
                    datas.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                    mAdapter.refresh(datas);
                }
                loadSuccess(XUtils.hasMoreData(pingJiaBeans.size()));
            }
        });
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().getPingJia(mRequest, new f<ArrayList<PingJiaBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Undoes the page step paired with the nextPage above, then shows the load-more
                // error with its code and message.
                mRequest.roll();
                mRecyclerView.loadMoreError(errorCode, msg);
            }

            @Override
            public void onSuccess(ArrayList<PingJiaBean> pingJiaBeans) {
                if (!pingJiaBeans.isEmpty()) {
                    ArrayList<Object> datas = new ArrayList<>();
                    // On appended pages each comment comes first, then its author reply if any,
                    // then a dp_10 spacer and a thin line row.
                    for (PingJiaBean model : PingJiaBean.filter(pingJiaBeans)) {
                        datas.add(model);
                        if (model.getAuthorContent() != null) {
                            datas.add(model.getAuthorContent());
                        }
                        datas.add(new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_0, R.dimen.dp_0));
                        datas.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                    }
                    mAdapter.addAll(datas);
                }
                loadSuccess(XUtils.hasMoreData(pingJiaBeans.size()));
            }
        });
    }

    @Override
    public boolean autoLoad() {
        // No automatic load; onResume calls onRefresh.
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return "全部评论";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
