/*
 * Gson model of a status response: an error code, the current user and an integer status code.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;
import com.quavelor.mddwwj.entity.Userinfo;

public class ClawStatus {
    @SerializedName("errcode")
    public int errcode;

    //返回现在抓的人
    @SerializedName("current_user")
    public Userinfo user;

    //当前的状态
    @SerializedName("status")
    public int status;
}
