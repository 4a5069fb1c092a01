/*
 * Converts density-independent pixels to screen pixels with the context's display metrics; the int
 * overload truncates, e.g. 5dp at density 2.75 gives 13.75 and then 13.
 */
package com.quavelor.mddwwj.home.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Ui {
    public static float dp2px(Context context, float dpValue) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, int dpValue) {
        return (int) dp2px(context, (float) dpValue);
    }
}
