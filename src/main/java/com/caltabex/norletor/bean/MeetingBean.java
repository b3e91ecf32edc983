/*
 * Plain data holder for a meeting's id, title and cover image text.
 */
package com.caltabex.norletor.bean;

import com.fast.library.Adapter.multi.b;

public class MeetingBean implements b{

    public String converImg;
    public int id;
    public String title;

}
