/*
 * Holds two score strings, sumScore and score, with no logic.
 */
package com.caltabex.norletor.bean;

public class SignInfoBean {

    public String sumScore;
    public String score;

}
