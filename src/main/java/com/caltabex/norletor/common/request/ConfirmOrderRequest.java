/*
 * Builds the order-submission request. The constructor copies each cart item's model id, quantity
 * and cart id into a ConfirmOrderBean that starts with an empty invoice. setInvoiceVo and
 * setUserInfo then fill in invoice and receiver details. add() serializes the bean with i.a into a
 * single commodityOrderVo parameter. ReceiveUserInfo holds receiver defaults taken from
 * UserHelper.getUser() and can be passed in a Parcel.
 */
package com.caltabex.norletor.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.bean.CarGoodsBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.gson.DefExclusionStrategy;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.a.a_2;
import com.fast.library.http.m;
import com.fast.library.utils.i;
import com.fast.library.utils.q;

import java.util.ArrayList;
import java.util.List;

/**
 *         提交订单请求
 */
public class ConfirmOrderRequest extends BaseRequest {
    public ConfirmOrderBean orderBean;
    /**
     * Starts with the current user's details. setUserInfo does not write to this field; it copies
     * its argument into orderBean.
     */
    public ReceiveUserInfo mUserInfo = new ReceiveUserInfo();
    public ConfirmOrderRequest(String url, ArrayList<CarGoodsBean> orders) {
        super(url);
        orderBean = new ConfirmOrderBean();
        // A fresh InvoiceVo lets setInvoiceVo write into orderBean.invoice without a null check.
        orderBean.invoice = new CourseConfirmRequest.InvoiceVo();
        // A null list throws NullPointerException. An empty list leaves commodityOrdersDescs
        // empty, so add() takes the else branch.
        for (CarGoodsBean cart : orders){
             orderBean.addGoods(cart);
        }
    }

    @Override
    public void add(m params) {
        // Only the first item is checked. If its cartId is 0, "cartId" joins "payMoney" in the
        // names passed to DefExclusionStrategy. For example, items [cartId 0, cartId 7] take the
        // first branch.
        if(orderBean.commodityOrdersDescs != null && !orderBean.commodityOrdersDescs.isEmpty()
                && orderBean.commodityOrdersDescs.get(0).cartId == 0){
            addParams("commodityOrderVo", i.a(orderBean,new DefExclusionStrategy("payMoney","cartId")));
        }else {
            addParams("commodityOrderVo", i.a(orderBean,new DefExclusionStrategy("payMoney")));
        }
    }

    /**
     * A null invoice is ignored. Each field is copied only when q.b accepts its value; otherwise
     * the value already in orderBean.invoice is kept, so repeated calls merge rather than replace.
     */
    public void setInvoiceVo(CourseConfirmRequest.InvoiceVo invoice){
        if(invoice != null){
            if(q.b(invoice.einvoiceType)){
                orderBean.invoice.einvoiceType = invoice.einvoiceType;
            }
            if(q.b(invoice.content)){
                orderBean.invoice.content = invoice.content;
            }

            if(q.b(invoice.hearType)){
                orderBean.invoice.hearType = invoice.hearType;
            }

            if(q.b(invoice.taxNum)){
                orderBean.invoice.taxNum = invoice.taxNum;
            }
            if(q.b(invoice.company)){
                orderBean.invoice.company = invoice.company;
            }

            if(q.b(invoice.receiveAddress)){
                orderBean.invoice.receiveAddress = invoice.receiveAddress;
            }
            if(q.b(invoice.receiveEmail)){
                orderBean.invoice.receiveEmail = invoice.receiveEmail;
            }
            if(q.b(invoice.receiveUser)){
                orderBean.invoice.receiveUser = invoice.receiveUser;
            }
            if(q.b(invoice.receiveTelphone)){
                orderBean.invoice.receiveTelphone = invoice.receiveTelphone;
            }
            if(q.b(invoice.remarks)){
                orderBean.invoice.remarks = invoice.remarks;
            }
        }
    }

    /**
     * A null user throws NullPointerException.
     */
    public void setUserInfo(ReceiveUserInfo user){
        orderBean.receiveAddress = user.receiveAddress;
        orderBean.receiveTelphone = user.receiveTelphone;
        orderBean.receiveUser = user.receiveUser;
    }

    public static class ConfirmOrderBean extends a_2 {
        public String receiveAddress;
        public String receiveTelphone;
        public CourseConfirmRequest.InvoiceVo invoice;
        public String payType;
        public String receiveUser;
        public List<CommodityOrdersDescsBean> commodityOrdersDescs;

        public ConfirmOrderBean() {
            commodityOrdersDescs = new ArrayList<>();
        }

        public void addGoods(CarGoodsBean cart){
            CommodityOrdersDescsBean bean = new CommodityOrdersDescsBean();
            bean.modelId = cart.modelId;
            bean.num = cart.num;
            bean.cartId = cart.cartId;
            commodityOrdersDescs.add(bean);
        }

        /**
         * 1 gives ONLINE and 2 gives OFFLINE. Any other value leaves payType as it was, which is
         * null if it was never set.
         */
        public void setPayType(int type){
            switch (type){
                case 1:
                    payType = "ONLINE";
                    break;
                case 2:
                    payType = "OFFLINE";
                    break;
            }
        }

        public static class CommodityOrdersDescsBean {
            /**
             * modelId : 1
             * num : 1
             * cartId : 0
             */

            public int modelId;
            public int num;
            public int cartId;

        }
    }


    /**
     * Each field initializer calls UserHelper.getUser() on every construction. This includes the
     * Parcel constructor, whose reads then overwrite those values.
     */
    public static class ReceiveUserInfo implements Parcelable {
        public String receiveUser = UserHelper.getUser().getName();
        public String receiveTelphone = UserHelper.getUser().telphone;
        public String receiveAddress = UserHelper.getUser().address;

        public ReceiveUserInfo() {
        }

        protected ReceiveUserInfo(Parcel in) {
            // The read order must match writeToParcel: receiveUser, receiveTelphone,
            // receiveAddress. If the two differ, the values land in the wrong fields.
            receiveUser = in.readString();
            receiveTelphone = in.readString();
            receiveAddress = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(receiveUser);
            dest.writeString(receiveTelphone);
            dest.writeString(receiveAddress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReceiveUserInfo> CREATOR = new Creator<ReceiveUserInfo>() {
            @Override
            public ReceiveUserInfo createFromParcel(Parcel in) {
                return new ReceiveUserInfo(in);
            }

            @Override
            public ReceiveUserInfo[] newArray(int size) {
                return new ReceiveUserInfo[size];
            }
        };
    }
}
