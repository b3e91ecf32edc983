/*
 * One collected item with a cover, a name and a linked id. Both link getters return "" instead of
 * the stored link when q.a returns true for it.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

public class CollectBean implements b {

    /**
     * coverImg :
     * name : asd
     */

    public String coverImg;
    public String name;
    public int linkId;
    private String yzLink = "";
    private String xmlyLink = "";

    public String getYzLink() {
        return q.a((CharSequence) yzLink) ? "" : yzLink;
    }

    public String getXmlzLink() {
        return q.a((CharSequence) xmlyLink) ? "" : xmlyLink;
    }

}
