/*
 * Holds what is needed to join a Gensee training session and carries it between screens in a
 * Parcel. getParam turns the connection fields into the SDK's InitParam, and getConfig turns the
 * publish and watch settings into a GSFastConfig. isConfigRight checks domain and number before
 * either is used. The public constructor fills nickName from the current user.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.helper.UserHelper;
import com.fast.library.utils.q;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeBean implements Parcelable {

    /**
     * The domain has a default, and account starts as "". pwd and k stay null unless set.
     */
    public String domain = "training-site.example";
    public String number;
    public String account = "";
    public String pwd;
    public String nickName;
    public String k;
    public String joinPwd;
    /**
     * money1 to money6 go through the Parcel but are not read by getParam or getConfig.
     */
    public int    money1;
    public int    money2;
    public int    money3;
    public int    money4;
    public int    money5;
    public int    money6;

    /**
     * By default the bean only watches: no publishing, screen modes 0, hardware encoding on,
     * quality 0.
     */
    public boolean isPublish         = false;
    public int     defPubScreenMode  = 0;
    public int     defWatchScreenMode  = 0;
    public boolean defPubHardEncode  = true;
    public int     defQuality        = 0;


    /**
     * Reads all eighteen fields in the exact order writeToParcel writes them. Booleans are stored
     * as bytes.
     */
    protected GenseeBean(Parcel in) {
        domain = in.readString();
        number = in.readString();
        account = in.readString();
        pwd = in.readString();
        nickName = in.readString();
        k = in.readString();
        joinPwd = in.readString();
        money1 = in.readInt();
        money2 = in.readInt();
        money3 = in.readInt();
        money4 = in.readInt();
        money5 = in.readInt();
        money6 = in.readInt();
        isPublish = in.readByte() != 0;
        defPubScreenMode = in.readInt();
        defWatchScreenMode = in.readInt();
        defPubHardEncode = in.readByte() != 0;
        defQuality = in.readInt();
    }

    public static final Creator<GenseeBean> CREATOR = new Creator<GenseeBean>() {
        @Override
        public GenseeBean createFromParcel(Parcel in) {
            return new GenseeBean(in);
        }

        @Override
        public GenseeBean[] newArray(int size) {
            return new GenseeBean[size];
        }
    };

    /**
     * UserHelper.getUser() must return a user at this point, because its name becomes the
     * nickname.
     */
    public GenseeBean(String number, String joinPwd) {
        this.number = number;
        this.joinPwd = joinPwd;
        this.nickName = UserHelper.getUser().getName();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeString(number);
        dest.writeString(account);
        dest.writeString(pwd);
        dest.writeString(nickName);
        dest.writeString(k);
        dest.writeString(joinPwd);
        dest.writeInt(money1);
        dest.writeInt(money2);
        dest.writeInt(money3);
        dest.writeInt(money4);
        dest.writeInt(money5);
        dest.writeInt(money6);
        dest.writeByte((byte) (isPublish ? 1 : 0));
        dest.writeInt(defPubScreenMode);
        dest.writeInt(defWatchScreenMode);
        dest.writeByte((byte) (defPubHardEncode ? 1 : 0));
        dest.writeInt(defQuality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The service type is always TRAINING, whatever the other fields hold.
     */
    public InitParam getParam() {
        InitParam param = new InitParam();
        param.setDomain(domain);
        param.setNumber(number);
        param.setLoginAccount(account);
        param.setLoginPwd(pwd);

        param.setNickName(nickName);
        param.setJoinPwd(joinPwd);
        param.setK(k);

        param.setServiceType(ServiceType.TRAINING);
        return param;
    }

    /**
     * Only the publish, screen mode, encoding and quality values come from fields. Every show
     * toggle is set to true, and the skin type is fixed at 1.
     */
    public GSFastConfig getConfig() {
        GSFastConfig config = new GSFastConfig();
        config.setPublish(isPublish);
        config.setPublishScreenMode(defPubScreenMode);
        config.setWatchScreenMode(defWatchScreenMode);
        config.setHardEncode(defPubHardEncode);
        config.setPubQuality(defQuality);

        config.setShowDoc(true);
        config.setShowChat(true);
        config.setShowQa(true);
        config.setShowPIP(true);
        config.setShowHand(true);
        config.setShowRateSwitch(true);
        config.setShownetSwitch(true);
        config.setShowDanmuBtn(true);

        config.setSkinType(1);

        return config;
    }

    /**
     * True only when q.b accepts both domain and number. account, pwd and the other fields are not
     * checked.
     */
    public boolean isConfigRight() {
        return q.b(domain) && q.b(number);
    }
}
