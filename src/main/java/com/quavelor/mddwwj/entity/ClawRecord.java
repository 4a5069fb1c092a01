/*
 * Serializable result of one claw attempt: the doll type tried, a result string, the remote game
 * id, the time it was created, and the player's image and name. Only the player's image and name
 * have setters, so they are the only fields that can be changed after the record is loaded.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 抓娃娃记录, result 为 "0" 时没抓中
 */
public class ClawRecord implements Serializable {
    int id;
    int dollTypeId;
    /**
     * result is a string, so a miss is tested by comparing against "0" and not by numeric value.
     */
    String result;
    String remoteGameId;
    Date createTime;
    String clawerImge;
    String clawerName;

    public int getId() {
        return id;
    }

    public int getDollTypeId() {
        return dollTypeId;
    }

    public String getResult() {
        return result;
    }

    public String getRemoteGameId() {
        return remoteGameId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getClawerImge() {
        return clawerImge;
    }

    public void setClawerImge(String clawerImge) {
        this.clawerImge = clawerImge;
    }

    public String getClawerName() {
        return clawerName;
    }

    public void setClawerName(String clawerName) {
        this.clawerName = clawerName;
    }
}
