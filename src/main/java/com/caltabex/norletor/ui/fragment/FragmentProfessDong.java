/*
 * Lists one expert's dynamic posts in a paged list with no title bar. The expert arrives in the
 * bundle under "Item", and DongPageRequest adds its id to every page query. The same mRequest is
 * reset to page one by onRefresh and advanced by onLoadMore, and both fill the list through
 * ExpertDongProvider.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.ExpertDynamicBean;
import com.caltabex.norletor.bean.ProfessionalBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.ui.provider.ExpertDongProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.b.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentProfessDong extends FragmentBindList {
    /**
     * May stay null, in which case requests go out without expertId.
     */
    private ProfessionalBean bean;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        bean = bundle.getParcelable("Item");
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

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

    }

    @Override
    public b createEmptyHelper() {
        // Every non-success state applies d.a to the refresh layout. avLoading gets d.b only while
        // loading and d.a in every other state.
        b emptyHelper = new DefEmptyHelper() {
            @Override
            public void loading() {
                super.loading();
                d.a(mRefreshLayout);
                d.b(avLoading);
            }

            @Override
            public void showError(String msg, View.OnClickListener listener) {
                super.showError(msg, listener);
                d.a(mRefreshLayout);
                d.a(avLoading);
            }

            @Override
            public void showEmpty(String msg, View.OnClickListener listener) {
                super.showEmpty(msg, listener);
                d.a(mRefreshLayout);
                d.a(avLoading);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(mRefreshLayout);
                d.a(avLoading);
            }
        };
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    public g getAdapter() {
        g adapter = new g<>(new Items());
        adapter.register(ExpertDynamicBean.class, new ExpertDongProvider());
        mRecyclerView.addItemDecoration(new c.a_2(activity()).d(R.dimen.dp_0_1).b(R.color.line).b(R.dimen.dp_15, R.dimen.dp_0).c());
        return adapter;
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().expertHomeDynamic(mRequest, new f<ArrayList<ExpertDynamicBean>>() {
            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<ExpertDynamicBean> data) {
                if (data.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                    loadSuccess(false);
                } else {
                    mAdapter.refresh(data);
                    loadSuccess(XUtils.hasMoreData(data.size()));
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().expertHomeDynamic(mRequest, new f<ArrayList<ExpertDynamicBean>>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<ExpertDynamicBean> data) {
                if (!data.isEmpty()) {
                    mAdapter.addAll(data);
                }
                loadSuccess(XUtils.hasMoreData(data.size()));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Built at construction, before getBundleData runs. It reads bean only when parameters are
     * added, so the bean set later is still used.
     */
    private DongPageRequest mRequest = new DongPageRequest(getHttpTaskKey());

    private class DongPageRequest extends PageRequest {
        public DongPageRequest(String key) {
            super(key);
        }

        @Override
        public void add(m request) {
            super.add(request);
            if (bean != null) {
                addParams("expertId", bean.id + "");
            }
        }
    }
}
