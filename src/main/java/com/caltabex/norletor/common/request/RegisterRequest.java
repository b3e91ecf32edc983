/*
 * Registration request whose public fields the caller fills before add runs. Text fields are
 * always added, and source is fixed to ANDROID. The four numeric ids are added only when they have
 * been set.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class RegisterRequest extends BaseRequest {

    public String registrationId;
    public String tel;
    public String password;
    public String code;

    public String name;
    public String wxAccount;
    public String address;
    public String companyName;
    /**
     * -999 marks an id as unset, and addId drops any id with that value.
     */
    public int provinceId = -999;
    public int jobId = -999;
    public int companyId = -999;
    public int cityId = -999;

    public RegisterRequest(String url) {
        super(url);

    }

    @Override
    public void add(m params) {
        addParams("registrationId", registrationId);
        addParams("telphone", tel);
        addParams("password", password);
        addParams("code", code);
        addParams("name", name);
        addParams("wxAccount", wxAccount);
        addParams("address", address);
        addParams("source", "ANDROID");
        addParams("companyName", companyName);
        addId(params, "cityId", cityId);
        addId(params, "provinceId", provinceId);
        addId(params, "jobId", jobId);
        addId(params, "companyId", companyId);
    }

    /**
     * Adds the id through params.a only when it differs from -999; for example a cityId of 12 is
     * sent, while an untouched cityId is left out. Zero and other negatives still go through.
     */
    private void addId(m params, String key, int id) {
        if (id != -999) {
            params.a(key, id);
        }
    }
}
