/*
 * Flattens course classes from the server into one list of adapter rows. Live lessons from every
 * class come first. Then each class that has lessons gets a section header, a divider, and one row
 * plus a divider per lesson. The nested CourseItemVosBean carries one lesson's fields. It answers
 * what kind of lesson it is from isDirect, contentType, suffix and mediaSrc, and it builds the
 * playback and document URLs. The video URL also reads the current user's name.
 */
package com.caltabex.norletor.bean;

import com.caltabex.norletor.R;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.CourseClassItem;
import com.caltabex.norletor.ui.item.CourseClassOnlineItem;
import com.caltabex.norletor.ui.item.CourseSectionItem;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.utils.Optional;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CourseClassBean {

    public String title;
    public String type;
    public int    id;
    public List<CourseItemVosBean> courseItemVos;

    /**
     * Makes two passes over the same list, so a live lesson appears twice: once as an online row
     * in the first pass and again as a normal row in its section. A null list, or null classes,
     * add nothing. Example: class A with [live a1, video a2] and class B with [b1] gives: online
     * a1, spacer, header A, line, a1, line, a2, line, spacer, header B, line, b1, line.
     */
    public static ArrayList<b> convert(ArrayList<CourseClassBean> list) {
        ArrayList<b> result = new ArrayList<>();
        if (list == null)
            return result;

        // The first pass only collects lessons whose isDirect is 1.
        for (CourseClassBean cls : list) {//直播
            if (cls == null)
                continue;
            if (cls.courseItemVos != null) {
                for (CourseItemVosBean item : cls.courseItemVos) {
                    if (item.isOnline()) {
                        CourseClassOnlineItem onlineItem = new CourseClassOnlineItem(item);
                        onlineItem.title = item.title;
                        // The row image comes from CourseDataHelper, not from the lesson.
                        onlineItem.img = CourseDataHelper.getImg();
                        result.add(onlineItem);
                    }
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            CourseClassBean cls = list.get(i);
            if (cls == null)
                continue;
            if (cls.courseItemVos != null) {
                // A spacer goes above a section only when rows already exist, so without live
                // lessons the first header sits at the top with no gap.
                if (!result.isEmpty()) {
                    result.add(new LineTenItem(R.dimen.dp_10, R.color.bg, R.dimen.dp_0, R.dimen.dp_0));
                }
                result.add(new CourseSectionItem(cls.title));
                result.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_0, R.dimen.dp_0));
                for (CourseItemVosBean item : cls.courseItemVos) {
                    CourseClassItem classItem = new CourseClassItem(item);
                    result.add(classItem);
                    // The divider after each lesson passes dp_15 where the divider under the
                    // header passes dp_0.
                    result.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
                }
            }
        }
        return result;
    }

    public static class CourseItemVosBean {
        public String contentType;//内容类别
        /**
         * Gson fills this from either the JSON key "free" or the key "isFree".
         */
        @SerializedName(alternate = "isFree", value = "free")
        public boolean free;//是否是免费

        public String richText;//图文内容
        public String type;//类别
        public String suffix;
        public String zhanshiK;
        private String mediaType;

        public String studentComm;

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        /**
         * Starts at -1, so isOnline and isVideo both stay false unless the data sets 0 or 1.
         */
        public int isDirect = -1;

        public boolean isTuWen() {
            return q.a(contentType, "text");
        }

        public String getRichText() {
            // Gives "" instead of null when there is no rich text.
            return (String) Optional.of(richText).orElse("");
        }

        public boolean isRead() {
            return read;
        }

        public boolean isTengXun() {
            return q.a("tx", mediaSrc);
        }

        public boolean isDettRoom() {
            return q.a("DETT_ROOM", mediaSrc);
        }

        public boolean isOnline() {
            return isDirect == 1;
        }

        public boolean isVideo() {
            return isDirect == 0;
        }

        public int    id;
        public String qnUrl;
        public String mediaSrc;//视频来源
        public String mediaId;//视频标识
        public String roomId;//房间号
        public String fileTitle;//标题
        public String title;//标题
        public String links;//连接地址

        public boolean isPPT() {
            return q.a(suffix, "PPT")
                    || q.a(suffix, "PPTX");
        }

        public boolean isPDF() {
            return q.a(suffix, "PDF");
        }

        public boolean read;

        public String getVideoUrl() {
            // mediaId is inserted as it is, while the user name and studentComm are URL-encoded. A
            // current user must exist, because getUser().getName() is called on every build.
            return String.format("https://training-site.example/training/site/v/%s?nickname=%s&token=%s", mediaId, encodeParam(UserHelper
                    .getUser()
                    .getName()), encodeParam(studentComm));
        }

        /**
         * String.valueOf turns null into the text "null", so a missing value is sent as "null".
         * UTF-8 is always supported in Java, so the catch branch only returns the raw value.
         */
        private static String encodeParam(String value) {
            try {
                return URLEncoder.encode(String.valueOf(value), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return String.valueOf(value);
            }
        }

        public String getPPTUrl() {
            // The PPT and PDF URLs are both derived from qnUrl, through different XUtils helpers.
            return XUtils.getPPTUrl(qnUrl);
        }

        public String getPDFUrl() {
            return XUtils.getFileUrl(qnUrl);
        }
    }
}
