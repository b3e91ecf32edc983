/*
 * Collects a feedback message and sends it to the server. The title-bar text works as the submit
 * button: it starts disabled, a text watcher sets it from q.b on each edit, and a click submits
 * the current text. The request carries that text as its only "content" parameter and shows a
 * loading dialog while it runs. On success it shows the server's reply as a toast and closes the
 * screen.
 */
package com.caltabex.norletor.ui.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.TitleTextHelper;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.caltabex.norletor.utils.XUtils;
import com.fast.frame.c.f;
import com.fast.library.http.m;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.utils.s;

/**
 * 留言反馈
 */
@c(a = R.layout.fragment_feed_back)
public class FragmentFeedBack extends FragmentBind {
    @BindView(R.id.et_content)
    EditText etContent;
    private TitleTextHelper mTitleHelper;
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mTitleHelper = new TitleTextHelper(activity());
        // Stays disabled until the watcher below sees text that passes q.b.
        setSubmitEnable(false);
        mTitleHelper.getTitleView().setText("提交");
        mTitleHelper.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at the moment of the click and passed to submit as a final
                // value.
                submit(etContent.getText().toString());
            }
        });
        etContent.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setSubmitEnable(q.b(s.toString()));
            }
        });

        XUtils.showSoftInput(activity(), etContent);
    }

    private void setSubmitEnable(boolean enable) {
        if (!enable) {
            mTitleHelper.getTitleView().setEnabled(false);
            mTitleHelper.getTitleView().setTextColor(s.c(R.color.c_cfcfcf));
        } else {
            mTitleHelper.getTitleView().setEnabled(true);
            mTitleHelper.getTitleView().setTextColor(s.c(R.color.app));
        }
    }

    private void submit(final String content) {
        // The anonymous request adds just the content parameter, which comes from submit's
        // captured argument.
        Api.get().feedBack(new BaseRequest(getHttpTaskKey()){
            @Override
            public void add(m params) {
                addParams("content", content);
            }
        }, new f<String>() {
            @Override
            public void onStart() {
                showLoading("提交中");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                shortToast(data);
                finish();
            }
        });
    }

    @Override
    public String bindTitleBarText() {
        return "留言反馈";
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
