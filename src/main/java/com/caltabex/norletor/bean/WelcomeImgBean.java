/*
 * Describes one image entry, decides whether it should be shown, and decides where a tap on it
 * leads. needShow gates display by frequency, storing keys through SpHelper.getWelComeAd() so that
 * later calls can refuse. jump routes either to a web page or to a detail screen. Parcel reading
 * and writing share one field order, with type before img.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.helper.RouterHelper;
import com.caltabex.norletor.helper.SpHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.ActivityFrame;
import com.fast.library.utils.e;
import com.fast.library.utils.m;
import com.fast.library.utils.q;

public class WelcomeImgBean implements Parcelable {

    private String id;
    private String img;
    private String type;
    private String frequency;   //次数
    private String linkUrl; //跳URL
    private String innerType; //kc:课程  sc:商城  hy:会议
    private String innerId; //课程或者会议ID等等
    private String localPath;   //本地路径

    public WelcomeImgBean() {
    }

    /**
     * The order here puts type before img, unlike the field declarations, and it must stay
     * identical to writeToParcel.
     */
    protected WelcomeImgBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        img = in.readString();
        frequency = in.readString();
        linkUrl = in.readString();
        innerType = in.readString();
        innerId = in.readString();
        localPath = in.readString();
    }

    public static final Creator<WelcomeImgBean> CREATOR = new Creator<WelcomeImgBean>() {
        @Override
        public WelcomeImgBean createFromParcel(Parcel in) {
            return new WelcomeImgBean(in);
        }

        @Override
        public WelcomeImgBean[] newArray(int size) {
            return new WelcomeImgBean[size];
        }
    };

    /**
     * linkUrl wins whenever q.b accepts it. Otherwise innerType picks the course, meeting or goods
     * detail, and any other innerType does nothing. Course and meeting ids go through m.a, while
     * goods ids are passed as raw strings.
     */
    public void jump(ActivityFrame af) {
        if (q.b(linkUrl)) {
            RouterHelper.startWeb(af, "", linkUrl);
        } else if ("kc".equals(innerType)) {
            RouterHelper.startCourseDetail(af, m.a(innerId));
        } else if ("hy".equals(innerType)) {
            RouterHelper.startMeetingDetail(af, m.a(innerId));
        } else if ("sc".equals(innerType)) {
            RouterHelper.startGoodsDetail(af, innerId);
        }
    }

    //frequency: 1:只提示一次   2：一天一次   3：每次

    public boolean needShow() {
        // Frequency 3 returns true without touching storage.
        if (q.a((CharSequence) frequency, (CharSequence) "3")) {
            return true;
        } else if (q.a((CharSequence) frequency, (CharSequence) "2")) {
            // The key joins e.b("yyyy-MM-dd") with id. On the first call for a key, b is not yet
            // true, so the key is stored with a and true is returned; once b reports the key,
            // false is returned.
            String key = e.b("yyyy-MM-dd") + id;
            if (SpHelper.getWelComeAd().b(key))
                return false;
            SpHelper.getWelComeAd().a(key, "0");
            return true;
        } else if (q.a((CharSequence) frequency, (CharSequence) "1")) {
            // The key here is id alone, with no e.b part, so the stored entry is never replaced by
            // a fresh key as it is with frequency 2.
            String key = id;
            if (SpHelper.getWelComeAd().b(key))
                return false;
            SpHelper.getWelComeAd().a(key, "0");
            return true;
        }
        // Any frequency that none of the three comparisons accepts returns false.
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(img);
        dest.writeString(frequency);
        dest.writeString(linkUrl);
        dest.writeString(innerType);
        dest.writeString(innerId);
        dest.writeString(localPath);
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the result of XUtils.getImg rather than the raw value stored by setImg.
     */
    public String getImg() {
        return XUtils.getImg(img);
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
