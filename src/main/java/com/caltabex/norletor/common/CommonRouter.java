/*
 * Launches ActivityWeb with its settings carried as a parcelled WebConfig. The string overloads
 * build a WebConfig through its chained setters, wrap it with create() under
 * FragmentConfig.WEB_CONFIG and hand the bundle to the Bundle overload, which starts the activity;
 * ActivityWeb reads the same key back. WebConfig's Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, or values land in the wrong fields.
 */
package com.caltabex.norletor.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.caltabex.norletor.common.fragment.FragmentConfig;

public class CommonRouter {


    /**
     * 通用h5界面
     *
     * @param context
     * @param title
     * @param url
     */
    public static void startWeb(Context context, String title, String url) {
        // Passes null content, so getWebContent returns null inside the activity.
        startWeb(context, title, url, null);
    }

    public static void startWeb(Context context, String title, String url, String webContent) {
        // useReceivedTitle(false) keeps the given title even after the page reports its own.
        startWeb(context,
                CommonRouter.WebConfig.getConfig()
                        .setTitle(title)
                        .setUrl(url)
                        .setWebContent(webContent)
                        .useReceivedTitle(false)
                        .create());
    }

    public static void startWeb(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ActivityWeb.class);
        // With a null bundle the intent carries no config and ActivityWeb falls back to a default
        // one.
        if (bundle != null)
            intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class WebConfig implements Parcelable {
        /**
         * Public and not written to the parcel, so after transfer the activity always sees this
         * default value, whatever the sender set.
         */
        public String miniType = "text/html; charset=UTF-8";
        private String webTitle = "";
        private String url = "";
        private String data = "";
        /**
         * Defaults used when a setter is not called: page titles replace the bar text, while
         * rotateAutoHideTitle and isScreenLight are off.
         */
        private boolean useReceivedTitle = true;
        private boolean rotateAutoHideTitle = false;
        private boolean isScreenLight = false;

        /**
         * Private, so instances come only from getConfig or the parcel CREATOR.
         */
        private WebConfig() {
        }

        public static WebConfig getConfig() {
            return new WebConfig();
        }

        public WebConfig setTitle(String title) {
            this.webTitle = title;
            return this;
        }

        public String getTitle() {
            return webTitle;
        }

        public WebConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return this.url;
        }

        public WebConfig setWebContent(String data) {
            this.data = data;
            return this;
        }

        public String getWebContent() {
            return data;
        }

        public WebConfig setScreenLight(boolean isScreenLight) {
            this.isScreenLight = isScreenLight;
            return this;
        }

        public boolean isScreenLight() {
            return isScreenLight;
        }

        public WebConfig useReceivedTitle(boolean useReceivedTitle) {
            this.useReceivedTitle = useReceivedTitle;
            return this;
        }

        public boolean isUseReceivedTitle() {
            return useReceivedTitle;
        }

        public WebConfig rotateAutoHideTitle(boolean rotateAutoHideTitle) {
            this.rotateAutoHideTitle = rotateAutoHideTitle;
            return this;
        }

        public boolean isRotateAutoHideTitle() {
            return rotateAutoHideTitle;
        }

        /**
         * Each call returns a new Bundle holding this config under FragmentConfig.WEB_CONFIG, the
         * key getIntentData reads.
         */
        public Bundle create() {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FragmentConfig.WEB_CONFIG, this);
            return bundle;
        }


        /**
         * Reads three strings, then three booleans stored as bytes where nonzero means true; a
         * change to the field list must be made here and in writeToParcel alike.
         */
        protected WebConfig(Parcel in) {
            webTitle = in.readString();
            url = in.readString();
            data = in.readString();
            useReceivedTitle = in.readByte() != 0;
            rotateAutoHideTitle = in.readByte() != 0;
            isScreenLight = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(webTitle);
            dest.writeString(url);
            dest.writeString(data);
            dest.writeByte((byte) (useReceivedTitle ? 1 : 0));
            dest.writeByte((byte) (rotateAutoHideTitle ? 1 : 0));
            dest.writeByte((byte) (isScreenLight ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // No file descriptors are held, so no content flags are reported.
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild configs, and arrays of them, from a parcel.
         */
        public static final Creator<WebConfig> CREATOR = new Creator<WebConfig>() {
            @Override
            public WebConfig createFromParcel(Parcel in) {
                return new WebConfig(in);
            }

            @Override
            public WebConfig[] newArray(int size) {
                return new WebConfig[size];
            }
        };
    }
}
