/*
 * Loading dialog that implements c, so it can serve as the frame's loading indicator.
 * showLoadingDialog ignores the FragmentManager and just calls show. dismissLoadingDialog
 * dismisses the dialog. setText and setCancel return this for chaining.
 */
package com.caltabex.norletor.ui.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.fast.frame.c.c;
import com.fast.library.utils.q;

public class UglyLoadingDialog extends CommonDialog implements c {

    @BindView(R.id.tv_loading_text)
    TextView tvDesc;

    public UglyLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        WindowManager.LayoutParams paramsWindow = getWindow().getAttributes();
        // A dim amount of zero keeps the screen behind the dialog from darkening.
        paramsWindow.dimAmount = 0;

        getWindow().setAttributes(paramsWindow);
    }

    @Override
    public c setText(String s) {
        // Text is only replaced when q.a returns false for it; otherwise the earlier text stays.
        if (!q.a((CharSequence) s)) {
            tvDesc.setText(s);
        }
        return this;
    }

    /**
     * Always returns false.
     */
    public boolean getBindActivity() {
        return false;
    }

    @Override
    public int setDialogView() {
        return R.layout.fast_frame_def_dialog_loading;
    }

    @Override
    public c showLoadingDialog(FragmentManager fm) {
        show();
        return this;
    }

    @Override
    public void dismissLoadingDialog() {
        dismiss();
    }

    /***
     * 设置是否可取消及点击屏幕外是否可以取消
     */
    @Override
    public c setCancel(boolean isCancel) {
        // One flag drives both the back-key cancel and the outside-touch cancel.
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        return this;
    }
}
