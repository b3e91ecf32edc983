/*
 * Profile-update request whose public fields are filled by the caller and then passed on in add.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class EditUserRequest extends BaseRequest {

    /**
     * All fields are public and start as null; nothing here checks or formats them.
     */
    public String qqAccount;
    public String jobName;
    public String companyName;
    public String jobId;
    public String companyId;
    public String headImg;
    public String name;
    public String nickName;
    public String wxAccount;
    public String email;
    public String sex;
    public String address;
    public String cityId;
    public String provinceId;
    public String identity;
    public EditUserRequest(String url) {
        super(url);
    }

    /**
     * Each of the fifteen fields is passed to addParams under a key of the same name on every
     * call, whether or not it was set. Fields that were never set pass null.
     */
    @Override
    public void add(m params) {
        addParams("qqAccount", qqAccount);
        addParams("jobName", jobName);
        addParams("companyName", companyName);
        addParams("jobId", jobId);
        addParams("companyId", companyId);
        addParams("headImg", headImg);
        addParams("name", name);
        addParams("nickName", nickName);
        addParams("wxAccount", wxAccount);
        addParams("email", email);
        addParams("sex", sex);
        addParams("address", address);
        addParams("cityId", cityId);
        addParams("provinceId", provinceId);
        addParams("identity", identity);
    }
}
