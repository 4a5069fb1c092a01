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
    int status;
    String statusText;
    Date createTime;
    String dollName;
    String dollImg;
    int convertCoinCount;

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

    public long getClawRecordId() {
        return clawRecordId;
    }

    public void setClawRecordId(long clawRecordId) {
        this.clawRecordId = clawRecordId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDollName() {
        return dollName;
    }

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
