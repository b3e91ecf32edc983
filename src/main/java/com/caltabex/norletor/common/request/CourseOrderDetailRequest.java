/*
 * Request for one order's details that sends the order id together with an order type converted
 * from mixed-case names to upper-case codes.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class CourseOrderDetailRequest extends BaseRequest {
    public String orderId;
    public String type;

    public CourseOrderDetailRequest(String url, String orderId, String type) {
        super(url);
        this.orderId = orderId;
        // Maps Book, Course, Union and EBook to their upper-case forms, so "EBook" becomes
        // "EBOOK". Any other name leaves type null, and a null argument throws
        // NullPointerException from the string switch.
        switch (type) {
            case "Book":
                this.type = "BOOK";
                break;
            case "Course":
                this.type = "COURSE";
                break;
            case "Union":
                this.type = "UNION";
                break;
            case "EBook":
                this.type = "EBOOK";
                break;
        }
    }

    @Override
    public void add(m params) {
        addParams("orderId", orderId);
        addParams("type", type);
    }
}
