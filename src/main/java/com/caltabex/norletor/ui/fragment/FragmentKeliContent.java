/*
 * Shows a purchased item's content in a WebView, or an error state with a purchase-required
 * message. The WebViewHelper is created the first time the fragment becomes visible to the user,
 * and loading starts at that point; an EventBus event with key REFRESH_KELI_BEAN swaps in a new
 * KeliBean and loads again. Content comes from Api.get().keliContent as a string passed to the
 * helper, and request errors show the same error state as an unbought item. onResume, onPause and
 * onDestroy forward the lifecycle to the helper once it exists.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.bean.KeliBean;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.helper.CourseDataHelper;
import com.caltabex.norletor.helper.WebViewHelper;
import com.fast.frame.a.a_2;
import com.fast.frame.a.b;
import com.fast.frame.c.f;
import com.fast.library.tools.d;
import com.fast.library.ui.c;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@c(a = R.layout.fragment_keli_content)
public class FragmentKeliContent extends FragmentBind {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_error_state)
    ImageView ivErrorState;
    @BindView(R.id.tv_error_state)
    TextView tvErrorState;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Null until onFirstUserVisible, so every use outside that method checks it first.
     */
    private WebViewHelper mWebViewHelper;
    private KeliBean mKeliBean;


    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Read under the key "Item"; if the bundle lacks it, mKeliBean stays null and loadData
        // shows nothing until a refresh event arrives.
        mKeliBean = bundle.getParcelable("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Created before loadData so a fast onSuccess already has a helper to load into.
        mWebViewHelper = new WebViewHelper(webview);

        loadData();
    }

    private void loadData() {
        // With no bean, neither state view is changed.
        if (mKeliBean == null) {
            return;
        }

        // An unbought item never reaches the network; it shows the error state at once.
        if (!mKeliBean.hasBuy) {
            showError(R.drawable.com_pic_empty_noread, "购买后才能阅读");
            return;
        }

        // The request id comes from CourseDataHelper.getId(), not from mKeliBean, which here only
        // decides whether loading is allowed.
        Api.get().keliContent(CourseDataHelper.getId(), new f<String>() {
            @Override
            public void onError(int code, String msg) {
                // Any error code gets the same purchase-required message as an unbought item.
                showError(R.drawable.com_pic_empty_noread, "购买后才能阅读");
            }

            @Override
            public void onSuccess(String bean) {
                // A refresh event can call loadData before first visibility, when no helper exists
                // yet; in that case the fetched content is dropped.
                if (mWebViewHelper == null) {
                    return;
                }
                mWebViewHelper.load(bean);

                showSuccess();
            }

            @Override
            public boolean showToastError() {
                return false;
            }
        });
    }

    private void showError(int res, String error) {
        ivErrorState.setImageResource(res);
        d.a(tvErrorState, error);
        d.b(llEmpty);
        d.a(webview);
    }

    private void showSuccess() {
        d.a(llEmpty);
        d.b(webview);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewHelper != null) {
            mWebViewHelper.setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewHelper != null) {
            mWebViewHelper.setUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(a_2 baseEvent) {
        // Only events with this key are handled, and their payload must be a KeliBean or the cast
        // throws.
        if (b.a("REFRESH_KELI_BEAN", baseEvent)) {
            mKeliBean = (KeliBean) baseEvent.a;
            loadData();
        }
    }

    @Override
    public String bindTitleBarText() {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
