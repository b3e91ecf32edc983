/*
 * Builds a paged advertisement query for one placement. Each factory fixes a location code and a
 * page size of 10, and optionally a linked item id, then calls firstPage() before returning.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class AdvertiseRequest extends PageRequest {
    private String location;
    /**
     * Integer.MIN_VALUE marks "no linked item". home() leaves it at this value, so add() omits
     * locationLinkId for the home placement.
     */
    private int locationLinkId = Integer.MIN_VALUE;
    public AdvertiseRequest(String url) {
        super(url);
    }


    public static AdvertiseRequest course(String url,int courseId){
        AdvertiseRequest request = new AdvertiseRequest(url);
        request.location = "COURSE";
        request.pageSize = 10;
        request.locationLinkId = courseId;
        request.firstPage();
        return request;
    }

    public static AdvertiseRequest news(String url,int newsId){
        AdvertiseRequest request = new AdvertiseRequest(url);
        request.location = "NEWS";
        request.pageSize = 10;
        request.locationLinkId = newsId;
        request.firstPage();
        return request;
    }

    public static AdvertiseRequest home(String url){
        AdvertiseRequest request = new AdvertiseRequest(url);
        request.location = "HOME";
        request.pageSize = 10;
        request.firstPage();
        return request;
    }

    public static AdvertiseRequest book(String url,int bookId){
        AdvertiseRequest request = new AdvertiseRequest(url);
        request.location = "BOOK";
        request.pageSize = 10;
        request.locationLinkId = bookId;
        request.firstPage();
        return request;
    }


    @Override
    public void add(m params) {
        // PageRequest's parameters are added first, then the location and optional link id.
        super.add(params);
        addParams("location",location);
        // An id that is truly Integer.MIN_VALUE is treated as unset and never sent.
        if(locationLinkId != Integer.MIN_VALUE){
            addParams("locationLinkId", String.valueOf(locationLinkId));
        }
    }
}
