/*
 * Writes debug messages under one tag; a null message is logged as "null".
 */
package com.valnonor.util;

import android.util.Log;

/**
 * SDK日志
 */
public class Logger {
    private static final String TAG = "ValnonorSDK";

    public static void msg(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
