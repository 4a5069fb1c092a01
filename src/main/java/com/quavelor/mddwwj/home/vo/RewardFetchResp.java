/*
 * Gson model of a claim reply: an error code and the coins added.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;

public class RewardFetchResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("add_coin")
    public int coin;
}
