/*
 * Seat picker titled 选择桌位 whose confirm action stores getSeat() in CourseDataHelper.mMeetReqeust,
 * then calls RouterHelper.startMeetingUserInfo.
 */
package com.caltabex.norletor.ui.fragment;

import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.RouterHelper;

public class FragmentMeetSelecteRow extends FragmentBaseMeetSelectedTable {

    @Override
    public String bindTitleBarText() {
        return "选择桌位";
    }

    @Override
    public void clickAction() {
        CourseDataHelper.mMeetReqeust.setSeatNum(getSeat());
        RouterHelper.startMeetingUserInfo(activity());
    }
}
