/*
 * Immutable login result passed in through the constructor: a signature, the login time, the
 * account username, and the nickname, avatar URL and sex. It is used to log in to the game server.
 */
package com.quavelor.mddwwj.entity;

/**
 * SDK 登录返回的用户信息, 用于登录游戏服务器
 */
public class WxLoginUserInfo {
    String sign;
    long logintime;
    String username;
    String nickname;
    String headurl;
    String sex;

    public WxLoginUserInfo(String sign, long logintime, String username, String nickname, String headurl, String sex) {
        this.sign = sign;
        this.logintime = logintime;
        this.username = username;
        this.nickname = nickname;
        this.headurl = headurl;
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public long getLogintime() {
        return logintime;
    }

    /**
     * Named getLoginUserName rather than getUsername, but it returns the username field.
     */
    public String getLoginUserName() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getSex() {
        return sex;
    }
}
