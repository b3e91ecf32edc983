/*
 * Builds a post request for a theme. Callers set the public fields, setImgs joins image names into
 * one comma-separated string, and add passes the four values through addParams.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.bean.NameBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class SendPostReqeust extends BaseRequest {

    public int themeId;

    public String title;
    public String content;
    public String imgs;

    public SendPostReqeust(String url) {
        super(url);
    }

    /**
     * 图片
     *
     * @param mImgs
     */
    public void setImgs(ArrayList<NameBean> mImgs) {
        StringBuilder builder = new StringBuilder();
        if (mImgs != null) {
            for (int i = 0; i < mImgs.size(); i++) {
                NameBean nameBean = mImgs.get(i);
                // Names failing q.b are skipped. A comma goes only before the second and later
                // names, so names a, a skipped one, and b yield a,b with no stray commas.
                if (q.b(nameBean.name)) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(nameBean.name);
                }
            }
        }
        // A null or all-skipped list sets imgs to an empty string, replacing any earlier value.
        imgs = builder.toString();
    }

    @Override
    public void add(m request) {
        // themeId is sent as decimal text, and is 0 if never set.
        addParams("themeId", String.valueOf(themeId));
        addParams("title", title);
        addParams("content", content);
        addParams("imgs", imgs);
    }
}
