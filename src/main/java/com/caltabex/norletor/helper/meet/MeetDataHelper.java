/*
 * Holds the meeting currently being applied for in static fields shared across the process.
 * Getters return false, 0 or "" when no meeting is set, except isShowSeat. getMeetTypeData builds
 * the session or row variant once and caches it until clear().
 */
package com.caltabex.norletor.helper.meet;

import com.caltabex.norletor.bean.MeetBean;

public class MeetDataHelper {

    private static MeetBean sMeetBean;
    private static MeetTypeData sMeetTypeData;

    public static void setMeet(MeetBean meetBean) {
        sMeetBean = meetBean;
    }

    public static MeetBean getMeet() {
        return sMeetBean;
    }

    public static boolean isRowType() {
        return isMeet() ? sMeetBean.isRowMeet() : false;
    }

    public static boolean isMeet() {
        return sMeetBean != null;
    }

    /**
     * The variant is chosen from the meeting set at first call and cached. setMeet alone does not
     * reset it, so call clear() before switching meetings. When the meeting is neither type, null
     * is returned and nothing is cached.
     */
    public static MeetTypeData getMeetTypeData() {
        if (sMeetTypeData == null) {
            if (isSessionType()) {
                sMeetTypeData = new MeetSessionTypeData();
            } else if (isRowType()) {
                sMeetTypeData = new MeetRowTypeData();
            }
        }
        return sMeetTypeData;
    }

    public static boolean isSessionType() {
        return isMeet() ? sMeetBean.isSessionMeet() : false;
    }

    public static int getId() {
        return isMeet() ? sMeetBean.id : 0;
    }

    public static String getPrice() {
        return isMeet() ? String.valueOf(sMeetBean.getPrice()) : "";
    }

    public static String getTitle() {
        return isMeet() ? sMeetBean.title : "";
    }

    public static String getImg() {
        return isMeet() ? sMeetBean.coverImg : "";
    }

    public static void clear() {
        sMeetBean = null;
        sMeetTypeData = null;
    }

    /**
     * Unlike the other getters this has no isMeet guard and throws if no meeting is set.
     */
    public static boolean isShowSeat() {
        return sMeetBean.isShowSeat;
    }
}
