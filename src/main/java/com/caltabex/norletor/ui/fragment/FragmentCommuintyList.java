/*
 * Lists the posts of one course plate, whose bean and index come from the "Item" and "Code"
 * arguments. A FindPostRequest built from the plate id pages through Api.queryPosts: onRefresh
 * replaces the rows and onLoadMore appends them. Through EventBus it handles two events. A
 * SELECTED_POST event whose "Item" value equals this list's index sets a new type and reloads from
 * the first page. FLOOR_STAR_SUCCESS raises the star count of the matching post. Tapping a row
 * opens that post's detail.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.CoursePlateBean;
import com.caltabex.norletor.bean.CoursePostBean;
import com.caltabex.norletor.bean.ShopListSelectedBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.FindPostRequest;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.ui.provider.CoursePostProvider;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.Adapter.divider.c;
import com.fast.library.Adapter.multi.Items;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCommuintyList extends FragmentBindList {

    /**
     * Holds the plate id, the paging state and the type; handleEvent changes the type, and later
     * refreshes and load-mores keep using it.
     */
    private FindPostRequest mRequest;
    private CoursePlateBean plateBean;
    /**
     * The plate index from the "Code" argument; it decides which plate list a SELECTED_POST event
     * is meant for.
     */
    private int position;

    @Override
    protected void getBundleData(Bundle arguments) {
        super.getBundleData(arguments);
        plateBean = arguments.getParcelable("Item");
        position = arguments.getInt("Code");
        mRequest = new FindPostRequest(getHttpTaskKey(), plateBean.id);
    }

    @Override
    public g getAdapter() {
        g vDelegateAdapter = new g(new Items());
        vDelegateAdapter.register(CoursePostBean.class, new CoursePostProvider());
        // Adds an item decoration built with the line color and the dp_0_1, dp_15 and dp_0
        // dimensions.
        mRecyclerView.addItemDecoration(new c.a_2(activity())
                .b(R.color.line).d(R.dimen.dp_0_1)
                .b(R.dimen.dp_15, R.dimen.dp_0).c());
        return vDelegateAdapter;
    }

    @Override
    public void onRefresh() {
        mRequest.firstPage();
        Api.get().queryPosts(mRequest, new f<ArrayList<CoursePostBean>>() {

            @Override
            public void onStart() {
                firstLoading();
            }

            @Override
            public void onError(int code, String msg) {
                firstLoadError(msg);
            }

            @Override
            public void onSuccess(ArrayList<CoursePostBean> coursePostBeans) {
                if (coursePostBeans.isEmpty()) {
                    firstLoadEmpty(s.b(R.string.empty_list));
                } else {
                    mAdapter.refresh(coursePostBeans);
                    loadSuccess(XUtils.hasMoreData(coursePostBeans.size()));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row at this position is cast to CoursePostBean, the only class registered in
        // getAdapter.
        CoursePostBean item = (CoursePostBean) mAdapter.getData().get(position);
        RouterHelper.startPostDetail(activity(), item);
    }

    @Override
    public void onLoadMore() {
        mRequest.nextPage();
        Api.get().queryPosts(mRequest, new f<ArrayList<CoursePostBean>>() {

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
            public void onSuccess(ArrayList<CoursePostBean> coursePostBeans) {
                // An empty page adds no rows but still goes through loadSuccess, with a count of
                // zero.
                if (!coursePostBeans.isEmpty()) {
                    mAdapter.addAll(coursePostBeans);
                }
                loadSuccess(XUtils.hasMoreData(coursePostBeans.size()));
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so it can change the rows and the loading views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 event) {

        if (b.a("SELECTED_POST", event)) {
            // event.a is cast to ShopListSelectedBean before the index check, so every
            // SELECTED_POST event must carry that type, even one meant for another plate.
            ShopListSelectedBean selectBean = (ShopListSelectedBean) event.a;
            // Only the list whose index matches the event's "Item" value reloads; for example, the
            // list with index 2 ignores an event carrying 0.
            if (((Integer) event.a("Item")) == position) {
                // The new type stays on the request, and firstPage restarts paging, so the rows
                // are replaced with the first page for that type.
                mRequest.setType(selectBean.key);
                mRequest.firstPage();
                Api.get().queryPosts(mRequest, new f<ArrayList<CoursePostBean>>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(ArrayList<CoursePostBean> coursePostBeans) {
                        if (coursePostBeans.isEmpty()) {
                            firstLoadEmpty(s.b(R.string.empty_list));
                        } else {
                            mAdapter.refresh(coursePostBeans);
                            loadSuccess(XUtils.hasMoreData(coursePostBeans.size()));
                        }
                    }
                });
            }
        } else if (b.a("FLOOR_STAR_SUCCESS", event)) {
            // Each post whose id equals the event's value gets starNum raised by one and its row
            // updated through changed; rows that are not posts are skipped.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) instanceof CoursePostBean) {
                    CoursePostBean bean = (CoursePostBean) mAdapter.getData().get(i);
                    if (bean.id == ((Integer) event.a)) {
                        //收藏成功
                        bean.starNum++;
                        mAdapter.changed(i, bean);
                    }
                }
            }
        }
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
}
