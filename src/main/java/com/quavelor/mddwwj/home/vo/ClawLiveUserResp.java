/*
 * Gson model of a response that lists users, each with an id, a name and a head image URL,
 * alongside an error code.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClawLiveUserResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("users")
    public List<LiveUser> liveUserList;

    public static class LiveUser {
        @SerializedName("id")
        public Long id;
        @SerializedName("name")
        public String name;
        @SerializedName("headImgUrl")
        public String headImageUrl;
    }

}
