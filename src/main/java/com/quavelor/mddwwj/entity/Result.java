/*
 * One winning grab on a doll machine: the player, and the start and creation times.
 */
package com.quavelor.mddwwj.entity;

import java.util.Date;

/**
 * 娃娃机的一次抓中记录
 */
public class Result {
    Userinfo user;
    Date startTime;
    Date createTime;

    public Userinfo getUser() {
        return user;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
