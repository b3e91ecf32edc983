/*
 * Loading dialog built from dialog_download_loading. Once its views are bound, onCreate replaces
 * the root background with a drawable from the a_2 builder, made from s.a(8.0F) and white. On API
 * 21 and above it also tints the indeterminate progress bar with the app color. setCenter writes
 * the center text through d.a.
 */
package com.caltabex.norletor.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.fast.library.tools.d;
import com.fast.library.utils.s;
import com.fast.library.view.a_2;

public class DownloadLoadingDialog extends CommonDialog {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    public DownloadLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        a_2.b builder = a_2.a()
                .c(s.a(8.0F))
                .a(Color.WHITE);
        rlRoot.setBackgroundDrawable(builder.a());//重新设置背景

        // setIndeterminateTintList exists only from API 21, so older devices keep the default
        // tint.
        if (Build.VERSION.SDK_INT >= 21) {
            mProgressBar.setIndeterminateTintList(getColor(R.color.app));
        }
    }

    private ColorStateList getColor(int colorId){
        int[] colors = new int[]{s.c(colorId)};
        int[][] states = new int[1][];
        // A single empty state set matches every state, so the list yields the same color in every
        // state.
        states[0] = new int[]{};
        return new ColorStateList(states,colors);
    }

    public void setCenter(String string){
        d.a(tvCenter,string);
    }

    @Override
    public int setDialogView() {
        return R.layout.dialog_download_loading;
    }
}
