/*
 * Wraps a single token string with no logic of its own.
 */
package com.caltabex.norletor.bean;

public class TokenDataBean {

    public String token;
}
