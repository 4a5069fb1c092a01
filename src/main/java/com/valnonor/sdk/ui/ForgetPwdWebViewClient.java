/*
 * Shows a shared loading dialog while the forgot-password WebView loads a page and dismisses it
 * once the page finishes, using the activity only as the dialog's host.
 */
package com.valnonor.sdk.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.util.LoadingHelper;

// 忘记密码页面加载回调实现
class ForgetPwdWebViewClient extends WebViewClient {

    private final ForgetPwdWebActivity activity;

    ForgetPwdWebViewClient(ForgetPwdWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The dialog is shown only when none is already up, so a page start during an ongoing load
        // does not open a second one.
        if (!LoadingHelper.isShowing()) {
            LoadingHelper.show(activity, "正在加载...");
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Any exception from dismiss is printed here and never reaches the WebView callback.
            LoadingHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
