// Stand-in for the Aliyun one-tap phone auth SDK. There is no carrier here: the SIM's number is the
// setting simPhone (null = no SIM, the request fails), and the access token handed back for it is
// "aliyun:" + number, which the API stand-in accepts.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PhoneNumberAuthHelper {
    public static volatile String simPhone;
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private View bar;
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    /** Custom bar shown at the top of the auth page. */
    public void setAuthBar(View bar) {
        this.bar = bar;
    }

    /** Shows the auth page with the masked number; its login button hands the token to the listener. */
    public void getLoginToken(Context context) {
        if (page != null) page.dismiss();
        page = null;
        final String phone = simPhone;
        final TokenResultListener l = listener;
        if (phone == null) {
            l.onTokenFailed("no SIM");
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (bar != null) {
            if (bar.getParent() != null) ((ViewGroup) bar.getParent()).removeView(bar);
            root.addView(bar);
        }
        TextView number = new TextView(context);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        root.addView(number);
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> l.onTokenSuccess("aliyun:" + phone));
        root.addView(login);
        page = new Dialog(context);
        page.setContentView(root);
        page.show();
    }

    public void quitLoginPage() {
        if (page != null) page.dismiss();
        page = null;
        bar = null;
    }
}
