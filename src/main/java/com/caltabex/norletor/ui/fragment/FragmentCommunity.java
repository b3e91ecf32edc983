/*
 * Shows a list of communities in one of three modes, chosen by the "Source" bundle string. The
 * modes are the user's own communities, fetched in one unpaged call, or the "SCHOOL" or "UNION"
 * plate, fetched page by page through allCommunity. The mode decides the title set on first
 * visibility, which request onRefresh sends and whether load-more is enabled. One PlatePageRequest
 * is shared by refresh and load-more, so the plate and page set by onRefresh carry into every
 * later onLoadMore call. Tapping a row opens that community's detail screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CommunityBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.PageRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.CommunityProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.http.m;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.ArrayList;

public class FragmentCommunity extends FragmentBindList {

    /**
     * Created with the fragment's task key at construction; onRefresh resets it to the first page
     * and sets its plate, and onLoadMore advances it from there.
     */
    private PlatePageRequest mRequest = new PlatePageRequest(getHttpTaskKey());
    private String source;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // If the value matches none of the three mode strings, onRefresh sends nothing and the
        // title stays the one from bindTitleBarText.
        source = bundle.getString("Source");
    }

    @Override
    public g getAdapter() {
        // Only CommunityBean is registered here, which is what lets onItemClick cast every row to
        // that type.
        g adapter = new g(new Items());
        adapter.register(CommunityBean.class, new CommunityProvider());
        // Besides building the adapter, this adds a decoration from the divider package to
        // mRecyclerView, using the dp_0_1 size, the line color and the dp_15 and dp_0 dimensions.
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .d(R.dimen.dp_0_1)
                .b(R.color.line)
                .b(R.dimen.dp_15, R.dimen.dp_0)
                .c());
        return adapter;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
        // Mode checks run in the order my, pgy, school; with an unknown source no branch sets a
        // title.
        if (isMy()) {
            setTitleBarText("我的社群");
        } else if (isPgy()) {
            setTitleBarText("示例学堂社群");
        } else if (isSchool()) {
            setTitleBarText("联盟校社群");
        }
    }

    @Override
    public void onRefresh() {
        // The own-communities call takes no page request, so success reports no more data with
        // loadSuccess(false), matching isLoadMore returning false in this mode.
        if (isMy()) {
            Api.get().myCoummunity(new f<ArrayList<CommunityBean>>() {

                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<CommunityBean> list) {
                    // An empty result shows the empty-list message instead of refreshing the
                    // adapter with nothing.
                    if (!list.isEmpty()) {
                        mAdapter.refresh(list);
                        loadSuccess(false);
                    } else {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    }
                }
            });
        } else if (isPgy()) {
            // The plate is set before firstPage so the first request already carries it through
            // PlatePageRequest.add.
            mRequest.plate = "SCHOOL";
            mRequest.firstPage();

            Api.get().allCommunity(mRequest, new f<ArrayList<CommunityBean>>() {

                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<CommunityBean> list) {
                    if (!list.isEmpty()) {
                        mAdapter.refresh(list);
                        // hasMoreData is given only the size of this page; how it decides lives in
                        // XUtils.
                        loadSuccess(XUtils.hasMoreData(list.size()));
                    } else {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    }
                }
            });
        } else if (isSchool()) {
            // Same flow as the branch above, differing only in the plate value.
            mRequest.plate = "UNION";
            mRequest.firstPage();

            Api.get().allCommunity(mRequest, new f<ArrayList<CommunityBean>>() {

                @Override
                public void onStart() {
                    firstLoading();
                }

                @Override
                public void onError(int code, String msg) {
                    firstLoadError(msg);
                }

                @Override
                public void onSuccess(ArrayList<CommunityBean> list) {
                    if (!list.isEmpty()) {
                        mAdapter.refresh(list);
                        loadSuccess(XUtils.hasMoreData(list.size()));
                    } else {
                        firstLoadEmpty(s.b(R.string.empty_list));
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CommunityBean item = (CommunityBean) mAdapter.getData().get(position);
        RouterHelper.startCommunityDetail(activity(), item);
    }

    @Override
    public void onLoadMore() {
        // No plate is set here; it reuses whatever the last onRefresh chose, so load-more depends
        // on a plate-mode refresh having run first.
        mRequest.nextPage();
        Api.get().allCommunity(mRequest, new f<ArrayList<CommunityBean>>() {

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
                // nextPage already advanced the shared request before the call, so roll is called
                // on failure before the error is reported to the list.
                mRequest.roll();
                mRecyclerView.loadMoreError(code, msg);
            }

            @Override
            public void onSuccess(ArrayList<CommunityBean> list) {
                // An empty page adds nothing but still calls loadSuccess, with hasMoreData(0).
                if (!list.isEmpty()) {
                    mAdapter.addAll(list);
                }
                loadSuccess(XUtils.hasMoreData(list.size()));
            }
        });
    }

    @Override
    public boolean isLoadMore() {
        // Only the two plate modes page; the my-communities mode loads everything in one call.
        return isPgy() || isSchool();
    }

    /**
     * Each of the three mode checks compares source with one fixed mode string through q.a.
     */
    public boolean isMy() {
        return q.a((CharSequence) source, (CharSequence) "MyCommunity");
    }

    public boolean isPgy() {
        return q.a((CharSequence) source, (CharSequence) "PgyCommunity");
    }

    public boolean isSchool() {
        return q.a((CharSequence) source, (CharSequence) "SchoolCommunity");
    }

    @Override
    public String bindTitleBarText() {
        // Fallback title; onFirstUserVisible overwrites it for all three known modes, with the
        // same text in the my-communities case.
        return "我的社群";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    private class PlatePageRequest extends PageRequest {

        public String plate;

        public PlatePageRequest(String httpTaskKey) {
            super(httpTaskKey);
        }

        /**
         * Keeps the parameters added by the parent and appends plate, so every request, first page
         * or next, carries the current plate.
         */
        @Override
        public void add(m params) {
            super.add(params);
            addParams("plate", plate);
        }
    }
}
