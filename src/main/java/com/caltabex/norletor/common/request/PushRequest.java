/*
 * Updates one push-notification switch. The id picks which switch: 34 to 38 select sound, operate,
 * expertDynamics, leaveMsg and star in that order. The constructor stores the on/off value in that
 * switch's field only. add uses the same id to send just that one boolean, so the other fields
 * stay false and are not sent.
 */
package com.caltabex.norletor.common.request;

import com.caltabex.norletor.common.http.BaseRequest;
import com.fast.library.http.m;

public class PushRequest extends BaseRequest {

    private int id;
    private boolean sound;
    private boolean operate;
    private boolean expertDynamics;
    private boolean leaveMsg;
    private boolean star;

    public PushRequest(String url, int id, boolean openSound) {
        super(url);
        this.id = id;
        // An id outside 34 to 38 sets no field, and add then adds no parameter.
        switch (id) {

            case 34:
                this.sound = openSound;
                break;
            case 35:
                this.operate = openSound;
                break;
            case 36:
                this.expertDynamics = openSound;
                break;
            case 37:
                this.leaveMsg = openSound;
                break;
            case 38:
                this.star = openSound;
                break;
        }
    }

    @Override
    public void add(m params) {

        // Must stay in step with the constructor's switch, so that the field written there is the
        // one sent here.
        switch (id) {

            case 34:
                params.a("sound", sound);
                break;
            case 35:
                params.a("operate", operate);
                break;
            case 36:
                params.a("expertDynamics", expertDynamics);
                break;
            case 37:
                params.a("leaveMsg", leaveMsg);
                break;
            case 38:
                params.a("star", star);
                break;
        }
    }
}
