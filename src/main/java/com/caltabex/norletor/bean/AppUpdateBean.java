/*
 * Holds an update check reply: a status code and an obj with version strings, an apk link, a
 * description and update flags.
 */
package com.caltabex.norletor.bean;

public class AppUpdateBean {

    public int status;
    public Info obj;

    public static class Info {
        public boolean forceUpdate;
        public String apkUrl;
        public String minVersion;
        public String newVersion;
        public String updateDescription;
        public boolean isUpdate;
    }

}
