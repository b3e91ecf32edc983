/*
 * Collects the button texts and listeners in fields and passes them to an AlertDialog.Builder only
 * when show runs. The title, message and cancelable flag go straight to the builder.
 */
package com.caltabex.norletor.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A confirm/cancel alert built in a chain.
 */
public class DialogAlert {

    private final AlertDialog.Builder builder;
    private String confirmText = "确定";
    private DialogInterface.OnClickListener confirmListener;
    /**
     * While this is null, no cancel button is added.
     */
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;

    private DialogAlert(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static DialogAlert create(Context context) {
        return new DialogAlert(context);
    }

    public DialogAlert setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public DialogAlert setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogAlert setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public DialogAlert setConfirmListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public DialogAlert setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public DialogAlert setCancelListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public DialogAlert setCancel(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /**
     * The buttons are set here, so text and listener changes made after show have no effect on the
     * dialog already shown.
     */
    public AlertDialog show() {
        builder.setPositiveButton(confirmText, confirmListener);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        return builder.show();
    }
}
