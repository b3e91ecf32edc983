/*
 * Builds a return slip for one order. The caller puts reason texts as keys in reason and supplies
 * goods ids through putGoods. add then joins the reasons into the slip and passes the whole
 * ReturnGoodsInfo through i.a as one returnSlip parameter.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;
import com.fast.library.utils.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReturnGoodsReqeust extends BaseRequest {
    public HashMap<String, String> reason = new HashMap<>();
    private ReturnGoodsInfo info = new ReturnGoodsInfo();

    public ReturnGoodsReqeust(String url, int orderId) {
        super(url);
        info.orderId = orderId;
    }

    /**
     * Replaces any earlier selection; only the map keys become goods ids, and the values are not
     * read.
     */
    public void putGoods(HashMap<Integer, Integer> ids) {
        info.commodityOrdersDescs.clear();
        for (Map.Entry<Integer, Integer> entry : ids.entrySet()) {
            ReturnGoodsInfo.OrderID orderId = new ReturnGoodsInfo.OrderID();
            orderId.id = entry.getKey();
            info.commodityOrdersDescs.add(orderId);
        }
    }

    @Override
    public void add(m params) {
        info.reason = getReason();
        addParams("returnSlip", i.a(info));
    }

    /**
     * Joins the map keys, each followed by a comma, so reasons A and B give "A," then "B," with a
     * trailing comma. The order follows HashMap iteration, and an empty map gives an empty string.
     */
    public String getReason() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : reason.entrySet()) {
            builder.append(entry.getKey());
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Shape of the returnSlip value: the order id, the joined reasons and the list of goods ids.
     */
    public static class ReturnGoodsInfo {
        public int orderId;
        public String reason;
        public ArrayList<OrderID> commodityOrdersDescs = new ArrayList<>();

        private static class OrderID {
            public int id;
        }
    }
}
