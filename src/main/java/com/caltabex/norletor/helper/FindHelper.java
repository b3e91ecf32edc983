/*
 * Keeps a notice through SpHelper under the key FindNotice; saveNotice writes only when q.b
 * accepts the text, and getNotice reads the same key.
 */
package com.caltabex.norletor.helper;

import com.fast.library.utils.q;

/**
 * 公告数据帮助
 */
public class FindHelper {

    /**
     * 保存公告信息
     */
    public static void saveNotice(String notice){
        if(q.b(notice)){
            SpHelper.getSp().a("FindNotice", notice);
        }
    }

    /**
     * 获取保存的公告信息
     */
    public static String getNotice(){
        return SpHelper.getSp().c("FindNotice");
    }

}
