/*
 * Builds the user agreement screen by inflating the layout it shares with the charge description,
 * retitling it, hiding the in-game icon and loading the agreement page into its WebView, all in
 * the constructor. Callers take the inflated tree from getRootView and wire the back text through
 * setBackClickListener; clicks on the dialog itself do nothing.
 */
package com.quavelor.valnonor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonor.util.MResource;

/**
 * 用户协议页，与充值说明共用布局，隐藏游戏图标
 */
public class AgreementView extends BaseClickDialog {

    /**
     * Static, so each construction replaces the value seen through every instance.
     */
    public static Context context;
    private TextView backView;

    public AgreementView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layout and view ids are resolved by name at run time through MResource rather than
        // through generated constants.
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_user_agreement"), null);
        TextView titleView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_charge_title"));
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));
        ImageView iconView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "id", "iv_ingame"));
        WebView webView = (WebView) rootView.findViewById(MResource.getIdByName(context, "id", "wv_content"));

        titleView.setText("用户协议");
        iconView.setVisibility(View.GONE);
        // The client is given this view, so page loading events can reach the dialog.
        webView.setWebViewClient(new AgreementWebClient(this));
        webView.loadUrl("http://sy.gamesdk.example/Sdkapi/Agreement/agreement");
    }

    public View getRootView() {
        return rootView;
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
