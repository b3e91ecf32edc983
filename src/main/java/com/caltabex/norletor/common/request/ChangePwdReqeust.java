/*
 * Sends the old and new password as two parameters. Both fields are public, so add() sends
 * whatever values they hold when it is called.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class ChangePwdReqeust extends BaseRequest {
    public String oldPwd;
    public String newPwd;
    public ChangePwdReqeust(String url, String oldPwd, String newPwd) {
        super(url);

        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    public void add(m params) {
        addParams("oldPwd",oldPwd);
        addParams("newPwd",newPwd);
    }
}
