/*
 * Describes one banner item parsed from JSON with Gson. The is* methods each pass jumpWay with one
 * fixed word to q.a, so callers can branch on the jumpWay value to pick what kind of target the
 * banner has.
 */
package com.caltabex.norletor.bean;

import com.fast.library.utils.q;
import com.google.gson.annotations.SerializedName;

public class BannerBean {

    /**
     * Gson fills this from "name" or from the alternate key "explaination"; the next four fields
     * take alternate keys the same way.
     */
    @SerializedName(value = "name", alternate = "explaination")
    public String name;
    @SerializedName(value = "img", alternate = "cover")
    public String img;
    @SerializedName(value = "link", alternate = "url")
    public String link;
    @SerializedName(value = "jumpId", alternate = "linkId")
    public int jumpId;
    @SerializedName(value = "jumpWay", alternate = "mode")
    public String jumpWay;
    public int id;

    public boolean isUrl() {
        return q.a(jumpWay, "url");
    }

    public boolean isCourse() {
        return q.a(jumpWay, "course");
    }

    public boolean isBook() {
        return q.a(jumpWay, "book");
    }

    public boolean isMeeting() {
        return q.a(jumpWay, "meeting");
    }

    public boolean isMeetingList() {
        return q.a(jumpWay, "meetting_list");
    }

    public boolean isCourseList() {
        return q.a(jumpWay, "COURSE_LIST");
    }

}
