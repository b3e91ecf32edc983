/*
 * Fills in the BoxProvider hooks for the book box. The "more" action runs the base behaviour and
 * then opens the shopping route. The parent view also shows the item's desc text. Books appear in
 * a horizontal child list with a decoration built from dp_15 and white. Each book is rendered by
 * the nested SelfProvider, and clicking one opens goods detail using its yzLink.
 */
package com.caltabex.norletor.ui.provider.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.BookBean;
import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.Adapter.divider.d;
import com.fast.library.Adapter.multi.b;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.Adapter.multi.g;
import com.fast.library.utils.s;

public class FindShopProvider extends BoxProvider<FindShopItem, BookBean> {
    public FindShopProvider(ActivityFrame context) {
        super(context);
    }
    @Override
    public void setMoreClick(ActivityFrame context, FindShopItem item, int position) {
        // The base implementation runs before the shopping route is started, so any behaviour it
        // adds is kept.
        super.setMoreClick(context, item, position);
        RouterHelper.startShopping(context);
    }

    @Override
    public void initParentView(e holder, FindShopItem item, int position) {
        super.initParentView(holder, item, position);
        holder.d(R.id.tv_desc);
        // tv_desc is first passed to holder.d and then given item.desc as its text.
        holder.a(R.id.tv_desc, (CharSequence) item.desc);
    }

    @Override
    public int setOrientationMode() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration(Context context) {
        // FindTeacherProvider builds the same chain, and FindUnionProvider passes the same values
        // with b and d called in the opposite order.
        return new d.a_2(context)
                .d(R.dimen.dp_15)
                .b(R.color.white)
                .c();
    }

    @Override
    public void initChildAdapter(final ActivityFrame activity, g<BookBean> adapter) {
        SelfProvider bannerProvider = new SelfProvider();
        // The listener is typed on b, so the data is checked with instanceof before the cast and
        // any other type is ignored.
        bannerProvider.setOnItemClickListener(new c.a_2<b>() {
            @Override
            public void onItemClick(int position, final b data) {
                if (data instanceof BookBean) {
                    BookBean bookBean = (BookBean) data;
                    RouterHelper.startGoodsDetail(activity,bookBean.getYzLink());
                }
            }
        });
        // Registering against BookBean.class is what ties the books in the child adapter to
        // SelfProvider.
        adapter.register(BookBean.class, bannerProvider);
    }

    private class SelfProvider extends c<BookBean> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_find_shop;
        }

        @Override
        protected void convert(e holder, BookBean data, int position) {
            XUtils.setNormalImg(holder.c(R.id.iv_img), data.coverImg);
            holder.a(R.id.tv_name, (CharSequence) data.name);
            TextView tvPrice = holder.b(R.id.tv_price);
            // With a positive discountPrice the text has three parts: money plus discountPrice in
            // the app colour, two spaces, then money plus the original price in c_838383 with
            // a(true). With discountPrice 0 only money plus price is shown.
            if (data.discountPrice > 0) {
                com.fast.library.d.d.a(tvPrice,
                        new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a(s.b(R.string.money) + data.discountPrice),
                        new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a("  "),
                        new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.c_838383))).a(s.b(R.string.money) + data.price).a(true));
            } else {
                com.fast.library.d.d.a(tvPrice,
                        new com.fast.library.d.c().a(Integer.valueOf(s.c(R.color.app))).a(s.b(R.string.money) + data.price));
            }
            RelativeLayout imgRc = (RelativeLayout) holder.a(R.id.rc_img);
            View llRoot = holder.a(R.id.ll_root);
            // three items per screen width with four 15dp gaps
            int width=(s.a()-s.a(15.0F)*4)/3;
            // imgRc receives width twice and llRoot receives it once.
            s.a(imgRc, width,width);
            s.a(llRoot,width );
        }
    }

}
