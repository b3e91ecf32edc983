/*
 * Numeric-status envelope: 0 means success and 401 an expired token, while the default -1 matches
 * neither.
 */
package com.caltabex.norletor.common.http;

public class BaseResponse {

    public int status = -1;
    public String msg;

    public boolean isSuccess() {
        return status == 0;
    }

    public boolean isTokenExpire() {
        return status == 401;
    }

}
