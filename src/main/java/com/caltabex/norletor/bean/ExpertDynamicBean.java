/*
 * Expert post shown as an adapter row. Its comma-separated imgs string is turned into a list of
 * image links.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class ExpertDynamicBean implements b {

    public String imgs;
    public int    id;
    public String content;
    public String createTime;

    /**
     * Returns a new list on each call. "a,b" gives [a, b]. The list is empty when q.b rejects
     * imgs.
     */
    public ArrayList<String> getImgs() {
        ArrayList<String> result = new ArrayList<>();
        if (q.b(imgs)) {
            String[] split = imgs.split(",");
            if (split != null && split.length > 0) {
                result = new ArrayList<>(split.length);
                for (String splits : split)
                    result.add(splits);
            }
        }
        return result;
    }
}
