/*
 * Gson model of a response carrying optional week and month card records. Callers read whichever
 * card is present through getData, and isRecieved reports whether that card's reward is already
 * taken.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RewardResp {
    @SerializedName("errcode")
    public int errcode;

    @SerializedName("month_card")
    public Reward monthCard;
    @SerializedName("week_card")
    public Reward weekCard;

    public static class Reward {
        @SerializedName("id")
        public Long id;
        @SerializedName("userId")
        public Long userId;
        @SerializedName("cardType")
        public Long cardType;
        @SerializedName("coinsPerDay")
        public Long coinsPerDay;
        @SerializedName("remainDays")
        public Long remainDays;
        @SerializedName("isRecived")
        public boolean isRecived;
        @SerializedName("expireTime")
        public Date expireTime;
        @SerializedName("createTime")
        public Date createTime;
        @SerializedName("updateTime")
        public Date updateTime;
    }

    /**
     * The week card is returned when both cards are present, and null is returned when neither is.
     */
    public Reward getData(){
        return weekCard == null? monthCard:weekCard;
    }

    //是否已领取
    public boolean isRecieved() {
        // Returns true when there is no card at all, so a missing card reads the same as one
        // already received.
        return getData() == null || getData().isRecived;
    }
}
