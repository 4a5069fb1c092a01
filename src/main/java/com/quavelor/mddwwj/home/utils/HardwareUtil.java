/*
 * Wraps the system vibrator behind the game's vibrate setting.
 */
package com.quavelor.mddwwj.home.utils;

import android.content.Context;
import android.os.Vibrator;

import com.quavelor.mddwwj.home.BasicApp;

/**
 * Device feedback of the game controls.
 */
public class HardwareUtil {

    /**
     * Vibrates for the given time when the vibrate setting is on; 0 means none.
     */
    public static void vibrate(Context context, long milliseconds) {
        // The length is checked first, so a zero or negative time returns without reading the
        // setting or the service.
        if (milliseconds <= 0 || !BasicApp.getGameSetting().isVibrate()) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
