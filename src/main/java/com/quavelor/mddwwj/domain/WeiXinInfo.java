/*
 * Serializable holder of WeChat login token values in public fields. toString labels them with
 * underscore names such as access_token and expires_in.
 */
package com.quavelor.mddwwj.domain;

import java.io.Serializable;

public class WeiXinInfo implements Serializable {

    public String accessToken;
    /**
     * An int that stays 0 until assigned.
     */
    public int expiresIn;
    public String refreshToken;
    public String openId;
    public String scope;
    public String unionId;

    @Override
    public String toString() {
        return "WeiXinInfo{" +
                "access_token='" + accessToken + '\'' +
                ", expires_in=" + expiresIn +
                ", refresh_token='" + refreshToken + '\'' +
                ", openid='" + openId + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionId + '\'' +
                '}';
    }
}
