/*
 * Read-only coin record entry: a description, a coin amount and the time it was created.
 */
package com.quavelor.mddwwj.entity;

import java.util.Date;

/**
 * 金币记录
 */
public class BillList {
    String text;
    int coin;
    Date createTime;

    public String getText() {
        return text;
    }

    public int getCoin() {
        return coin;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
