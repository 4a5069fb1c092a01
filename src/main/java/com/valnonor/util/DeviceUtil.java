/*
 * Static device and package helpers for the SDK. They read the browser user agent, check whether a
 * package is installed, and encode a Bitmap as PNG bytes. loadMetaData fills the static IDs in
 * ValnonorSDKAppService from manifest meta-data, and readChannelName lets a channel name found in
 * the APK override the agent. Other helpers check for certain emulator launcher packages and
 * decide whether the screen measures at least six inches diagonally.
 */
package com.valnonor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.vellevo.ValnonorSDKAppService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceUtil {

    /**
     * 获取UserAgent
     * @param context
     * @return
     */
    public static String getUserAgent(Context context) {
        WebView webView;
        // A throwaway WebView is created only to read the default user agent string, so this must
        // be called on a thread where WebView may be created.
        webView = new WebView(context);
        webView.layout(0, 0, 0, 0);
        return webView.getSettings().getUserAgentString();
    }

    /**
     * @Description: 判断指定包名的应用是否已安装
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A NameNotFoundException from the lookup means the package is absent, which is why
            // the catch returns false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Logger.msg("微信支付已安装");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.msg("微信支付插件未安装");
            return false;
        }
    }

    /**Bitmap压缩为PNG*/
    public static byte[] compressToPng(Bitmap bitmap, boolean needRecycle){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has already written every byte, so the returned array
        // stays valid.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**读取meta-data配置及渠道号*/
    public static void loadMetaData(Context context){
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            // The channel is read first so that it can override the manifest agent below.
            String channel = readChannelName(context);

            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;

            if(bundle != null){
                // getInt returns 0 for a missing key, so an absent ID becomes the string "0".
                ValnonorSDKAppService.appId = bundle.getInt("VALNONOR_APPID") + "";
                ValnonorSDKAppService.gameId = bundle.getInt("VALNONOR_GAMEID") + "";
                ValnonorSDKAppService.adAppId = bundle.getString("AD_APPID");
                ValnonorSDKAppService.agent = bundle.getString("VALNONOR_AGENT");

                // A non-empty channel from the APK wins over VALNONOR_AGENT. The final agent value
                // is then copied into channelId, channel and channelCode.
                if(channel != null && !"".equals(channel)){
                    ValnonorSDKAppService.agent = channel;
                }
                ValnonorSDKAppService.channelId = ValnonorSDKAppService.channel = ValnonorSDKAppService.channelCode = ValnonorSDKAppService.agent;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**从 META-INF/gamechannel_xxx 条目获取渠道名*/
    public static String readChannelName(Context context)
    {
        // Scans the installed APK as a zip and takes the first entry whose name starts with
        // META-INF/gamechannel.
        String sourceDir = context.getApplicationInfo().sourceDir;

        String channel = "";
        String start = "META-INF/gamechannel";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(start)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The name after the first underscore is returned. For example, "META-INF/gamechannel_abc"
        // gives "abc". For "a_b_c" only "b" is kept. With no match, channel stays empty, the split
        // has length 1, and the method returns an empty string.
        String[] split = channel.split("_");
        if (split != null && split.length >= 2) {
            return channel.split("_")[1];
        }
        return "";
    }

    /**模拟器检测*/
    public static boolean isEmulatorInstalled(Context context){
        // Returns true as soon as any installed package matches one of the two launcher names. An
        // empty or null package list gives false.
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        PackageInfo packageInfo = null;
        if(packages != null){
            for (int i = 0; i < packages.size(); i++) {
                packageInfo = packages.get(i);
                String appName = packageInfo.packageName;
                if (appName.equals("com.bignox.launcher") || appName.equals("com.vphone.launcher")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**大屏检测*/
    public static boolean isLargeScreen(Context context) {
        boolean largescreen = false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Pixels divided by dpi gives inches on each axis, and the diagonal is the square root of
        // their squares. For 1080 by 1920 pixels at 400 dpi, the sides are 2.7 and 4.8 inches. The
        // diagonal is then about 5.51 inches, so the result is false.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        //屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 6.0) {
            //不小于6英寸则为Pad
            largescreen = true;
        }
        return largescreen;
    }
}
