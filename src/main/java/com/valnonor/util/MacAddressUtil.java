/*
 * Reads the Wi-Fi MAC address through the application context's WifiManager. A missing service or
 * missing connection info gives an empty string. A SecurityException is printed and also gives an
 * empty string; otherwise the result is whatever WifiInfo reports.
 */
package com.valnonor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 获取MAC地址
 */
public class MacAddressUtil {
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? "" : info.getMacAddress();
        } catch (SecurityException e) {
            e.printStackTrace();
            return "";
        }
    }
}
