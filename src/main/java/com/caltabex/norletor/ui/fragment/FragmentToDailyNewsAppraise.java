/*
 * Reads the item id and source from the bundle, sets the heading by source, and keeps submit
 * disabled until the text has content. Clicking the anonymous row toggles the check icon's
 * selected state, and that state is sent as the anonymous flag. Submitting picks the listen-book
 * or news request by source, shares one listener between them, and closes the fragment on success.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.request.PingJiaListenRequest;
import com.caltabex.norletor.common.request.PingJiaNewsRequest;
import com.caltabex.norletor.ui.listeners.XTextWatcher;
import com.fast.frame.c.f;
import com.fast.library.ui.c;
import com.fast.library.utils.q;
import com.fast.library.view.RoundButton;

/**
 * Appraisal form of a daily news item ("Source" 1) or a listen book ("Source" 2), id under "Item":
 * a text, optionally anonymous.
 */
@c(a = R.layout.fragment_to_daily_news_appraise)
public class FragmentToDailyNewsAppraise extends FragmentBind {

    TextView tvTitle;
    EditText etContent;
    RoundButton rbSubmit;
    ImageView ivCheck;

    private int id;
    private int source;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        id = bundle.getInt("Item");
        // A missing key reads as 0, and any value other than 2 is handled as news.
        source = bundle.getInt("Source");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        tvTitle.setText(source == 2 ? "评价这本听书" : "评价这条新知");
        rbSubmit.setEnabled(false);
        etContent.addTextChangedListener(new XTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // After each edit, the button is enabled only when q.b accepts the trimmed text.
                rbSubmit.setEnabled(q.b(s.toString().trim()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_niming) {
            // No separate field is kept for anonymity; the icon's selected state is read when the
            // form is submitted.
            ivCheck.setSelected(!ivCheck.isSelected());
        } else if (v.getId() == R.id.rb_submit) {
            submit();
        }
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // The loading view is shown when the request starts and hidden when it finishes; the page
        // closes only on success.
        f<String> listener = new f<String>() {
            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                shortToast("评价成功");
                finish();
            }
        };
        // Only source 2 goes to the listen-book API; 1, 0 or any other value uses the news
        // request.
        if (source == 2) {
            PingJiaListenRequest request = new PingJiaListenRequest(id, content);
            request.isAnonymous(ivCheck.isSelected());
            Api.get().toListenPingJia(request, listener);
        } else {
            PingJiaNewsRequest request = new PingJiaNewsRequest(id, content);
            request.isAnonymous(ivCheck.isSelected());
            Api.get().toPingJiaDailyNews(request, listener);
        }
    }

    @Override
    public String bindTitleBarText() {
        return "我要评价";
    }
}
