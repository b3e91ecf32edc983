/*
 * Holds one registrant slot of a meeting application: seat and table placement, personal and
 * company details, a price for each company type, and the price actually charged. All fields are
 * public and callers such as MeetSessionTypeData set them directly. copy() duplicates the slot
 * field by field, getUserInfo builds the string used to spot duplicate registrants, and
 * getMobileFuzzy masks the phone number for display. Parcelable support lets a slot be passed
 * between Android components, and the Parcel constructor reads fields in the order writeToParcel
 * writes them.
 */
package com.caltabex.norletor.helper.meet;

import android.os.Parcel;
import android.os.Parcelable;

import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

public class MeetingApplyDescsBean implements Parcelable, b {
    public int id;
    public int tableId;
    public boolean signin;
    public String tableName;
    public String lineName;
    public String seat;
    public String name;
    /**
     * Defaults to M. getUserInfo labels the person 男 when q.a("M", sex) holds and 女 otherwise.
     */
    public String sex = "M";
    public String telphone;
    public String company;
    public String job;
    public String area;
    public String address;
    public String showSeat;
    public String cardNo;
    /**
     * Charged amount. MeetSessionTypeData.selectUser sets it from glPrice, slPrice, jyPrice or
     * qyPrice according to companyType.
     */
    public String price;
    public String commonUserId;
    public String wxNumber;
    public String officePhone;
    public String email;
    public String provinceId;
    public String cityName;
    public String cityId;
    public String provinceName;
    public String companyType;
    public String glPrice;
    public String slPrice;
    public String qyPrice;
    public String jyPrice;
    public String joinNum;
    public String childName;//孩子的姓名
    public String childNum;
    public String identityNum;

    public MeetingApplyDescsBean() {
    }

    /**
     * initSession uses this to make a placeholder slot. Only the seat labels and the default sex
     * are set; all other fields stay at their defaults.
     */
    public MeetingApplyDescsBean(String seat, String showSeat) {
        this.seat = seat;
        this.showSeat = showSeat;
    }

    public String getMobileFuzzy() {
        // Returns the value unchanged when q.a flags it or when its length is not 11.
        if (q.a((CharSequence) telphone) || telphone.length() != 11)
            return telphone;
        // Keeps the first 3 and last 4 digits and stars the middle 4, so 12345678901 becomes
        // 123****8901. An 11-character value that is not all digits does not match the pattern and
        // comes back unchanged.
        return telphone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * Copies every field except cardNo, which stays null in the copy. String fields are shared by
     * reference.
     */
    public MeetingApplyDescsBean copy() {
        MeetingApplyDescsBean meetingApplyDescsBean = new MeetingApplyDescsBean();
        meetingApplyDescsBean.id = id;
        meetingApplyDescsBean.tableId = tableId;
        meetingApplyDescsBean.signin = signin;
        meetingApplyDescsBean.tableName = tableName;
        meetingApplyDescsBean.lineName = lineName;
        meetingApplyDescsBean.seat = seat;
        meetingApplyDescsBean.name = name;
        meetingApplyDescsBean.sex =  sex;
        meetingApplyDescsBean.telphone = telphone;
        meetingApplyDescsBean.company = company;
        meetingApplyDescsBean.job = job;
        meetingApplyDescsBean.area = area;
        meetingApplyDescsBean.address = address;
        meetingApplyDescsBean.showSeat = showSeat;
        meetingApplyDescsBean.price = price;
        meetingApplyDescsBean.commonUserId = commonUserId;
        meetingApplyDescsBean.wxNumber = wxNumber;
        meetingApplyDescsBean.officePhone = officePhone;
        meetingApplyDescsBean.email = email;
        meetingApplyDescsBean.provinceId = provinceId;
        meetingApplyDescsBean.cityName = cityName;
        meetingApplyDescsBean.cityId = cityId;
        meetingApplyDescsBean.provinceName = provinceName;
        meetingApplyDescsBean.companyType = companyType;
        meetingApplyDescsBean.glPrice = glPrice;
        meetingApplyDescsBean.slPrice = slPrice;
        meetingApplyDescsBean.qyPrice = qyPrice;
        meetingApplyDescsBean.jyPrice = jyPrice;
        meetingApplyDescsBean.joinNum = joinNum;
        meetingApplyDescsBean.childName= childName;
        meetingApplyDescsBean.childNum = childNum;
        meetingApplyDescsBean.identityNum = identityNum;
        return meetingApplyDescsBean;
    }

    /**
     * Joins name, sex label, phone and job with commas; a null field appears as the text null.
     * MeetSessionTypeData.insertUser treats two beans as duplicates when q.a holds for their
     * strings.
     */
    public String getUserInfo(){
        String sexStr = q.a("M",sex)?"男":"女";
        return name+","+sexStr+","+telphone+","+job;
    }

    /**
     * @return 是否这个显示孩子信息
     */
    public boolean hasHideChildInfo() {
        // Returns true only when both childNum and childName are non-null; empty strings still
        // count.
        return childNum != null&&childName!=null;
    }

    /**
     * Must read the same types in the same order as writeToParcel. signin arrives as one byte,
     * where nonzero means true.
     */
    protected MeetingApplyDescsBean(Parcel in) {
        id = in.readInt();
        tableId = in.readInt();
        signin = in.readByte() != 0;
        tableName = in.readString();
        lineName = in.readString();
        seat = in.readString();
        name = in.readString();
        sex = in.readString();
        telphone = in.readString();
        company = in.readString();
        job = in.readString();
        area = in.readString();
        address = in.readString();
        showSeat = in.readString();
        cardNo = in.readString();
        price = in.readString();
        commonUserId = in.readString();
        wxNumber = in.readString();
        officePhone = in.readString();
        email = in.readString();
        provinceId = in.readString();
        cityName = in.readString();
        cityId = in.readString();
        provinceName = in.readString();
        companyType = in.readString();
        glPrice = in.readString();
        slPrice = in.readString();
        qyPrice = in.readString();
        jyPrice = in.readString();
        joinNum = in.readString();
        childName = in.readString();
        childNum = in.readString();
    }

    /**
     * Parcelable requires this so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MeetingApplyDescsBean> CREATOR = new Creator<MeetingApplyDescsBean>() {
        @Override
        public MeetingApplyDescsBean createFromParcel(Parcel in) {
            return new MeetingApplyDescsBean(in);
        }

        @Override
        public MeetingApplyDescsBean[] newArray(int size) {
            return new MeetingApplyDescsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the read order in the Parcel constructor. A new field must go at
        // the same position in both.
        dest.writeInt(id);
        dest.writeInt(tableId);
        dest.writeByte((byte) (signin ? 1 : 0));
        dest.writeString(tableName);
        dest.writeString(lineName);
        dest.writeString(seat);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(telphone);
        dest.writeString(company);
        dest.writeString(job);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(showSeat);
        dest.writeString(cardNo);
        dest.writeString(price);
        dest.writeString(commonUserId);
        dest.writeString(wxNumber);
        dest.writeString(officePhone);
        dest.writeString(email);
        dest.writeString(provinceId);
        dest.writeString(cityName);
        dest.writeString(cityId);
        dest.writeString(provinceName);
        dest.writeString(companyType);
        dest.writeString(glPrice);
        dest.writeString(slPrice);
        dest.writeString(qyPrice);
        dest.writeString(jyPrice);
        dest.writeString(joinNum);
        dest.writeString(childName);
        dest.writeString(childNum);
    }
}
