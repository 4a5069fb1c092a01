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

    public void setText(String text) {
        this.text = text;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
