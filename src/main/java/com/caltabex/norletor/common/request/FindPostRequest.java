/*
 * Builds the paged post-list query for one theme. The constructor fixes the theme id, and setType
 * picks a numeric filter. add appends the theme id and the filter name after the paging parameters
 * that the parent add supplies.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.PageRequest;
import com.fast.library.http.m;

public class FindPostRequest extends PageRequest{

    /**
     * Numeric filter code, 0 by default, which getType maps to a name.
     */
    private int type = 0;
    private int themeId;
    public FindPostRequest(String url, int themeId) {
        super(url);
        this.themeId=themeId;
    }

    @Override
    public void add(m params) {
        super.add(params);
        addParams("themeId", String.valueOf(themeId));
        addParams("type", getType());
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Maps the code to its request name; for example 2 yields HOT, and any value outside 0 to 4
     * falls through to the initial ALL.
     */
    public String getType(){
        String type="ALL";
        switch (this.type){
            case 0:
                type="ALL";
                break;
            case 1:
                type="ESSENCE";
                break;
            case 2:
                type="HOT";
                break;
            case 3:
                type="TEA";
                break;
            case 4:
                type="OWER";
                break;
        }
        return type;
    }
}
