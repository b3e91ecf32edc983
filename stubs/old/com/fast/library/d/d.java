package com.fast.library.d;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the "fast" framework's span applier: sets a TextView's text from styled parts. */
public class d {
    public static void a(TextView view, c... parts) {
        a(view, Arrays.asList(parts));
    }

    public static void a(TextView view, List<c> parts) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        boolean clickable = false;
        for (int i = 0; i < parts.size(); i++) {
            final c part = parts.get(i);
            final int index = i;
            int start = sb.length();
            sb.append(part.text);
            int end = sb.length();
            if (part.color != null) sb.setSpan(new ForegroundColorSpan(part.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (part.size > 0) sb.setSpan(new AbsoluteSizeSpan((int) part.size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (part.strike) sb.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (part.bold) sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (part.click != null) {
                clickable = true;
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        part.click.onClick(part, index);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        if (part.color != null) ds.setColor(part.color);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (clickable) view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(sb);
    }
}
