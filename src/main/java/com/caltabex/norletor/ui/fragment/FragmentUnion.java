/*
 * Shows a list with no further pages that mixes banner rows and union block rows, filled by two
 * requests that run side by side. onRefresh first installs a load callback on the shared
 * UnionDataHelper, then starts the banner request and the block request. Each request hands its
 * data and its completion to that helper. The callback's loadSuccess refreshes the adapter with
 * the helper's items, and shows an error view with a retry action when NetUtils.a() returns false.
 * The title bar also carries a text button, set up on first visibility, that opens the community
 * screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;

import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.QueryBannerRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.TitleTextHelper;
import com.caltabex.norletor.helper.UnionDataHelper;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.UnionBlockItem;
import com.caltabex.norletor.ui.listeners.OnLoadSuccessCallBack;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.UnionBlockProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.NetUtils;

import java.util.ArrayList;

public class FragmentUnion extends FragmentBindList {
    /**
     * Holds the banner and block results between the two requests; it is created once with the
     * fragment, so every refresh reuses the same instance.
     */
    private UnionDataHelper mUnionData = new UnionDataHelper();
    private TitleTextHelper mTitleHelper;

    @Override
    public g getAdapter() {
        // The two register calls pair BannerItem with BannerProvider and UnionBlockItem with
        // UnionBlockProvider, both built on the host activity.
        g adapter = new g(new Items());
        adapter.register(BannerItem.class, new BannerProvider(activity()));
        adapter.register(UnionBlockItem.class, new UnionBlockProvider(activity()));
        return adapter;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        initTitle();
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        return "联盟校";
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    /**
     * Only onFirstUserVisible calls this, so the helper and its listener are created once per
     * fragment; the click opens the community route with the fixed key SchoolCommunity.
     */
    private void initTitle() {
        mTitleHelper = new TitleTextHelper(activity());
        mTitleHelper.getTitleView().setText("联盟社群");
        mTitleHelper.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.startCommunity(activity(), "SchoolCommunity");
            }
        });
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume scrolls the list back to its first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // The callback is installed before either request starts, so it is already in place
        // whichever response comes back first; each refresh replaces it.
        mUnionData.setOnLoadCallBack(new OnLoadSuccessCallBack() {
            @Override
            public void loadSuccess() {
                mAdapter.refresh(mUnionData.getItems());

                // Items are applied first, then the error view is shown when NetUtils.a() returns
                // false; its retry click runs the whole refresh again.
                if (!NetUtils.a()) {
                    mEmptyHelper.showError("网络连接超时", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
                }

                // Qualified with FragmentUnion.this because the anonymous callback has its own
                // loadSuccess; an unqualified call would call the callback's method again and
                // recurse.
                FragmentUnion.this.loadSuccess(false);
            }
        });

        // The two requests are not chained. Each one reports data through onSuccess and completion
        // through onFinish, so the helper can track the banner half and the block half separately.
        Api.get().queryBanner(QueryBannerRequest.union(getHttpTaskKey()), new f<ArrayList<BannerBean>>() {
            @Override
            public void onFinish() {
                mUnionData.bannerFinish();
            }

            @Override
            public void onSuccess(ArrayList<BannerBean> bannerBeans) {
                mUnionData.setBanner(bannerBeans);
            }
        });

        Api.get().getUnionBlock(new f<ArrayList<UnionBlockItem.Block>>() {
            @Override
            public void onFinish() {
                mUnionData.blockFinish();
            }

            @Override
            public void onSuccess(ArrayList<UnionBlockItem.Block> blocks) {
                mUnionData.setBlock(blocks);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore() {

    }
}
