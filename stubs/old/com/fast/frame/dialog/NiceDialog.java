package com.fast.frame.dialog;

/** Stand-in for NiceDialog: b() a new one, b(layout) its layout, a(listener) how its views are filled. */
public class NiceDialog extends BaseNiceDialog {
    private int layout;
    private ViewConvertListener listener;

    public static NiceDialog b() {
        return new NiceDialog();
    }

    public NiceDialog b(int layoutId) {
        layout = layoutId;
        return this;
    }

    public NiceDialog a(ViewConvertListener convertListener) {
        listener = convertListener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return layout;
    }

    @Override
    protected void convertView(a_2 holder, BaseNiceDialog dialog) {
        if (listener != null) listener.convertView(holder, dialog);
    }
}
