/*
 * Serializable prize a player has won, linked to its doll type and to the claw record it came
 * from. It carries a numeric status with a ready-made status text, and the doll name, image and
 * coin-conversion count. Only those last three fields have setters, so they are the only ones that
 * can be changed after the prize is loaded.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 奖品: status 0 待处理, 1 已兑换, 2 起为发货中
 */
public class Prize implements Serializable {
    int id;
    int dollTypeId;
    long clawRecordId;
    /**
     * status is read from getStatus; its meaning by value is given in the class comment.
     */
    int status;
    /**
     * statusText arrives with the record and is shown as it is, not built from status.
     */
    String statusText;
    Date createTime;
    String dollName;
    String dollImg;
    int convertCoinCount;

    public int getId() {
        return id;
    }

    public int getDollTypeId() {
        return dollTypeId;
    }

    public long getClawRecordId() {
        return clawRecordId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDollName() {
        return dollName;
    }

    /**
     * Together with the doll image and coin-count setters, this lets those fields be set on a
     * prize after it is created.
     */
    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public String getDollImg() {
        return dollImg;
    }

    public void setDollImg(String dollImg) {
        this.dollImg = dollImg;
    }

    public int getConvertCoinCount() {
        return convertCoinCount;
    }

    public void setConvertCoinCount(int convertCoinCount) {
        this.convertCoinCount = convertCoinCount;
    }
}
