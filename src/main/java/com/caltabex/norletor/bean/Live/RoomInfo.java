/*
 * Plain data holder for a room's fields: online counts, three captcha and two url strings, owner
 * id, dates, expiry and execution status, a count pair and numeric room, chat and question ids.
 */
package com.caltabex.norletor.bean.Live;

public class RoomInfo {

    public String id;
    public int nowOnlineNumber;
    public String descrption;
    public String title;
    public String optime;
    public int maxOnlineNumber;
    public String managerCaptch;
    public String guestsCaptch;
    public String studentCaptch;
    public String managerUrl;
    public String studentUrl;
    public String mainUserid;
    public String beginDate;
    /**
     * Typed Object, unlike beginDate, so a reader must check its runtime type before using it.
     */
    public Object endDate;
    public boolean status;
    public CountBean count;
    public boolean isExpired;
    public String expiredDate;
    public String execStatus;
    public int roomId;
    public long chatId;
    public long questionId;


    public static class CountBean {

        public int time;
        public int number;
    }
}
