package com.fast.library.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the "fast" framework's context helper. */
public class r {
    /** A byte count as text, e.g. "1.2 MB". */
    public static String a(Context context, long size) {
        return android.text.format.Formatter.formatFileSize(context, size);
    }

    /** The activity is there and not finishing. */
    public static boolean a(Context context) {
        return context != null && !(context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    /** Opens the dialer with a phone number. */
    public static void a(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Copies text to the clipboard. */
    public static void b(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
