/*
 * Shows a paged list of appraisals for the expert read from the "Item" bundle entry, headed by a
 * prompt row that opens an input dialog. PingJiaPageRequest reads bean each time its params are
 * built, so getBundleData has to have run before a request if expertId is to be sent. onRefresh
 * reloads page one and rebuilds the list through CoursePostAsk.addPingJia, while onLoadMore
 * appends the next page and steps back with roll() on error. A successful post from sendPingJia
 * calls onRefresh again, and the empty helper passes mRefreshLayout and avLoading to d for each
 * load state.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ExpertAppraiseBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.common.request.PingJiaRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.DialogHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.CoursePostAsk;
import com.caltabex.norletor.ui.listeners.OnInputTextListener;
import com.caltabex.norletor.ui.provider.CoursePostAskProvider;
import com.caltabex.norletor.ui.provider.ExpertAppraiseProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentProfessPingJia extends FragmentBindList {

    /**
     * Text of the prompt row; the same string goes to CoursePostAsk.get and
     * CoursePostAsk.addPingJia, so the prompt keeps its text across refreshes.
     */
    private String                hasPingJia = "我要评价一句";
    /**
     * One instance serves every page call, so its page counter carries between onRefresh and
     * onLoadMore; it is built during field initialization, before getBundleData runs.
     */
    private PingJiaPageRequest    mRequest   = new PingJiaPageRequest(getHttpTaskKey());
    private ProfessionalBean bean;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);

        // Left null when the bundle has no "Item" entry, and add then sends no expertId.
        bean = bundle.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    private class PingJiaPageRequest extends PageRequest {

        public PingJiaPageRequest(String httpTaskKey) {
            super(httpTaskKey);
        }

        @Override
        public void add(m params) {
            super.add(params);

            // Checked per request rather than in the constructor, because this request object
            // exists before getBundleData assigns bean.
            if (bean != null) {
                addParams("expertId", String.valueOf(bean.id));
            }
        }
    }

    @Override
    public b createEmptyHelper() {
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();

                d.a(mRefreshLayout);//隐藏列表
                d.b(avLoading);//显示加载
            }

            @Override
            public void showError(String errorMsg, View.OnClickListener listener) {
                super.showError(errorMsg, listener);

                d.a(mRefreshLayout);//隐藏列表
                d.a(avLoading);//隐藏加载
            }

            @Override
            public void showEmpty(String errorMsg, View.OnClickListener listener) {
                super.showEmpty(errorMsg, listener);

                d.a(mRefreshLayout);//隐藏列表
                d.a(avLoading);//隐藏加载
            }

            @Override
            public void showSuccess() {
                super.showSuccess();

                d.b(mRefreshLayout);
                d.a(avLoading);//隐藏加载
            }
        };
        // init is called with mLlRefreshLoad before the helper is handed back for the state calls
        // below.
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    public g getAdapter() {
        // The adapter starts with only the prompt row, so before the first load finishes the
        // prompt sits at position 0, which onItemClick relies on.
        g adapter = new g(CoursePostAsk.get(hasPingJia));
        adapter.register(ExpertAppraiseBean.class, new ExpertAppraiseProvider());
        adapter.register(CoursePostAsk.class, new CoursePostAskProvider());
        // The divider is added each time getAdapter runs, with its size, colour and insets taken
        // from resources.
        mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0)
                .c());
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Resets the shared request to the first page, so a refresh after several load-more calls
        // starts over.
        mRequest.firstPage();
        Api.get()
                .expertHomeAppraise(mRequest, new f<ArrayList<ExpertAppraiseBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ExpertAppraiseBean> data) {
                        if (data.isEmpty()) {
                            // An empty first page shows the empty state with the empty_list string
                            // and still calls loadSuccess, passing false so no further page is
                            // reported.
                            firstLoadEmpty(s.b(R.string.empty_list));

                            loadSuccess(false);
                        } else {
                            // The prompt text is passed along with the page so the rebuilt list
                            // can carry the prompt row that onItemClick expects at position 0.
                            mAdapter.refresh(CoursePostAsk.addPingJia(data, hasPingJia));
                            // Whether more pages exist is decided by XUtils.hasMoreData from this
                            // page's count alone.
                            loadSuccess(XUtils.hasMoreData(data.size()));
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the first row reacts; because of the && order, checkLogin runs only for that row,
        // and the dialog opens only when it returns true.
        if (position == 0 && UserHelper.checkLogin(activity())) {
            DialogHelper.showInputDialog("请输入您的评价...", new OnInputTextListener() {
                        @Override
                        public void onInputText(String text) {
                            sendPingJia(text);
                        }
                    })
                    .a(getChildFragmentManager());
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public void onLoadMore() {
        // Advances before the call; onError undoes this with roll(), so a retry asks for the same
        // page again.
        mRequest.nextPage();
        Api.get()
                .expertHomeAppraise(mRequest, new f<ArrayList<ExpertAppraiseBean>>() {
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
                        mRequest.roll();
                        mRecyclerView.loadMoreError(code, errorMsg);
                    }

                    @Override
                    public void onSuccess(ArrayList<ExpertAppraiseBean> data) {
                        // An empty page adds nothing but still reports loadSuccess with a size of
                        // zero.
                        if (!data.isEmpty()) {
                            mAdapter.addAll(data);
                        }
                        loadSuccess(XUtils.hasMoreData(data.size()));
                    }
                });
    }

    private void sendPingJia(String pingjia) {
        // Posts only when q.b accepts the text; otherwise the input is dropped without a message.
        if (q.b(pingjia)) {
            Api.get()
                    .expertPingJia(new PingJiaRequest(getHttpTaskKey(), bean.id, pingjia), new f<String>() {
                        @Override
                        public void onError(int code, String errorMsg) {
                            shortToast(errorMsg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Reloads from page one after a successful post, so the list is
                            // fetched again with the new appraisal on the server.
                            onRefresh();
                        }
                    });
        }
    }
}
