/*
 * Adds status, user id, user type, sdkAppId, usersig, execStatus and sign fields to a_2, with no
 * logic of its own.
 */
package com.caltabex.norletor.bean.Live;

import com.fast.library.a.a_2;

public class RoomLogin extends a_2 {

    public String status;
    public Object mainUserid;
    public String userid;
    public String usertype;
    public int sdkAppId;
    public String usersig;
    public String execStatus;
    public String sign;
}
