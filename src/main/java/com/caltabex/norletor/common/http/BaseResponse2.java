/*
 * String-status envelope: "success" succeeds and "401" means an expired token; a null status
 * matches neither.
 */
package com.caltabex.norletor.common.http;

public class BaseResponse2 {

    public String status;
    public String message;


    public boolean isSuccess() {
        return "success".equals(status);
    }

    public boolean isTokenExpire() {
        return String.valueOf(401).equals(status);
    }

}
