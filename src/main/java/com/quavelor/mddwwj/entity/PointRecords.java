package com.quavelor.mddwwj.entity;

import java.util.Date;

/**
 * 积分记录
 */
public class PointRecords {
    String text;
    int point;
    Date createTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
