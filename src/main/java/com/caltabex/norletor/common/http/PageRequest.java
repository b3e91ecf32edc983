/*
 * Paging request whose add writes pageSize (default 10) and currentPage as pageNo. currentPage
 * starts at -1, which is what gets sent unless firstPage runs first. For example, firstPage gives
 * 1, nextPage gives 2, and roll returns it to 1.
 */
package com.caltabex.norletor.common.http;

import com.fast.library.http.m;

public class PageRequest extends BaseRequest {

    public int pageSize = 10;
    public int currentPage = -1;

    public PageRequest(String key) {
        super(key);
    }

    public void firstPage() {
        currentPage = 1;
    }

    public void nextPage() {
        currentPage++;
    }

    public void roll() {
        currentPage--;
    }

    @Override
    public void add(m requestParams) {
        requestParams.a("pageSize", pageSize);
        requestParams.a("pageNo", currentPage);
    }

}
