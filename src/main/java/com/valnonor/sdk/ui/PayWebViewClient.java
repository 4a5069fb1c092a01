/*
 * Drives the web payment page in SFTWebPayActivity: web links stay in the WebView, other schemes
 * go to whatever app can view them, and a loading dialog covers each page load.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonor.util.LoadingHelper;

// 网页支付加载回调: 显示加载框, 微信等应用的链接交给对应应用
class PayWebViewClient extends WebViewClient {

	private final SFTWebPayActivity activity;

	PayWebViewClient(SFTWebPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Covers both http and https; false lets the WebView load it itself.
		if (url.startsWith("http")) {
			return false;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True even when no app handled the link, so the WebView never loads a non-web scheme.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Checked so several page starts before one finish, as with redirects, show a single
		// dialog.
		if (!LoadingHelper.isShowing()) {
			LoadingHelper.show(activity, "正在加载...");
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			LoadingHelper.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
