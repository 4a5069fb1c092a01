/*
 * Response body wrapping a Userinfo object alongside the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Userinfo;

public class UserLoginResponse extends BaseResponse {

    Userinfo user;

    public Userinfo getUser() {
        return user;
    }

    public void setUser(Userinfo user) {
        this.user = user;
    }
}
