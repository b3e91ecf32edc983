/*
 * Binds one online order row into item_real_order, the same layout that RealOrderProvider uses.
 * The row gets the goods name, the formatted order code, a status label and colour chosen from the
 * numeric status, and a title. Statuses 1, 2 and 3 share one label, and every value outside 0 to 5
 * falls through to the default case.
 */
package com.caltabex.norletor.ui.provider;

import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class OnlineOrderProvider extends c<OrderDetailBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_real_order;
    }

    @Override
    protected void convert(e helper, OrderDetailBean item, int position) {
        helper.a(R.id.tv_goods_name, (CharSequence) item.tradeName);
        helper.e(R.id.tv_goods_number);//xx件商品
        helper.a(R.id.tv_order_id, (CharSequence) XUtils.stringFormat(R.string.real_order_id, item.code));

        TextView tvStates = helper.b(R.id.tv_order_states);
        // Status 0 is pending payment in cr_color, 1 to 3 are completed in the app colour, 4 is
        // refunded in c_959596 and 5 is exchanged in cr_ff6a00. Any other number, such as -1 or 6,
        // shows the timeout label.
        switch (item.status) {
            case 0: {
                tvStates.setTextColor(s.c(R.color.cr_color));
                d.a(tvStates, "待支付");
                break;
            }
            case 1:
            case 2:
            case 3: {
                tvStates.setTextColor(s.c(R.color.app));
                d.a(tvStates, "已完成");
                break;
            }
            case 4: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "已退款");
                break;
            }
            case 5: {
                tvStates.setTextColor(s.c(R.color.cr_ff6a00));
                d.a(tvStates, "已置换");
                break;
            }
            default: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "支付超时");
                break;
            }
        }
        // The title uses tradeName when q.b accepts it; otherwise the order code takes its place.
        if (q.b(item.tradeName)) {
            helper.a(R.id.tv_title, (CharSequence) item.tradeName);
        } else {
            helper.a(R.id.tv_title, (CharSequence) item.code);
        }
    }
}
