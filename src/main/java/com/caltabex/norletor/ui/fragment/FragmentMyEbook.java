/*
 * Lists the logged-in user's e-books with cover and title and opens e-book detail by id on tap.
 * onRefresh makes a single Api.get().myEbook request and either fills the adapter, shows the empty
 * state or shows the error message with a retry. Logged-out users get loadSuccess(false) and no
 * request.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;

import java.util.ArrayList;

/**
 * 电子书
 */

public class FragmentMyEbook extends FragmentMyStudy {

    @Override
    public int getColumnsNumber() {
        // The base class is told to use two columns.
        return 2;
    }

    @Override
    public g getAdapter() {
        // EBookBean is the only registered type, so every row is drawn by SelfProvider.
        g adapterSelf = new g(items);
        adapterSelf.register(EBookBean.class, new SelfProvider());
        return adapterSelf;
    }

    @Override
    public void onItemClick(int position, b item) {
        if (item instanceof EBookBean) {
            EBookBean eBookBean = (EBookBean) item;
            RouterHelper.startEBookDetail(activity(), eBookBean.id);
        }
    }

    public class SelfProvider extends c<EBookBean> {

        @Override
        protected void convert(e helper, EBookBean item, int position) {
            ImageView mIvPic = helper.c(R.id.iv_pic);
            // CENTER_INSIDE scales a large cover down to fit without cropping it.
            mIvPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            XUtils.setNormalImg(mIvPic, item.coverImg);
            // The cast picks the CharSequence overload of the text setter for the title.
            helper.a(R.id.tv_title, (CharSequence) item.title);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_study;
        }
    }

    @Override
    public void onRefresh() {
        if (UserHelper.isLogin()) {
            // The loading view is shown only when there is nothing on screen yet.
            if (mAdapter.isEmpty()) {
                mEmptyHelper.loading();
            }
            Api.get().myEbook(new f<ArrayList<EBookBean>>() {

                @Override
                public void onError(int code, String msg) {
                    // The server's message is shown directly, and its retry reruns onRefresh.
                    mEmptyHelper.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
                }

                @Override
                public void onSuccess(ArrayList<EBookBean> data) {
                    if (data.isEmpty()) {
                        firstLoadEmpty();
                    } else {
                        mAdapter.refresh(data);
                        loadSuccess(true);
                    }
                }
            });
        } else {
            // When not logged in, no request is made and loading ends with load-more off.
            loadSuccess(false);
        }
    }
}
