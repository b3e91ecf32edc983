/*
 * Builds the whole sheet in code as one vertical column of centred TextViews. The layout is fixed
 * when the dialog is constructed, from the builder's title and spans. Each row's click hands the
 * dialog to its listener, while the cancel row always dismisses. The window is pinned to the
 * bottom of the screen at full width.
 */
package com.caltabex.norletor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bottom action sheet: an optional title, one row per SelectSpan and a cancel row. A row's
 * listener decides whether the sheet closes.
 */
public class DialogSelected extends Dialog {

    private DialogSelected(Context context, String title, ArrayList<SelectSpan> spans) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A null or empty title adds no title row.
        if (title != null && !title.isEmpty()) {
            TextView tvTitle = row(context, title, Color.GRAY);
            tvTitle.setTextSize(13);
            root.addView(tvTitle);
        }
        for (SelectSpan span : spans) {
            // When textColor is 0 the row is black; any other value is resolved as a colour
            // resource through ContextCompat.
            int color = span.textColor == 0 ? Color.BLACK : ContextCompat.getColor(context, span.textColor);
            TextView item = row(context, span.content, color);
            item.setOnClickListener(v -> {
                if (span.listener != null) {
                    // The dialog is not dismissed here; the listener gets it and decides. A row
                    // with no listener does nothing when clicked.
                    span.listener.onClick(v, this);
                }
            });
            root.addView(item);
        }
        // The cancel row is always added last, after the item rows.
        TextView cancel = row(context, "取消", Color.BLACK);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, String text, int color) {
        TextView view = new TextView(context);
        // The padding is 14 dp turned into pixels, so a density of 2.0 gives 28 px on each side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    public void showSelected() {
        show();
    }

    public static class SelectBuilder {
        private final Context context;
        private String title;
        private final ArrayList<SelectSpan> spans = new ArrayList<>();

        public SelectBuilder(Context context) {
            this.context = context;
        }

        public SelectBuilder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public SelectBuilder addSelectSpan(SelectSpan... spans) {
            // Each call adds to the rows already added, in the order given.
            this.spans.addAll(Arrays.asList(spans));
            return this;
        }

        public DialogSelected build() {
            // The rows are read only when the dialog is constructed, so spans added after build do
            // not appear.
            return new DialogSelected(context, title, spans);
        }
    }

    public static class SelectSpan {
        public String content;
        /** A colour resource; 0 is black. */
        public int textColor;
        public SpanClickListener listener;
    }

    public abstract static class SpanClickListener {
        public abstract void onClick(View widget, Dialog dialog);
    }
}
