/*
 * Full-screen web page whose title and URL come from the intent extras; both header buttons just
 * close it. Closing does its work in onDestroy, which re-shows the shared float view when
 * FloatWindowManager holds one, then runs the static onClose callback once and clears it.
 */
package com.quavelor.mddwwj.floatwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnonor.util.MResource;

/**
 * 悬浮窗菜单打开的网页，关闭时重新显示悬浮窗
 */
public class FloatWebActivity extends Activity implements View.OnClickListener {
    /**关闭后交出登录**/
    public static Runnable onClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are looked up by name through MResource rather than through R, so the layout
        // and ids must exist under exactly these names.
        setContentView(MResource.getIdByName(this, "layout", "valnonor_sdk_float_web"));
        ((TextView) findViewById(MResource.getIdByName(this, "id", "tv_charge_title"))).setText(getIntent().getStringExtra("title"));
        findViewById(MResource.getIdByName(this, "id", "tv_back")).setOnClickListener(this);
        findViewById(MResource.getIdByName(this, "id", "iv_cancel")).setOnClickListener(this);
        WebView webView = findViewById(MResource.getIdByName(this, "id", "wv_content"));
        webView.getSettings().setJavaScriptEnabled(true);
        // FloatPageClient is given this activity, so page navigation is handled by that client.
        webView.setWebViewClient(new FloatPageClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        // Both back and cancel only finish; the follow-up work runs in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The float view is shown again only when one has already been created.
        if (FloatWindowManager.floatView != null) {
            FloatWindowManager.show();
        }
        if (onClose != null) {
            onClose.run();
            // Cleared after it runs, so a later close of another instance does not run the same
            // callback again.
            onClose = null;
        }
    }
}
