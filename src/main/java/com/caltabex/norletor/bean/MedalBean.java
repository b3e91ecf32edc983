/*
 * Models one medal with level, progress and ownership, and builds the texts a medal view shows:
 * condition text, next-level hint, level label and tick labels. MedalSort puts owned medals first,
 * and Result holds the three groups Gson fills by their Chinese keys, sorting them on access,
 * counting owned ones and picking up to four for a summary. Parceling writes id last, so the
 * parcel constructor reads it last too.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.m;
import com.fast.library.utils.q;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 勋章
 */
public class MedalBean implements Parcelable, b {
    public int id;
    public String name;
    public String type;
    public String img;
    public String imgDef;
    public String tiaojian;
    public String rule;
    public String timeRange;
    public String timeUnit;
    public String level;
    public String progress;
    public String leaveUp;
    public boolean own;
    public String remark;


    public String getRule() {
        return rule;
    }

    public String getTiaojian() {
        return tiaojian;
    }

    /**
     * Starts from tiaojian; when isJiChu holds it appends progress plus timeUnit, integer-looking
     * progress through m.a and anything else through Number with retainDecimal(2), and for other
     * types appends remark on a new line instead.
     */
    public String getTiaoJianStr() {

        StringBuilder tiaoJianBuilder = new StringBuilder(tiaojian);
        if (isJiChu()) {//基础勋章显示进度
            if (q.b(timeUnit) && q.b(progress)) {
                if (isZero(progress)) {
                    tiaoJianBuilder.append(m.a(progress, 1) + timeUnit);
                } else {
                    tiaoJianBuilder.append(com.caltabex.norletor.utils.Number.value(progress).retainDecimal(2).value() + timeUnit);
                }
            }
        } else {//特殊成就和 勋章显示备注
            if (q.b(remark)) {
                tiaoJianBuilder.append("\n" + remark);
            }
        }
        return tiaoJianBuilder.toString();
    }

    /**
     * When q.a matches level against "9", the top of getMax's range, no hint is returned.
     * Otherwise the amount fills the first %s and timeUnit the second: integer-looking leaveUp
     * uses retainDecimal(0), fractional leaveUp retainDecimal(2), and a leaveUp rejected by q.b
     * shows m.a(1.0, 0).
     */
    public String getNextLevelTip() {
        if (q.a(level, "9")) {
            return "";
        }
        if (q.b(leaveUp)) {
            if (isZero(leaveUp))
                return String.format("还差%s%s升级", com.caltabex.norletor.utils.Number.value(leaveUp).retainDecimal(0).value(), timeUnit);
            return String.format("还差%s%s升级", com.caltabex.norletor.utils.Number.value(leaveUp).retainDecimal(2).value(), timeUnit);
        } else
            return String.format("还差%s%s升级", m.a(1.0, 0), timeUnit);

    }




    /**
     * Despite the name, returns true for any string of an optional sign followed only by digits,
     * such as "40" or "-3", and false for "2.5"; a value q.b rejects also returns true. Callers
     * use it to choose integer formatting over two decimals.
     */
    private boolean isZero(String val){
        if(q.b(val)) {
            String reg = "^[-\\+]?[\\d]*$";
            Pattern pattern = Pattern.compile(reg);
            return pattern.matcher(val).matches();
        }else {
            return true;
        }
    }

    /**
     * Builds one label per level from getMin to getMax: with 1 and 9 the array has 9 entries,
     * "Lv1" first and then the bare numbers "2" through "9". Labels count from 1 by index, not
     * from getMin.
     */
    public String[] customTickTexts() {
        int min = getMin();
        int max = getMax();
        String[] texts = new String[max - min + 1];

        for (int i = 0; i < texts.length; i++) {
            texts[i] = i == 0 ? "Lv" + (i + 1) : (i + 1) + "";
        }
        return texts;
    }

    /**
     * Caps the level from m.a at getMax, so any result of 9 or more returns 9; lower values pass
     * through unchanged.
     */
    public int getCurrentLevel() {
        int lv = m.a(level, 1);
        int max = getMax();
        if (lv >= max) {
            return max;
        }
        if (max <= 1)
            return 1;
        return lv;
    }

    public int getMax() {
        return 9;
    }

    public int getMin() {
        return 1;
    }


    public String getImg() {
        return XUtils.getImg(img);
    }

    public String getImgDef() {
        return XUtils.getImg(imgDef);
    }

    public MedalBean() {
    }

    /**
     * Raises zero or negative results of m.a to 1, so the label never goes below "Lv1".
     */
    public String getLvStr() {
        int lv = m.a(level, 1);
        if (lv <= 0)
            lv = 1;
        return "Lv" + lv;

    }

    /**
     * Compares type with the same string used as the JSON key of Result.jichu.
     */
    public boolean isJiChu() {

        return "基础勋章".equals(type);
    }

    /**
     * Puts owned medals before unowned ones and returns 0 for equal ownership; because
     * Collections.sort is stable, medals keep their incoming order within each half.
     */
    public static class MedalSort implements Comparator<MedalBean> {

        @Override
        public int compare(MedalBean p1, MedalBean p2) {
            if (p1.own == p2.own)
                return 0;

            return p1.own ? -1 : 1;
        }
    }


    /**
     * Gson fills the three lists from JSON keys named after the medal groups; a list stays null
     * when its key is absent.
     */
    public static class Result {

        @SerializedName("基础勋章")
        public ArrayList<MedalBean> jichu;

        @SerializedName("特殊成就勋章")
        public ArrayList<MedalBean> teshuChengjiu;

        @SerializedName("特别限量勋章")
        public ArrayList<MedalBean> teshuXiangLiang;

        /**
         * Sorts the field in place on every call, so the stored list itself changes order and a
         * later getMineShow sees the sorted order.
         */
        public ArrayList<MedalBean> getJichu() {
            if (jichu != null)
                Collections.sort(jichu, new MedalSort());
            return jichu;
        }

        public ArrayList<MedalBean> getChengJiu() {
            if (teshuChengjiu != null)
                Collections.sort(teshuChengjiu, new MedalSort());
            return teshuChengjiu;
        }

        public ArrayList<MedalBean> getXianLiang() {
            if (teshuXiangLiang != null)
                Collections.sort(teshuXiangLiang, new MedalSort());
            return teshuXiangLiang;
        }


        /**
         * Adds up owned medals across the three groups, skipping null or empty lists; with no
         * groups present it returns 0.
         */
        public int getOwnerCount() {
            int con = 0;
            if (jichu != null && !jichu.isEmpty())
                for (MedalBean jichu : jichu) {
                    if (jichu.own)
                        ++con;
                }
            if (teshuChengjiu != null && !teshuChengjiu.isEmpty())
                for (MedalBean chengjiu : teshuChengjiu) {
                    if (chengjiu.own)
                        ++con;
                }
            if (teshuXiangLiang != null && !teshuXiangLiang.isEmpty())
                for (MedalBean xianliang : teshuXiangLiang) {
                    if (xianliang.own)
                        ++con;
                }
            return con;
        }

        /**
         * Returns at most four medals: owned ones first, walking jichu, teshuChengjiu and
         * teshuXiangLiang in that order, then unowned ones in the same order if fewer than four
         * were found. Example: one owned jichu and two owned teshuChengjiu medals give those three
         * plus the first unowned jichu medal. It reads the fields directly, so order depends on
         * whether the sorting getters ran first.
         */
        public List<MedalBean> getMineShow() {

            ArrayList<MedalBean> list = new ArrayList<>();
            if (jichu != null)
                for (MedalBean jichu : jichu) {
                    if (jichu.own) {
                        list.add(jichu);
                    }
                    if (list.size() == 4) {
                        break;
                    }
                }
            if (teshuChengjiu != null)
                for (MedalBean chengjiu : teshuChengjiu) {
                    if (list.size() == 4)
                        break;
                    if (chengjiu.own) {
                        list.add(chengjiu);
                    }
                    if (list.size() == 4) {
                        break;
                    }
                }
            if (teshuXiangLiang != null)
                for (MedalBean xianliang : teshuXiangLiang) {
                    if (list.size() == 4)
                        break;
                    if (xianliang.own) {
                        list.add(xianliang);
                    }
                    if (list.size() == 4) {
                        break;
                    }
                }
            // The second pass runs only when owned medals fell short of four and takes only
            // unowned entries, so no medal is added twice.
            if (list.size() < 4) {
                if (jichu != null)
                    for (MedalBean jichu : jichu) {
                        if (list.size() == 4)
                            break;
                        if (!jichu.own) {
                            list.add(jichu);
                        }
                        if (list.size() == 4) {
                            break;
                        }
                    }
                if (teshuChengjiu != null)
                    for (MedalBean chengjiu : teshuChengjiu) {
                        if (list.size() == 4)
                            break;
                        if (!chengjiu.own) {
                            list.add(chengjiu);
                        }
                        if (list.size() == 4) {
                            break;
                        }
                    }
                if (teshuXiangLiang != null)
                    for (MedalBean xianliang : teshuXiangLiang) {
                        if (list.size() == 4)
                            break;
                        if (!xianliang.own) {
                            list.add(xianliang);
                        }
                        if (list.size() == 4) {
                            break;
                        }
                    }
            }
            return list;
        }

    }

    /**
     * Returns a bean with fixed values: an owned medal of the jichu type string at level "9", with
     * progress "4" in timeUnit units.
     */
    public static MedalBean test() {

        MedalBean bean = new MedalBean();
        bean.type = "基础勋章";
        bean.own = true;
        bean.name = "终身学习者";
        bean.level = "9";
        bean.progress = "4";
        bean.timeRange = "2";
        bean.timeUnit = "小时";
        bean.rule = "dfasdf";
        bean.img = "6a702932-2e27-49a2-8a57-67d39b5b6f00.jpg";
        return bean;
    }

    /**
     * Follows writeToParcel's order, which starts with name and puts id last unlike the field
     * declarations; both sides must change together.
     */
    protected MedalBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.img = in.readString();
        this.imgDef = in.readString();
        this.tiaojian = in.readString();
        this.rule = in.readString();
        this.timeRange = in.readString();
        this.timeUnit = in.readString();
        this.level = in.readString();
        this.progress = in.readString();
        this.leaveUp = in.readString();
        this.own = in.readByte() != 0;
        this.remark = in.readString();
        this.id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.img);
        dest.writeString(this.imgDef);
        dest.writeString(this.tiaojian);
        dest.writeString(this.rule);
        dest.writeString(this.timeRange);
        dest.writeString(this.timeUnit);
        dest.writeString(this.level);
        dest.writeString(this.progress);
        dest.writeString(this.leaveUp);
        dest.writeByte(this.own ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeInt(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedalBean> CREATOR = new Creator<MedalBean>() {
        @Override
        public MedalBean createFromParcel(Parcel source) {
            return new MedalBean(source);
        }

        @Override
        public MedalBean[] newArray(int size) {
            return new MedalBean[size];
        }
    };
}
