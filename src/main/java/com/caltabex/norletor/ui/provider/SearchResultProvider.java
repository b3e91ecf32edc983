/*
 * Colors search keys inside titles and binds two kinds of search result rows. matcherSearchTitle
 * wraps a message in a SpannableString and colors each match of the key. Course uses it for the
 * title when q.b accepts the item's key, and shows the plain title otherwise. Meetting fills a
 * meeting row and builds its time text in setMeetingTime. That method parses start and end with
 * the pattern "yyyy-MM-dd HH:mm:ss" and shortens the end part when both fall in the same year.
 */
package com.caltabex.norletor.ui.provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.SearchResultV2Bean;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.Adapter.multi.c;
import com.fast.library.Adapter.multi.e;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SearchResultProvider {

    /**
     * 匹配多个关键字
     */
    public static SpannableString matcherSearchTitle(int color, String message, String key) {

        // key is compiled as a regular expression (or matched literally if it is not a valid one),
        // and each match in message is colored.
        SpannableString spannableString = new SpannableString(message);

        Pattern pattern;
        try {
            pattern = Pattern.compile(key);
        } catch (PatternSyntaxException ex) {
            // A key such as "a(b" throws here (unclosed group), so it is matched as plain text
            // instead.
            pattern = Pattern.compile(Pattern.quote(key));
        }
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // A new span per match is needed, because setting one span object again would move it
            // rather than add a second range.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static class Course extends c<SearchResultV2Bean.CourseResultItem> {

        @Override
        protected void convert(e holder, SearchResultV2Bean.CourseResultItem bean, int position) {

            XUtils.setNormalImg(holder.c(R.id.iv_img), bean.getItem().getCoverImg());

            TextView titleView = holder.b(R.id.tv_title);
            String title = bean.getItem().getTitle();
            // Without an accepted key the title is set with no spans at all.
            if (q.b(bean.getItem().getKey())) {
                titleView.setText(matcherSearchTitle(s.c(R.color.app), title, bean.getItem().getKey()));
            } else {
                titleView.setText(title);
            }

            holder.b(R.id.tv_desc).setText(bean.getItem().getSummary());
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_search_result_course;
        }
    }

    public static class Meetting extends c<SearchResultV2Bean.MeetResultItem> {

        @Override
        protected void convert(e holder, SearchResultV2Bean.MeetResultItem bean, int position) {

            setMeetingTime(holder, bean);

            // The title goes into both tv_meet_name and tv_title.
            holder.a(R.id.tv_meet_name, bean.getItem().getTitle());

            holder.a(R.id.tv_title, bean.getItem().getTitle());
            holder.a(R.id.tv_location, bean.getItem().getAddress());

            XUtils.setNormalImg(holder.c(R.id.iv_pic), bean.getItem().getCoverImg());
        }

        private void setMeetingTime(e holder, SearchResultV2Bean.MeetResultItem bean) {

            // Shown unchanged when either time fails q.b or parsing throws.
            String startTime = bean.getItem().getStartTime();
            String start = bean.getItem().getStartTime();
            String end = bean.getItem().getEndTime();
            if (q.b(start) && q.b(end)) {
                try {
                    String syyyy = com.fast.library.utils.e.a(start, "yyyy-MM-dd HH:mm:ss", "yyyy");
                    String eyyyy = com.fast.library.utils.e.a(end, "yyyy-MM-dd HH:mm:ss", "yyyy");

                    String smm = com.fast.library.utils.e.a(start, "yyyy-MM-dd HH:mm:ss", "MM");
                    String emm = com.fast.library.utils.e.a(end, "yyyy-MM-dd HH:mm:ss", "MM");

                    String sdd = com.fast.library.utils.e.a(start, "yyyy-MM-dd HH:mm:ss", "dd");
                    String edd = com.fast.library.utils.e.a(end, "yyyy-MM-dd HH:mm:ss", "dd");

                    // Different years show both full strings on two lines, joined by a newline.
                    if (!q.a(syyyy, eyyyy)) {
                        //不同年
                        startTime = start + "\n" + end;
                    } else {
                        // Same year, month and day shows the start and only the end's time, e.g.
                        // ending at 17:30:00 gives "<start> - 17:30:00"; any other same-year pair
                        // keeps the end's month and day.
                        if (q.a(smm, emm) && q.a(sdd, edd)) {
                            //同一天
                            startTime = start + " - " + com.fast.library.utils.e.a(end, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                        } else {
                            //日期不同
                            startTime = start + " - " + com.fast.library.utils.e.a(end, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
                        }
                    }

                } catch (Exception ex) {
                    // On a parse failure the trace is printed and the raw start string stays in
                    // tv_time.
                    ex.printStackTrace();
                }
            }
            holder.a(R.id.tv_time, startTime);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_search_result_meet;
        }
    }
}
