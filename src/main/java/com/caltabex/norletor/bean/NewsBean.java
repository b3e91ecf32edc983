/*
 * Plain fields only: content, cover image, creation time, id and title.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

public class NewsBean implements b {
    public String content;
    public String coverImg;
    public String createTime;
    public int id;
    public String title;
}
