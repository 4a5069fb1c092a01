/*
 * Static fields carry state between activities for the whole process. WXEntryActivity fills
 * userName, verifyCode, loginType and loginData after a successful WeChat login.
 * WXPayEntryActivity stores payResp, and WeChatPayActivity clears it before each payment. No field
 * is synchronized.
 */
package com.valnonor.util;

import android.app.Application;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * SDK的Application，保存登录、微信授权与支付的状态
 */
public class BaseApplication extends Application {
    public static String wxAction;
    public static BaseResp wxResp;
    public static int wxErrorCode;
    public static BaseResp payResp;
    public static String shareMode;

    public static String platform;
    public static Object loginData;
    public static Object loginAccount;
    public static Object loginToken;
    public static Object loginSession;
    public static Object loginUser;
    public static int loginState;

    public static String userName;
    public static String password;
    public static String verifyCode;
    public static String appId;
    public static String deviceInfo;
    public static String systemVersion;
    public static String serial;
    public static String loginType;
}
