package com.caltabex.norletor.bean;

import android.os.Parcel;

import com.fast.library.Adapter.multi.b;
import com.fast.library.a.a_2;
import com.fast.library.utils.i;
import com.fast.library.utils.q;

import java.util.List;

/**
 * An order of courses, books or goods; goods orders are split into child orders by delivery.
 * Parcelled as JSON (a_2).
 */
public class OrderDetailBean extends a_2 implements b {

    public int id; // 订单id
    public String code; //订单编号
    public String createTime; //创建时间
    public String payTime; //付款时间
    public int payType; //支付方式 1：在线支付 2：对公转账
    public double realMoney; //实付费用
    public long residueTimeNum; //剩余支付时间（秒）
    public int status; //订单状态
    public String tradeName; //商品标题
    public String invoiceId; //发票ID
    public boolean hasDoReturn; //已申请退货
    public List<OrderDescVosBean> orderDescVos; //订单内容
    public List<ChildOrdersVosBean.CommodityOrdersDescsBean> commodityOrdersDescs; //商品
    public List<ChildOrdersVosBean> childOrdersVos; //子订单

    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return i.d(in.readString(), OrderDetailBean.class);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    public boolean isPayOnline() {
        return payType == 1;
    }

    /**
     * The name of the first ordered item, else the title.
     */
    public String getGoodsName() {
        if (orderDescVos != null && !orderDescVos.isEmpty() && q.b(orderDescVos.get(0).name)) {
            return orderDescVos.get(0).name;
        }
        return tradeName;
    }

    /**
     * The title, else the name of the first ordered item.
     */
    public String getNewTradeName() {
        return q.b(tradeName) ? tradeName : getGoodsName();
    }

    public static class OrderDescVosBean {
        public int courseId;
        public String name;
    }

    public static class ChildOrdersVosBean {
        public String expressCode; //快递单号
        public String expressNo; //快递公司
        public List<CommodityOrdersDescsBean> commodityOrdersDescs;
        public List<TracesBean> traces; //物流轨迹

        public static class CommodityOrdersDescsBean implements b {
            public int id;
            public int modelId;
            public int num;
            public String commodityName;
            public double price;
        }

        public static class TracesBean implements b {
            public String AcceptStation;
            public String AcceptTime;
        }
    }
}
