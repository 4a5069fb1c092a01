package com.quavelor.mddwwj.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 抓娃娃记录, result 为 "0" 时没抓中
 */
public class ClawRecord implements Serializable {
    int id;
    int dollTypeId;
    long clawerId;
    String result;
    String remoteGameId;
    Date createTime;
    String clawerImge;
    String clawerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDollTypeId() {
        return dollTypeId;
    }

    public void setDollTypeId(int dollTypeId) {
        this.dollTypeId = dollTypeId;
    }

    public long getClawerId() {
        return clawerId;
    }

    public void setClawerId(long clawerId) {
        this.clawerId = clawerId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemoteGameId() {
        return remoteGameId;
    }

    public void setRemoteGameId(String remoteGameId) {
        this.remoteGameId = remoteGameId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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
