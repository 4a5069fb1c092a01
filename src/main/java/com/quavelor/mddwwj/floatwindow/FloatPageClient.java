/*
 * WebView client for FloatWebActivity that shows a shared loading dialog when a page starts and
 * dismisses it when the page finishes.
 */
package com.quavelor.mddwwj.floatwindow;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.util.LoadingHelper;

class FloatPageClient extends WebViewClient {
    final FloatWebActivity activity;

    FloatPageClient(FloatWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Failures from dismiss are caught and logged, so a missing dialog cannot break page
        // loading.
        try{
            LoadingHelper.dismiss();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The isShowing check keeps repeated starts, such as redirects, from opening a second
        // dialog.
        if (!LoadingHelper.isShowing()) {
            LoadingHelper.show(activity, "正在加载...");
        }
    }
}
