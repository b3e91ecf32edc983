/*
 * Builds a paged favourites query filtered by a type code. The is* predicates classify that code
 * for the caller.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class CollectRequest extends PageRequest {
    private String type;
    public CollectRequest(String url, String type) {
        super(url);
        this.type = type;
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("type",type);
    }

    /**
     * Each predicate calls equals on the literal, so a null type makes every predicate return
     * false instead of throwing.
     */
    public boolean isMeeting(){
        return "MEETING".equals(type);
    }

    public boolean isUnion(){
        return "UNION".equals(type);
    }

    public boolean isDaily(){
        return "DAILY".equals(type);
    }

    public boolean isCourse(){
        return "COURSE".equals(type);
    }

    public boolean isListenBook(){
        return "LIS_BOOK".equals(type);
    }

    /**
     * Four separate codes count as goods. For example, "MAGA" and "BOX" both return true here.
     */
    public boolean isGoods(){
        return ("BOOK".equals(type) ||
                "MAGA".equals(type) ||
                "USB".equals(type) ||
                "BOX".equals(type));
    }

    public boolean isExpert(){
        return "EXPERT".equals(type);
    }


    public boolean isEBook(){
        return "EBOOK".equals(type);
    }

}
