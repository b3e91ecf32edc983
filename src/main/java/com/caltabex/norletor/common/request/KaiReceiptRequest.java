/*
 * Builds an invoice-issuing request for an order. The constructor prefills the public invoiceVo
 * with the current user's company, address, email, phone and name, plus the id from
 * CourseDataHelper. Callers may then edit invoiceVo before add copies its fields into parameters.
 * The order type is translated to an upper-case server code only when add runs.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.bean.InvoiceVoDetail;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.http.m;

public class KaiReceiptRequest extends BaseRequest {
    /**
     * Public so the caller can fill in the header type, title, content, tax and bank fields that
     * the constructor leaves unset.
     */
    public InvoiceVoDetail invoiceVo = new InvoiceVoDetail();
    private String orderId;
    private String orderType;

    public KaiReceiptRequest(String url, String orderId, String orderType, String company) {
        super(url);
        this.orderId = orderId;
        this.orderType = orderType;
        invoiceVo.company = UserHelper.getUser().companyName;//购买单位名称
        invoiceVo.receiveAddress = UserHelper.getUser().address;
        invoiceVo.receiveEmail = UserHelper.getUser().email;
        invoiceVo.receiveTelphone = UserHelper.getUser().telphone;
        invoiceVo.receiveUser = UserHelper.getUser().getName();
        invoiceVo.linkId = String.valueOf(CourseDataHelper.getId());
    }

    @Override
    public void add(m params) {
        // For an INDIVIDUAL header the header title is sent as company, so a personal invoice
        // carries that title instead of the prefilled company name; any other header type,
        // including null, sends invoiceVo.company.
        if ("INDIVIDUAL".equals(invoiceVo.hearType)) {
            addParams("company", invoiceVo.hearTitle);
        } else {
            addParams("company", invoiceVo.company);
        }
        addParams("content", invoiceVo.content);
        addParams("einvoiceType", invoiceVo.einvoiceType);
        addParams("hearType", invoiceVo.hearType);
        addParams("orderId", orderId);
        addParams("receiveAddress", invoiceVo.receiveAddress);
        addParams("receiveEmail", invoiceVo.receiveEmail);
        addParams("receiveTelphone", invoiceVo.receiveTelphone);
        addParams("receiveUser", invoiceVo.receiveUser);
        addParams("remarks", invoiceVo.remarks);
        addParams("taxNum", invoiceVo.taxNum);
        addParams("addressTel", invoiceVo.addressTel);
        addParams("bankAccount", invoiceVo.bankAccount);
        // Maps the client order type to the server code, so Meeting becomes MEET; any unlisted
        // type adds no orderType at all. A null orderType throws NullPointerException in this
        // string switch.
        switch (orderType){
            case "Course":
                addParams("orderType", "COURSE");
                break;
            case "Book":
                addParams("orderType", "BOOK");
                break;
            case "Union":
                addParams("orderType", "UNION");
                break;
            case "EBook":
                addParams("orderType", "EBOOK");
                break;
            case "Meeting":
                addParams("orderType", "MEET");
                break;
            default:
                break;
        }
    }
}
