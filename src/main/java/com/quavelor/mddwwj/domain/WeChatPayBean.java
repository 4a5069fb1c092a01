/*
 * Serializable holder for one WeChat pay request: app id, partner id, prepay id, nonce, timestamp,
 * package value and signature. Each of these is read and written through its own getter and
 * setter.
 */
package com.quavelor.mddwwj.domain;

import java.io.Serializable;

public class WeChatPayBean implements Serializable {
    /**
     * Every field stays null until its setter runs.
     */
    private String appId;
    private String partnerId;// 商户号
    private String prepayId;//预订单号码
    private String nonceStr;// 随机字符串
    /**
     * Kept as a String, so any formatting of the timestamp is up to the code that sets it.
     */
    private String timestamp;// 时间戳
    private String packageValue;
    private String sign;// 签名

    // 拓展数据
    private String extData;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Printed labels differ from the field names, for example appid, noncestr and packages.
        // Null values print as null.
        return "WeChatPayBean{" +
                "appid='" + appId + '\'' +
                ", partnerid='" + partnerId + '\'' +
                ", prepayid='" + prepayId + '\'' +
                ", noncestr='" + nonceStr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packages='" + packageValue + '\'' +
                ", sign='" + sign + '\'' +
                ", extData='" + extData + '\'' +
                '}';
    }
}
