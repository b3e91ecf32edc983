/*
 * Maps the parsed response's data block to an UpdateInfo: downloadURL as the URL, buildVersion as
 * the name, and buildVersionNo through m.a as the version code. The result is never forced and
 * gets no description, and the method returns null when data is absent.
 */
package com.caltabex.norletor.update;

import com.fast.library.utils.m;

public class PgyerUpdateBean implements ICheckUpdate {
    public int code;
    public String message;
    public DataBean data;

    @Override
    public UpdateInfo getUpdateInfo() {

        if (data != null) {
            UpdateInfo result = UpdateInfo.create(data.downloadURL, data.buildVersion);

            result.isForce(false).setVersionCode(m.a(data.buildVersionNo));

            return result;
        }

        return null;
    }

    public static class DataBean {
        public String buildBuildVersion;
        public String buildVersion;
        public String buildShortcutUrl;
        public String downloadURL;
        public String buildVersionNo;
        public String buildUpdateDescription;
    }
}
