/*
 * Loads banners for one screen. The private constructor is reached only through the named
 * factories, each of which fixes the type string; home gives HOME and ebook gives EBOOK. add sends
 * that type with the current user's identity, which is read from UserHelper when add runs.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.http.m;

public class QueryBannerRequest extends BaseRequest {
    private String type;

    /**
     * Private so the type can only be one of the strings the factories supply.
     */
    private QueryBannerRequest(String url, String type) {
        super(url);
        this.type = type;
    }

    public static QueryBannerRequest find(String url) {
        return new QueryBannerRequest(url, "FIND");
    }

    public static QueryBannerRequest school(String url) {
        return new QueryBannerRequest(url, "SCHOOL");
    }

    public static QueryBannerRequest shop(String url) {
        return new QueryBannerRequest(url, "SHOP");
    }

    public static QueryBannerRequest home(String url) {
        return new QueryBannerRequest(url, "HOME");
    }

    public static QueryBannerRequest room(String url) {
        return new QueryBannerRequest(url, "ROOM");
    }

    public static QueryBannerRequest box(String url) {
        return new QueryBannerRequest(url, "BOX");
    }

    public static QueryBannerRequest meeting(String url) {
        return new QueryBannerRequest(url, "MEETING");
    }

    public static QueryBannerRequest union(String url) {
        return new QueryBannerRequest(url, "UNION");
    }

    public static QueryBannerRequest ebook(String url) {
        return new QueryBannerRequest(url, "EBOOK");
    }

    @Override
    public void add(m params) {
        addParams("type", type);
        addParams("identitys", UserHelper.getUserIdentity());
    }
}
