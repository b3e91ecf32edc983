/*
 * Builds the update-check request from BaseRequest parameters, sends it with b_2.b to
 * Api.Method.UpdateVersion, and turns the raw response into callbacks on an f listener. The body
 * is parsed with i.d into AppUpdateBean: status 0 delivers its obj through onSuccess, and anything
 * else becomes onError(-1, ""). Transport failures pass their own code and message to onError, and
 * start and finish are forwarded unchanged.
 */
package com.caltabex.norletor.update;

import com.caltabex.norletor.bean.AppUpdateBean;
import com.caltabex.norletor.common.http.Api;
import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.frame.c.f;
import com.fast.library.b_2;
import com.fast.library.http.a.e;
import com.fast.library.http.m;
import com.fast.library.utils.a_2;
import com.fast.library.utils.i;

public class CheckUpdateRequest extends BaseRequest {
    public String _api_key = "YOUR_PGYER_API_KEY";
    public String appKey = "YOUR_PGYER_APP_KEY";

    /*=============================
     *  上传
     *=============================*/
    @Override
    public void add(m params) {
        // Adds one parameter, under the key "versionCode", with the value from a_2.d().
        params.a("versionCode", a_2.d());
    }

    /*=============================
     *  获取数据
     *=============================*/

    public static final String CheckPgyerUpdate = "https://www.pgyer.com/apiv2/app/check";

    public static void checkPgyerUpdate(final f<AppUpdateBean.Info> listener) {

        // A new instance supplies the parameters on every call, so nothing carries over between
        // checks.
        b_2.b(Api.Method.UpdateVersion, new CheckUpdateRequest().getReqeustParams(), new e() {
            @Override
            public void onSuccess(String response) {
                AppUpdateBean updateBean = (AppUpdateBean) i.d(response, AppUpdateBean.class);
                // With a null listener the response is still parsed, but the result is dropped.
                if (listener != null) {
                    // A response that fails to parse and a non-zero status both give the same -1
                    // code with an empty message, so the caller cannot tell them apart.
                    if (updateBean != null && updateBean.status == 0) {
                        listener.onSuccess(updateBean.obj);
                    } else {
                        listener.onError(-1, "");
                    }
                }
            }

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onError(code, error);
                }
            }
        });
    }
}
