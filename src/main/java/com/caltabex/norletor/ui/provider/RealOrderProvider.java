/*
 * Binds one physical-goods order row. The row shows the first goods name (plus a count when the
 * order holds several), the formatted order code, a status label and colour, and a title.
 * setGoodsTitle reads the order's commodityOrdersDescs list, and the status switch follows the
 * code list written above it.
 */
package com.caltabex.norletor.ui.provider;

import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.OrderDetailBean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.tools.d;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

public class RealOrderProvider extends c<OrderDetailBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_real_order;
    }

    @Override
    protected void convert(e helper, OrderDetailBean item, int position) {
        setGoodsTitle(helper.b(R.id.tv_goods_name), helper.b(R.id.tv_goods_number), item);
        helper.a(R.id.tv_order_id, (CharSequence) XUtils.stringFormat(R.string.real_order_id, item.code));
        //tv_order_states
        TextView tvStates = helper.b(R.id.tv_order_states);
        /*
        0 待付款，1 待发货，2 已发货，3 已完成，4 已退款
         */
        switch (item.status) {
            case 0: {
                tvStates.setTextColor(s.c(R.color.cr_color));
                d.a(tvStates, "待付款");
                break;
            }
            case 1: {
                tvStates.setTextColor(s.c(R.color.app));
                d.a(tvStates, "待发货");
                break;
            }
            case 2: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "已发货");
                break;
            }
            case 3: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "已完成");
                break;
            }
            case 4: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "已退款");
                break;
            }
            // Any status outside 0 to 4, such as 5, shows the timeout label. Statuses 2 to 4 use
            // the same c_959596 colour as this case.
            default: {
                tvStates.setTextColor(s.c(R.color.c_959596));
                d.a(tvStates, "支付超时");
                break;
            }
        }
        // The title uses tradeName when q.b accepts it; otherwise it falls back to the order code.
        if (q.b(item.tradeName)) {
            helper.a(R.id.tv_title, (CharSequence) item.tradeName);
        } else {
            helper.a(R.id.tv_title, (CharSequence) item.code);
        }
    }

    /**
     * When the item or its list is null or empty, neither view is written here.
     */
    private void setGoodsTitle(TextView tvGoodsName, TextView tvGoodsNumber, OrderDetailBean item) {
        if (item != null && item.commodityOrdersDescs != null && !item.commodityOrdersDescs.isEmpty()) {
            d.a(tvGoodsName, item.commodityOrdersDescs.get(0).commodityName);
            // With one entry the count view goes through d.a. With more than one it goes through
            // d.b and gets real_order_number formatted with the list size, so 3 entries pass 3.
            if (item.commodityOrdersDescs.size() > 1) {
                d.b(new View[]{tvGoodsNumber});
                d.a(tvGoodsNumber, XUtils.stringFormat(R.string.real_order_number, item.commodityOrdersDescs.size()));
            } else {
                d.a(new View[]{tvGoodsNumber});
            }
        }
    }
}
