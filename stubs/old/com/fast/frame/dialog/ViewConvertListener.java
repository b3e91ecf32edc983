package com.fast.frame.dialog;

/** Stand-in for NiceDialog's ViewConvertListener: fills the dialog's views once they exist. */
public abstract class ViewConvertListener {
    public void convertView(a_2 holder, BaseNiceDialog dialog) {
        convertView((a) holder, dialog);
    }

    public void convertView(a holder, BaseNiceDialog dialog) {
    }
}
