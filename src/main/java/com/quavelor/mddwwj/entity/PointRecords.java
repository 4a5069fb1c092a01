/*
 * Read-only points record entry: a description, a point amount and the time it was created.
 */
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

    public int getPoint() {
        return point;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
