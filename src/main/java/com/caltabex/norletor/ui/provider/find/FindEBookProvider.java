/*
 * Shows the e-book box as a horizontal strip of cover cards. No layout manager is supplied, so the
 * base builds a LinearLayoutManager from the HORIZONTAL orientation returned here. The more link
 * opens the e-book list, and a card click opens that book's detail page by id.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.EBookBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.divider.d;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.ui.c;
import com.fast.library.utils.s;

/**
 * 发现页：电子书
 */
@c(a = R.layout.fragment_listen_book_detail)
public class FindEBookProvider extends BoxProvider<FindEBookItem, EBookBean>  {

    public FindEBookProvider(ActivityFrame activity) {
        super(activity);
    }


    @Override
    public void setMoreClick(ActivityFrame mContext, FindEBookItem item, int position) {
        super.setMoreClick(mContext, item, position);
        // Overrides the item form of the click hook, so the adapter form stays empty and the child
        // list is left unchanged.
        RouterHelper.startEbook(mContext);

    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
       return new d.a_2(context)
                .b(R.color.white)
                .d(R.dimen.dp_15)
                .c();
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<EBookBean> adapter) {
        SelfProvider childProvider = new SelfProvider();
        childProvider.setOnItemClickListener(new com.fast.library.Adapter.multi.c.a_2<b>() {
            @Override
            public void onItemClick(int position, b item) {
                // The instanceof check lets clicks on other item types pass without a failed cast.
                if (item instanceof EBookBean) {
                    EBookBean item1 = (EBookBean) item;
                    RouterHelper.startEBookDetail(activity, item1.id);
                }

            }
        });

        adapter.register(EBookBean.class, childProvider);
    }
    @Override
    public int setOrientationMode() {
        // HORIZONTAL is 0, which is the value the base checks for when it builds a horizontal
        // list.
        return LinearLayoutManager.HORIZONTAL;
    }

    private class SelfProvider extends com.fast.library.Adapter.multi.c<EBookBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_find_ebook;
        }

        @Override
        protected void convert(e helper, EBookBean item, int position) {
            RelativeLayout rcImg = helper.a(R.id.rc_img);
            View rootView = helper.a(R.id.ll_root);

            // Same formula as the course cards, so each cover here is as wide as one of their
            // three grid columns: four times s.a(15.0F) is subtracted before dividing by 3.
            int width = (s.a() - s.a(15.0F) * 4) / 3;
            s.a(rcImg, width, width);
            s.a(rootView, width);

            XUtils.setNormalImg(helper.c(R.id.iv_img), item.coverImg);
            helper.a(R.id.tv_name, item.title);

        }

    }
}
