/*
 * Extends NormalItem with a description text and an arrow flag. It builds the fixed entry lists
 * for settings, orders and about, and can be written to and rebuilt from a Parcel.
 */
package com.caltabex.norletor.ui.item;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.utils.CacheDataManager;
import com.fast.library.utils.a_2;

import java.util.ArrayList;

public class DescItem extends NormalItem implements Parcelable {

    public String desc;
    public boolean isShowArrow;

    public DescItem() {
    }

    /**
     * The three-argument form always shows the arrow.
     */
    public DescItem(int id, String title, String desc) {
        this(id, title, desc, true);
    }

    public DescItem(int id, String title, String desc, boolean isShowArrow) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.isShowArrow = isShowArrow;
    }

    /**
     * Builds seven setting entries in display order. The cache size and version text are computed
     * at each call, so a later call picks up current values.
     */
    public static ArrayList<DescItem> getSettingList(Activity activity) {
        ArrayList<DescItem> beans = new ArrayList<>();

        beans.add(new DescItem(ItemId.USER_ACCOUNT, "账号信息", ""));
        beans.add(new DescItem(ItemId.USER_SAFE, "安全设置", ""));

        beans.add(new DescItem(ItemId.Download, "下载中心", ""));
        beans.add(new DescItem(ItemId.PUSH_SETTING, "推送消息设置", ""));
        beans.add(new DescItem(ItemId.VIDEO_SETTING, "播放设置", ""));
        beans.add(new DescItem(ItemId.CLEAR_CACHE, "清除缓存", CacheDataManager.getTotalCacheSize(activity)));

        // The desc is "v" followed by the string form of a_2.c(), produced through String.format.
        beans.add(new DescItem(ItemId.APP_VERSION, "软件升级", String.format("v%s", a_2.c())));

        return beans;
    }

    public static ArrayList<DescItem> getOrderList() {
        ArrayList<DescItem> beans = new ArrayList<>();
        beans.add(new DescItem(ItemId.ONLINE_ORDER, "在线订单", "课程/课例/会议/听书/电子书"));
        beans.add(new DescItem(ItemId.REAL_SHOP_ORDER, "实物订单", "图书/杂志/会议U盘/优品盒子"));
        return beans;
    }

    public static ArrayList<DescItem> getAbout() {
        ArrayList<DescItem> beans = new ArrayList<>(3);
        // About entries carry a null desc rather than empty text.
        beans.add(new DescItem(ItemId.COMPANY_INFO, "公司介绍", null));
        beans.add(new DescItem(ItemId.QUALIFICATION_CERTIFICATE, "资质证照", null));
        beans.add(new DescItem(ItemId.CALL_ME, "联系我们", null));
        beans.add(new DescItem(ItemId.MORE_ASK, "更多咨询", null));
        beans.add(new DescItem(ItemId.Help, "帮助中心", null));
        return beans;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them: int, string, string, byte.
     * Reordering either side mixes up the values.
     */
    protected DescItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        desc = in.readString();
        // A non-zero byte means true, matching the 1 or 0 written below.
        isShowArrow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeByte((byte) (isShowArrow ? 1 : 0));
    }

    /**
     * Parcelable requires this field to rebuild entries from a Parcel, for example when a DescItem
     * is read back out of a Bundle.
     */
    public static final Creator<DescItem> CREATOR = new Creator<DescItem>() {
        @Override
        public DescItem createFromParcel(Parcel in) {
            return new DescItem(in);
        }

        @Override
        public DescItem[] newArray(int size) {
            return new DescItem[size];
        }
    };
}
