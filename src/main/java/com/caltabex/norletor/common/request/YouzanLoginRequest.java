/*
 * Fills login parameters from the signed-in user: fixed kdt_id and client values, plus the user's
 * id, name, phone and avatar.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.bean.UserBean;
import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.UserHelper;
import com.caltabex.norletor.utils.XUtils;
import com.fast.library.http.m;

public class YouzanLoginRequest extends BaseRequest {

    @Override
    public void add(m params) {
        // When no user is logged in, add puts no parameters at all.
        if(UserHelper.isLogin()) {
            UserBean userBean = UserHelper.getUser();
            addParams("kdt_id", String.valueOf(1045837));
            addParams("client_id", "YOUR_CLIENT_ID");
            addParams("client_secret", "YOUR_CLIENT_SECRET");
            addParams("open_user_id", String.valueOf(userBean.id));
            // String.valueOf turns a null name into the text null rather than skipping the
            // parameter.
            addParams("nick_name", String.valueOf(userBean.getName()));
            addParams("telephone", userBean.telphone);
            addParams("avatar", XUtils.getImg(userBean.headImg));
        }
    }
}
