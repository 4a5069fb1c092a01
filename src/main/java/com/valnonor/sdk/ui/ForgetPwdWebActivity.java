/*
 * Shows a password-reset web page inside the shared web layout, with JavaScript on and page events
 * handled by ForgetPwdWebViewClient; the back and cancel views both close it.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnonor.util.MResource;

// 忘记密码网页
public class ForgetPwdWebActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and ids are resolved by name at runtime through MResource, so resources must
        // exist under exactly these names.
        setContentView(MResource.getIdByName(this, "layout", "valnonor_sdk_float_web"));
        ((TextView) findViewById(MResource.getIdByName(this, "id", "tv_charge_title"))).setText("忘记密码");
        findViewById(MResource.getIdByName(this, "id", "tv_back")).setOnClickListener(this);
        findViewById(MResource.getIdByName(this, "id", "iv_cancel")).setOnClickListener(this);
        WebView webView = (WebView) findViewById(MResource.getIdByName(this, "id", "wv_content"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ForgetPwdWebViewClient(this));
        webView.loadUrl("http://sy.gamesdk.example/Appview/User/forgetpwd");
    }

    @Override
    public void onClick(View v) {
        // Any click closes the page, since only tv_back and iv_cancel register this listener.
        finish();
    }
}
