/*
 * Carries the settings for opening a Youzan page, plus a helper that turns three token fields into
 * a YouzanToken. Instances come only from create or CREATOR, because the no-arg constructor is
 * private. Parcel reading and writing share one field order.
 */
package com.caltabex.norletor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.youzan.androidsdk.YouzanToken;

public class YouZanConfig implements Parcelable {

    /**
     * url has no default, title and pageName start as "", and both flags start true; create
     * changes neither title nor the flags.
     */
    public String url, title = "", pageName = "";
    public boolean isShowTitleBar = true;
    public boolean isShowTitleBarBack = true;

    private YouZanConfig() {
    }

    /**
     * The order url, two flag bytes, title, pageName must match writeToParcel exactly.
     */
    protected YouZanConfig(Parcel in) {
        url = in.readString();
        isShowTitleBar = in.readByte() != 0;
        isShowTitleBarBack = in.readByte() != 0;
        title = in.readString();
        pageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (isShowTitleBar ? 1 : 0));
        dest.writeByte((byte) (isShowTitleBarBack ? 1 : 0));
        dest.writeString(title);
        dest.writeString(pageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YouZanConfig> CREATOR = new Creator<YouZanConfig>() {
        @Override
        public YouZanConfig createFromParcel(Parcel in) {
            return new YouZanConfig(in);
        }

        @Override
        public YouZanConfig[] newArray(int size) {
            return new YouZanConfig[size];
        }
    };

    public static YouZanConfig create(String url) {
        return create(url, "");
    }

    public static YouZanConfig create(String url, String pageName) {
        YouZanConfig config = new YouZanConfig();
        config.url = url;
        config.pageName = pageName;
        return config;
    }

    public static class Token {

        public String cookie_key;
        public String access_token;
        public String cookie_value;

        /**
         * Builds a new YouzanToken on every call, copying all three fields as they are.
         */
        public YouzanToken getToken() {
            YouzanToken token = new YouzanToken();
            token.setCookieKey(cookie_key);
            token.setAccessToken(access_token);
            token.setCookieValue(cookie_value);
            return token;
        }
    }
}
