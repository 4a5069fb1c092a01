/*
 * Keeps a loading indicator in step with the pay-description WebView. Page start shows it with
 * PayDescriptionView's static context unless one is already showing. Page finish dismisses it and
 * prints any exception the dismiss throws.
 */
package com.quavelor.valnonor.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.util.LoadingHelper;

class PayDescWebClient extends WebViewClient {
    final PayDescriptionView owner;

    PayDescWebClient(PayDescriptionView pdv) {
        owner = pdv;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);

        try {
            LoadingHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);

        if (!LoadingHelper.isShowing()) {
            LoadingHelper.show(PayDescriptionView.context, "正在加载...");
        }
    }

}
