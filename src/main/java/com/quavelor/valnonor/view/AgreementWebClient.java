/*
 * Keeps a loading indicator in step with a WebView's page loads. onPageStarted shows it with
 * AgreementView's static context unless one is already showing. onPageFinished dismisses it, and
 * prints any exception the dismiss throws instead of rethrowing it.
 */
package com.quavelor.valnonor.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.util.LoadingHelper;

class AgreementWebClient extends WebViewClient {
    final AgreementView owner;

    AgreementWebClient(AgreementView view) {
        owner = view;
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
            LoadingHelper.show(AgreementView.context, "正在加载...");
        }
    }

}
