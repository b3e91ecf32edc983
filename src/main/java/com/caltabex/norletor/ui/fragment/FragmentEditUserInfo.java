/*
 * Edits one user profile field described by a DescItem passed in the bundle under "Edit". The
 * field's current desc is prefilled, and the title-bar save text stays disabled until the edited
 * text passes the watcher's check. On save, the text goes into the EditUserRequest field picked by
 * the item's id, and the request is sent. After that, the user info is fetched again, and only
 * when that fetch succeeds is the server's message shown and the screen closed.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.EditUserRequest;
import com.caltabex.norletor.helper.TitleTextHelper;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.ui.item.DescItem;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

/**
 * 个人中信息编辑
 */

@c(a = R.layout.fragment_edit_user)
public class FragmentEditUserInfo extends FragmentBind {
    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Every later step reads this item: its desc for the prefill and the comparison, its title
        // for both headings, and its id for the input type and the save field.
        mDescItem = bundle.getParcelable("Edit");
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private TitleTextHelper mTitleHelper;
    private DescItem mDescItem;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mTitleHelper = new TitleTextHelper(activity());
        mTitleHelper.getTitleView().setText("保存");
        // Starts disabled because the watcher is not added yet and the prefilled text has not been
        // edited.
        setSubmitEnable(false);

        XUtils.showSoftInput(activity(), etContent);
        d.a(etContent, mDescItem.desc);
        // Puts the cursor after the last prefilled character.
        etContent.setSelection(etContent.getText().toString().length());
        etContent.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when q.b passes for the new text and q.a with the original desc
                // returns false, so text equal to the stored value cannot be saved.
                setSubmitEnable(q.b(s.toString()) && !q.a((CharSequence) s.toString(), (CharSequence) mDescItem.desc));
            }
        });
        mTitleHelper.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        if (mDescItem != null) {
            d.a(tvTitle, mDescItem.title);
            setTitleBarText(mDescItem.title);
            // For id 21, input switches to digits only and a LengthFilter caps it at 15
            // characters; setMaxEms(15) limits the field's width.
            if (mDescItem.id == 21){
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                etContent.setMaxEms(15);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
        }
    }

    /**
     * Changes the enabled state and the colour of the title-bar text together: c_cfcfcf when
     * disabled, the app colour when enabled.
     */
    private void setSubmitEnable(boolean enable) {
        if (!enable) {
            mTitleHelper.getTitleView().setEnabled(false);
            mTitleHelper.getTitleView().setTextColor(s.c(R.color.c_cfcfcf));
        } else {
            mTitleHelper.getTitleView().setEnabled(true);
            mTitleHelper.getTitleView().setTextColor(s.c(R.color.app));
        }
    }

    /**
     * Sets exactly one request field, chosen by mDescItem.id. For an id not listed, every field
     * stays unset and the request is still sent.
     */
    private void save() {
        EditUserRequest request = new EditUserRequest(getHttpTaskKey());
        // 更新数据
        switch (mDescItem.id) {
            case 17:
                // 姓名
                request.name = etContent.getText().toString();
                break;
            case 18:
                // 昵称
                request.nickName = etContent.getText().toString();
                break;
            case 21:
                // qq
                request.qqAccount = etContent.getText().toString();
                break;
            case 22:
                // 微信
                request.wxAccount = etContent.getText().toString();
                break;
            case 23:
                // 邮箱
                request.email = etContent.getText().toString();
                // For id 23 the text must pass q.c; otherwise a toast is shown and nothing is
                // sent.
                if (!q.c(request.email)){
                    shortToast("请检查输入的邮箱");
                    return;
                }
                break;
            case 27:
                // 地址
                request.address = etContent.getText().toString();
                break;
        }

        Api.get().updateUserInfo(request, new f<String>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // After the inherited error handling, only the loading indicator is dismissed and
                // the screen stays open.
                super.onError(code, msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(final String result) {
                dismissLoading();
                // result holds the server's message. The toast and finish are inside the user-info
                // callback, so they happen only when that second fetch succeeds.
                UserHelper.getUserInfo(activity(), new f<UserBean>() {
                    @Override
                    public void onSuccess(UserBean u) {
                        shortToast(result);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public String bindTitleBarText() {
        return "个人中心";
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
