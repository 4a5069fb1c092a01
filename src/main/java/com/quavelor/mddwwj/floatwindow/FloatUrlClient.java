/*
 * WebView client that loads every navigated link inside the same WebView instead of handing it to
 * another app.
 */
package com.quavelor.mddwwj.floatwindow;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FloatUrlClient extends WebViewClient {
    final FloatWebActivity activity;

    FloatUrlClient(FloatWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        //记得消化掉这个事件
        return true;
    }
}
