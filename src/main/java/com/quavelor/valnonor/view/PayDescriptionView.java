/*
 * Builds the pay-description dialog content. It inflates the layout the user agreement also uses,
 * sets the title, hides the in-game icon and loads the pay-description page into its WebView,
 * while PayDescWebClient shows a loading indicator during the load. Its own onClick does nothing;
 * the back text reports to whichever listener setBackClickListener is given.
 */
package com.quavelor.valnonor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonor.util.MResource;

public class PayDescriptionView extends BaseClickDialog {

    /**
     * Because this field is static, each new instance overwrites it, and PayDescWebClient shows
     * its loading indicator with the context of the most recently built view.
     */
    public static Context context;
    private TextView titleView, backView;
    private ImageView iconView;
    private WebView webView;
    
    public PayDescriptionView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_user_agreement"), null);
        titleView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_charge_title"));
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));
        iconView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "id", "iv_ingame"));
        webView = (WebView) rootView.findViewById(MResource.getIdByName(context, "id", "wv_content"));
    
        titleView.setText("充值说明");
        iconView.setVisibility(View.GONE);
    
        webView.setWebViewClient(new PayDescWebClient(this));
        webView.loadUrl("http://sy.gamesdk.example/Sdkapi/Agreement/pay_des");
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
