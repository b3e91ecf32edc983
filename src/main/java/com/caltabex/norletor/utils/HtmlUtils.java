/*
 * Turns HTML into display text. Html2Text trims the input and runs it through five
 * case-insensitive regex replacements in a fixed order, each pass working on the previous result.
 * ClickPLabel renders HTML into a TextView and attaches a click handler to each link that opens a
 * web page through RouterHelper.
 */
package com.caltabex.norletor.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.caltabex.norletor.helper.RouterHelper;
import com.fast.frame.ActivityFrame;
import com.fast.library.tools.d;
import com.fast.library.utils.q;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML转文字工具
 */
public final class HtmlUtils {

    /**
     * Throwing here keeps the class from being instantiated, even through reflection.
     */
    private HtmlUtils() {
        throw new IllegalStateException("");
    }

    public static String Html2Text(String inputString) {
        if (q.a((CharSequence) inputString)) {
            return "";
        }
        inputString = inputString.trim();
        String htmlStr = inputString;
        // Only the last pass writes ouputStr, so if any step throws, the caught exception leaves
        // this initial value to be returned.
        String ouputStr = "";
        try {
            Pattern p_space = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m_space = p_space.matcher(htmlStr);
            htmlStr = m_space.replaceAll("");

            Pattern p_html = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll("");

            Pattern p_html1 = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m_html1 = p_html1.matcher(htmlStr);
            htmlStr = m_html1.replaceAll("");

            Pattern p_html2 = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m_html2 = p_html2.matcher(htmlStr);
            htmlStr = m_html2.replaceAll("");

            Pattern p_html3 = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m_html3 = p_html3.matcher(htmlStr);
            ouputStr = m_html3.replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ouputStr;
    }

    /**
     * 点击富文本某字符
     */
    public static void ClickPLabel(final String content, final ActivityFrame activityFrame, TextView splicingText, final int type) {
        Spanned htmlSpan = Html.fromHtml(content);
        final SpannableStringBuilder builder = new SpannableStringBuilder(htmlSpan);
        // Each link parsed from the HTML keeps its URLSpan. A ClickableSpan is added over the same
        // start, end and flags.
        URLSpan[] urlSpans = builder.getSpans(0, htmlSpan.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // Final copies are needed because the anonymous span reads the range later, at click
            // time.
            final int spanStart = start;
            final int spanEnd = end;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Type 0 opens the web page with fixed arguments. Any other type passes the
                    // link's visible text and its URL.
                    if (type == 0) {
                        RouterHelper.startWeb(activityFrame, "",
                                "");
                    } else {
                        CharSequence subSequence = builder.subSequence(spanStart, spanEnd);
                        RouterHelper.startWeb(activityFrame, subSequence.toString(), span.getURL());
                    }
                }
            }, start, end, flags);
        }
        d.a(splicingText, builder);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so
        // clicks would do nothing.
        splicingText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
