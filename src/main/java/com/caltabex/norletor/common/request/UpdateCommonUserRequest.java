/*
 * Sends every field of a meeting apply entry as request parameters, so an update carries the whole
 * record rather than only changed fields.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.caltabex.norletor.helper.meet.MeetingApplyDescsBean;
import com.fast.library.http.m;

public class UpdateCommonUserRequest extends BaseRequest {

    /**
     * Held by reference, so changes made to the bean after construction show up in the parameters
     * added later.
     */
    private MeetingApplyDescsBean bean;

    public UpdateCommonUserRequest(MeetingApplyDescsBean bean) {
        this.bean = bean;
    }

    @Override
    public void add(m params) {
        // id and signin go through params.a directly, and the rest through addParams. bean must be
        // non-null when add runs.
        params.a("id", bean.id);
        params.a("signin", bean.signin);
        addParams("sex", bean.sex);
        addParams("name", bean.name);
        addParams("telphone", bean.telphone);
        addParams("company", bean.company);
        addParams("job", bean.job);
        addParams("area", bean.area);
        addParams("address", bean.address);
        addParams("cardNo", bean.cardNo);
        addParams("cityId", bean.cityId);
        addParams("cityName", bean.cityName);
        addParams("provinceId", bean.provinceId);
        addParams("provinceName", bean.provinceName);
        addParams("email", bean.email);
        addParams("companyType", bean.companyType);
        addParams("joinNum", bean.joinNum);
        addParams("identityNum", bean.identityNum);
        addParams("childName", bean.childName);
        addParams("childNum", bean.childNum);
    }
}
