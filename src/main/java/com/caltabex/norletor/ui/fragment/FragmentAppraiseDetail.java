/*
 * Builds a detail page: an intro item made from a URL, a comment title with its count, and a first
 * page of size 3 of comments with their author replies, followed by any banners fetched for the
 * same id. The bundle keys "Item", "Title", "Source" and "Code" supply url, title, type and id,
 * and only type 1 triggers any request. Items collect in DetailAdvertising through insertUp,
 * insertDown and setBanner, and each refresh(mAdapter) pushes its current contents into the
 * adapter. Load-more is turned off, so onRefresh is the only loader.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.AuthorPingJiaBean;
import com.caltabex.norletor.bean.BannerBean;
import com.caltabex.norletor.bean.PingJiaBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.AdvertiseRequest;
import com.caltabex.norletor.common.request.DailyNewsPingJiaRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.advertising.DetailAdvertising;
import com.caltabex.norletor.ui.item.BannerItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.NormalItem;
import com.caltabex.norletor.ui.item.PingJiaTitleItem;
import com.caltabex.norletor.ui.provider.AuthorPingJiaProvider;
import com.caltabex.norletor.ui.provider.BannerProvider;
import com.caltabex.norletor.ui.provider.ComIntroduceProvider;
import com.caltabex.norletor.ui.provider.LineTenProvider;
import com.caltabex.norletor.ui.provider.PingJiaProvider;
import com.caltabex.norletor.ui.provider.PingJiaTitleProvider;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/**
 * 评价详情
 */
public class FragmentAppraiseDetail extends FragmentBindList {
    private String url, title;
    private int type;
    private int id;
    private ComIntroduceProvider comIntroduceProvider;
    private PingJiaTitleProvider pingJiaTitleProvider;

    private DetailAdvertising mDetailAdvertising = new DetailAdvertising();

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        url = bundle.getString("Item");
        title = bundle.getString("Title");
        // Missing Source or Code keys give -1, so unless Source is 1, onRefresh and getAdvertising
        // make no request.
        type = bundle.getInt("Source", -1);
        id = bundle.getInt("Code", -1);
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public String bindTitleBarText() {
        // Returns null; the title taken from the bundle is applied in onFirstUserVisible.
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }

    @Override
    public g getAdapter() {
        g adapter = new g(new Items());
        // The intro provider is held in a field so that onDestroy can call destroy on it.
        comIntroduceProvider = new ComIntroduceProvider();
        pingJiaTitleProvider = new PingJiaTitleProvider();
        adapter.register(NormalItem.class, comIntroduceProvider);
        adapter.register(PingJiaTitleItem.class, pingJiaTitleProvider);
        adapter.register(AuthorPingJiaBean.class, new AuthorPingJiaProvider());
        adapter.register(PingJiaBean.class, new PingJiaProvider());
        adapter.register(LineTenItem.class, new LineTenProvider());
        adapter.register(BannerItem.class, new BannerProvider(activity()));
        return adapter;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        setTitleBarText(title);
    }

    @Override
    public void onRefresh() {
        if (type == 1) {
            // Cleared before each reload because setData and getAdvertising only add items to
            // mDetailAdvertising.
            mDetailAdvertising.clear();
            DailyNewsPingJiaRequest request = new DailyNewsPingJiaRequest(getHttpTaskKey());
            request.setId(id);
            request.firstPage();
            // pageSize is set to 3 after firstPage, so this request asks for three comments
            // whatever value pageSize held before.
            request.pageSize = 3;
            Api.get().getPingJia(request, new f<ArrayList<PingJiaBean>>() {
                // The load is closed in onFinish rather than onSuccess, always with false, in line
                // with isLoadMore returning false.
                @Override
                public void onFinish() {
                    super.onFinish();
                    loadSuccess(false);
                }

                @Override
                public void onSuccess(ArrayList<PingJiaBean> list) {
                    setData(PingJiaBean.filter(list));
                }
            });
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (comIntroduceProvider != null) {
            comIntroduceProvider.destroy();
        }
    }

    /**
     * The intro goes in the upper region. Below it come a thin line and the title with the comment
     * count, then for each comment a thin line, a gap and the comment, plus gap, reply, gap when
     * it has a reply. Two comments with one reply give 2 + 6 + 3 = 11 lower items under a title
     * showing 2. A null list gives a title of 0 and one gap. Adverts are fetched only after this
     * first refresh.
     */
    public void setData(ArrayList<PingJiaBean> list) {
        mDetailAdvertising.insertUp(ComIntroduceProvider.getItem(url));

        mDetailAdvertising.insertDown(
                new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
        if (list != null) {
            mDetailAdvertising.insertDown(new PingJiaTitleItem(list.size()));

            for (PingJiaBean item : list) {
                mDetailAdvertising.insertDown(
                        new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_15));
                mDetailAdvertising.insertDown(
                        new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                mDetailAdvertising.insertDown(item);
                if (item.getAuthorContent() != null) {
                    mDetailAdvertising.insertDown(
                            new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                    mDetailAdvertising.insertDown(item.getAuthorContent());
                    mDetailAdvertising.insertDown(
                            new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
                }
            }
        } else {
            mDetailAdvertising.insertDown(new PingJiaTitleItem(0));
            mDetailAdvertising.insertDown(
                    new LineTenItem(R.dimen.dp_10, R.color.white, R.dimen.dp_15, R.dimen.dp_15));
        }
        mDetailAdvertising.refresh(mAdapter);
        getAdvertising();
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Only the title item reacts to a tap, and only for type 1, opening the full comment list
        // for id.
        Object object = mAdapter.getData().get(postion);
        if (object instanceof PingJiaTitleItem && type == 1) {
            RouterHelper.startEveryNewsAllAppraise(activity(), id);
        }
    }

    /**
     * Banners arrive after the comments are already shown. A non-empty list is added through
     * setBanner and a second refresh of the same adapter, while a null or empty list leaves the
     * page as it is.
     */
    private void getAdvertising() {
        if (type == 1) {
            Api.get().findAdvertise(AdvertiseRequest.news(getHttpTaskKey(), id), new f<ArrayList<BannerBean>>() {
                @Override
                public void onSuccess(ArrayList<BannerBean> list) {
                    if (list != null && !list.isEmpty()) {
                        mDetailAdvertising.setBanner(list);
                        mDetailAdvertising.refresh(mAdapter);
                    }
                }
            });
        }
    }
}
