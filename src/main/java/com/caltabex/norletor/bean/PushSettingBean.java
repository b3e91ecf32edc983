/*
 * Holds an id and five independent boolean switches; no logic ties them together.
 */
package com.caltabex.norletor.bean;

public class PushSettingBean {

    public int id;
    public boolean leaveMsg;        //留言
    public boolean operate;      //业务
    public boolean star;
    public boolean expertDynamics;       //专家的动态
    public boolean sound;
}
