/*
 * Lists the resources of one meeting and opens the matching screen when a row is tapped. The
 * meeting comes from the "Item" bundle argument, and each refresh requests its resources through
 * Api.meetResources. Each MeetResourceBean is drawn by MeetResourceProvider with a cover, a name
 * and a type icon. Paging is off: isLoadMore returns false and onLoadMore is empty, so one refresh
 * yields the whole list. Loading, error and empty states go through a DefEmptyHelper attached to
 * mLlRefreshLoad.
 */
package com.caltabex.norletor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CourseBean;
import com.caltabex.norletor.bean.MeetBean;
import com.caltabex.norletor.bean.MeetResourceBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.DefEmptyHelper;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.tools.d;
import com.fast.library.utils.s;

import java.util.ArrayList;

/**
 * 会议结束-资料
 */
public class FragmentMeetHistory extends FragmentBindList {
    /**
     * Set in getBundleData; onRefresh reads its id, so the "Item" parcelable must be in the
     * arguments before the first refresh.
     */
    protected MeetBean mMeetBean;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mLlRefreshLoad.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        mMeetBean = bundle.getParcelable("Item");
    }

    @Override
    public g getAdapter() {
        g multiTypeAdapter = new g(new Items());
        multiTypeAdapter.register(MeetResourceBean.class, new MeetResourceProvider());
        // Adds the divider (line colour, dp_0_1, and the dp_15/dp_0 pair) to mRecyclerView each
        // time getAdapter is called.
        mRecyclerView.addItemDecoration(new c.a_2(activity()).b(R.color.line).d(R.dimen.dp_0_1).a(R.dimen.dp_15, R.dimen.dp_0).c());
        return multiTypeAdapter;
    }

    @Override
    public void onRefresh() {
        // Loads every resource for the meeting id in one request; a failure shows the server
        // message as the first-load error.
        Api.get().meetResources(mMeetBean.id, new f<ArrayList<MeetResourceBean>>() {
            @Override
            public void onError(int code, String message) {
                firstLoadError(message);
            }

            @Override
            public void onSuccess(ArrayList<MeetResourceBean> meetResourceBeans) {
                // An empty result shows the empty_list text and does not call refresh or
                // loadSuccess.
                if (meetResourceBeans.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(meetResourceBeans);
                    loadSuccess(XUtils.hasMoreData(meetResourceBeans.size()));
                }
            }
        });
    }

    /**
     * Left empty because isLoadMore returns false; all rows arrive through onRefresh.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    /**
     * Extends DefEmptyHelper so that the loading, error and empty states also call d.a on ivState
     * and on the fragment's refresh layout, while the success state calls d.b on the refresh
     * layout only.
     */
    @Override
    public com.fast.frame.b.b createEmptyHelper() {
        com.fast.frame.b.b emptyHelper = new DefEmptyHelper() {

            @Override
            public void loading() {
                super.loading();
                d.a(ivState);
                d.a(FragmentMeetHistory.this.mRefreshLayout);
            }

            @Override
            public void showError(String error, View.OnClickListener listener) {
                super.showError(error, listener);
                d.a(ivState);
                d.a(FragmentMeetHistory.this.mRefreshLayout);
            }

            @Override
            public void showEmpty(String error, View.OnClickListener listener) {
                super.showEmpty(error, listener);
                d.a(ivState);
                d.a(FragmentMeetHistory.this.mRefreshLayout);
            }

            @Override
            public void showSuccess() {
                super.showSuccess();
                d.b(FragmentMeetHistory.this.mRefreshLayout);
            }
        };
        // init must run before the helper is returned, so that its state calls act on
        // mLlRefreshLoad.
        emptyHelper.init(mLlRefreshLoad);
        return emptyHelper;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mAdapter's data directly. The cast relies on MeetResourceBean being
        // the only registered type and the only type onRefresh passes in.
        MeetResourceBean bean = (MeetResourceBean) mAdapter.getData().get(position);
        // U items open goods detail with their Yz link. Video items need a course lookup first.
        // Items of any other type do nothing on a tap.
        if (bean.isU()) {
            RouterHelper.startGoodsDetail(activity(), bean.getYzLink());
        } else if (bean.isVideo()) {
            Api.get().courseDetail(bean.courseId, new f<CourseBean>() {
                @Override
                public void onSuccess(CourseBean courseBean) {
                    // isMeeting equal to 1 opens the online meeting screen; any other value opens
                    // course detail. Both use the course id returned by the lookup, not the
                    // resource's courseId.
                    if (courseBean.isMeeting == 1) {
                        RouterHelper.startOnlineMeeting(activity(), courseBean.id);
                    } else {
                        RouterHelper.startCourseDetail(activity(), courseBean.id);
                    }
                }
            });
        }
    }

    /**
     * Binds one MeetResourceBean into item_meet_resource: the cover image from coverImg, the name,
     * and the type icon.
     */
    private class MeetResourceProvider extends com.fast.library.Adapter.multi.c<MeetResourceBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_meet_resource;
        }

        @Override
        protected void convert(e holder, MeetResourceBean meetResourceBean, int position) {
            XUtils.setNormalImg(holder.c(R.id.iv_img), meetResourceBean.coverImg);
            holder.a(R.id.tv_name, (CharSequence) meetResourceBean.name);

            // Video and U items call holder.d on iv_icon and then set their own drawable. Every
            // other item calls holder.e on the icon instead.
            if (meetResourceBean.isVideo()) {
                holder.d(R.id.iv_icon);
                holder.a(R.id.iv_icon, R.drawable.com_list_ic_video_normal);
            } else if (meetResourceBean.isU()) {
                holder.d(R.id.iv_icon);
                holder.a(R.id.iv_icon, R.drawable.com_list_ic_udisk_normal);
            } else {
                holder.e(R.id.iv_icon);
            }
        }
    }
}
