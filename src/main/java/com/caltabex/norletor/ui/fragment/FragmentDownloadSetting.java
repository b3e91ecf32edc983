/*
 * Lets the user choose between two download modes. The stored choice is read on the first visible
 * turn and shown as the selected row. Each tap on a row saves its choice at once; confirm only
 * shows a "saved" message and closes the screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.SpHelper;
import com.fast.library.ui.c;

//切换下载模式
@c(a = R.layout.fragment_download_setting)
public class FragmentDownloadSetting extends FragmentBind {

    @BindView(R.id.iv_one)
    ImageView ivOne;

    @BindView(R.id.iv_two)
    ImageView ivTwo;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Showing the stored value also writes it back, because selected always saves.
        selected(SpHelper.readDownloadType());
    }

    @Override
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.rb_confirm})
    public void onClick(View v) {
        // Row one maps to type 0 and row two to type 1.
        switch (v.getId()) {
            case R.id.ll_one:
                selected(0);
                break;
            case R.id.ll_two:
                selected(1);
                break;
            // The choice is already stored by the row taps, so leaving by back keeps it too.
            case R.id.rb_confirm:
                shortToast("保存成功");
                finish();
                break;
        }
    }

    private void selected(int type) {
        // Only 0 selects the first row; any other value, for example 2, selects the second row and
        // is saved as given.
        if (type == 0) {
            ivOne.setSelected(true);
            ivTwo.setSelected(false);
        } else {
            ivOne.setSelected(false);
            ivTwo.setSelected(true);
        }

        SpHelper.saveDownloadType(type);
    }

    @Override
    public String bindTitleBarText() {
        return "下载设置";
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
