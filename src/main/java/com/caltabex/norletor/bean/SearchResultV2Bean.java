/*
 * Flattens grouped search results into one list of b rows: a header per group, one row per hit,
 * and spacer and divider rows. convertResult picks the row layout from the group's type label,
 * stamps each ResultItem with the search key, and wraps it in CourseResultItem or MeetResultItem.
 * Those wrappers later read the label back through isCourse, isDaily and isCourseContent.
 */
package com.caltabex.norletor.bean;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.item.LineTenItem;
import com.caltabex.norletor.ui.item.SearchTitleItem;
import com.caltabex.norletor.utils.HtmlUtils;
import com.caltabex.norletor.utils.Optional;
import com.fast.library.Adapter.multi.b;
import com.fast.library.utils.q;

import java.util.ArrayList;

public class SearchResultV2Bean implements b {

    /**
     * Group label; a group is rendered only if one of the four q.a comparisons in convertResult
     * accepts it, and other groups are dropped.
     */
    public String type;

    public ArrayList<ResultItem> mediaVos;


    /**
     * Groups with null or empty mediaVos add nothing. Example: a 课程 group of 2 hits gives header,
     * hit, spacer, hit, spacer, divider, then the closing spacer, for 7 rows. A 会议 group of 2 hits
     * gives 5 rows, because meeting hits get no per-hit spacer.
     */
    public static ArrayList<b> convertResult(String key, ArrayList<SearchResultV2Bean> data) {
        ArrayList<b> data1 = new ArrayList<>();
        for (SearchResultV2Bean item : data) {
            if (item.mediaVos == null || item.mediaVos.isEmpty()) continue;
            int len = item.mediaVos.size();

            if (q.a((CharSequence) "课程", (CharSequence) item.type)) {
                // The header receives len, this group's hit count, and its title differs from the
                // type label.
                data1.add(new SearchTitleItem("线上参会", len));
                for (int i = 0; i < len; i++) {
                    // setKey writes key into the existing ResultItem and returns that same
                    // instance, so items in the source list change too.
                    data1.add(new CourseResultItem(item.type, item.mediaVos.get(i).setKey(key)));
                    data1.add(new LineTenItem(R.dimen.dp_15, android.R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
                }
                data1.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
            } else if (q.a((CharSequence) "课程内容", (CharSequence) item.type)) {
                data1.add(new SearchTitleItem("学习内容", len));
                for (int i = 0; i < len; i++) {
                    data1.add(new CourseResultItem(item.type, item.mediaVos.get(i).setKey(key)));
                    data1.add(new LineTenItem(R.dimen.dp_15, android.R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
                }
                data1.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
            } else if (q.a((CharSequence) "会议", (CharSequence) item.type)) {
                data1.add(new SearchTitleItem("线下会议", len));
                for (int i = 0; i < len; i++) {
                    data1.add(new MeetResultItem(item.mediaVos.get(i).setKey(key)));
                }
                data1.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
            } else if (q.a((CharSequence) "每日新知", (CharSequence) item.type)) {
                data1.add(new SearchTitleItem("每日新知", len));
                for (int i = 0; i < len; i++) {
                    data1.add(new CourseResultItem(item.type, item.mediaVos.get(i).setKey(key)));
                    data1.add(new LineTenItem(R.dimen.dp_15, android.R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
                }
                data1.add(new LineTenItem(R.dimen.dp_0_1, R.color.line, R.dimen.dp_15, R.dimen.dp_0));
            }
        }
        // The closing spacer is added only if some group rendered, so input with no usable groups
        // returns an empty list.
        if (!data1.isEmpty())
            data1.add(new LineTenItem(R.dimen.dp_15, android.R.color.transparent, R.dimen.dp_0, R.dimen.dp_0));
        return data1;
    }

    public static class ResultItem {

        private String id;
        private String title;
        private String coverImg;
        private String summary;
        private String address;
        private String startTime;
        private String endTime;
        private String release_time;
        private String key;

        public ResultItem setKey(String key) {
            this.key = key;
            return this;
        }

        public String getKey() {
            return Optional.of(key).orElse("");
        }

        public String getId() {
            return Optional.of(id).orElse("");
        }

        public String getTitle() {
            return Optional.of(title).orElse("");
        }

        public String getCoverImg() {
            return Optional.of(coverImg).orElse("");
        }

        public String getSummary() {
            // Writes the fallback back into summary before converting, so the field itself can
            // change here; the Html2Text result is returned but not stored.
            summary = Optional.of(summary).orElse("");
            return HtmlUtils.Html2Text(summary);
        }

        public String getAddress() {
            return Optional.of(address).orElse("");
        }

        public String getStartTime() {
            return Optional.of(startTime).orElse("");
        }

        public String getEndTime() {
            return Optional.of(endTime).orElse("");
        }
    }

    /**
     * Row for the 课程, 课程内容 and 每日新知 groups; type keeps the group label so the row can tell which
     * group it came from.
     */
    public static class CourseResultItem implements b {

        private String type;
        private ResultItem item;

        public CourseResultItem() {
        }

        public CourseResultItem(String type, ResultItem item) {
            this.type = type;
            this.item = item;
        }

        public ResultItem getItem() {
            // The fallback ResultItem is constructed on every call, even when item is set, because
            // Java evaluates the orElse argument first; it is never stored.
            return Optional.of(item).orElse(new ResultItem());
        }

        /**
         * These checks compare against the same labels convertResult matched, so a label change
         * must be made in both places.
         */
        public boolean isCourse() {
            return q.a("课程", type);
        }

        public boolean isDaily() {
            return q.a("每日新知", type);
        }

        public boolean isCourseContent() {
            return q.a("课程内容", type);
        }
    }

    public static class MeetResultItem implements b {

        private ResultItem item;

        public MeetResultItem() {

        }

        public MeetResultItem(ResultItem item) {
            this.item = item;
        }

        public ResultItem getItem() {
            return Optional.of(this.item).orElse(new ResultItem());
        }

    }
}
