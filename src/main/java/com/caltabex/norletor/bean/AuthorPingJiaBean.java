/*
 * Immutable-by-convention holder of a reply's author name, text and creation time; it implements b
 * so it can sit in lists typed by b.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

/**
 * The author's reply under an appraisal.
 */
public class AuthorPingJiaBean implements b {
    public String name;
    public String content;
    public String createTime;

    public AuthorPingJiaBean(String name, String content, String createTime) {
        this.name = name;
        this.content = content;
        this.createTime = createTime;
    }
}
