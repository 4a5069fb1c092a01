/*
 * Keeps at most one ProgressDialog in a static field. show dismisses any current dialog before
 * creating a new one, and dismiss clears the field, so isShowing reports false afterwards.
 */
package com.valnonor.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingHelper {
    private static ProgressDialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
