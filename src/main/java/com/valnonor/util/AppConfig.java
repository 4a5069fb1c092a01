package com.valnonor.util;

/**
 * SDK配置常量
 */
public class AppConfig {
    /** 微信AppId */
    public static String appId;
    public static String wxAppId;
}
