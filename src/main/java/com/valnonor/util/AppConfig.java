/*
 * WeChat app id read by the WeChat entry activities; wxAppId copies appId's value when the class
 * loads.
 */
package com.valnonor.util;

/**
 * SDK配置常量
 */
public class AppConfig {
    /** 微信AppId */
    public static String appId = "wx0000000000000000";
    public static String wxAppId = appId;
}
