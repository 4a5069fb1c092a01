/*
 * Starts a WeChat payment by copying the fields of a JSON payment order into an Intent for
 * WeChatPayActivity. The activity is started for a result with request code 300. The helper is a
 * lazily created singleton that keeps the first context it was given.
 */
package com.valnonor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valnonor.sdk.ui.WeChatPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatPayHelper {
    /**实例*/
    public static WeChatPayHelper instance;
    /**定义Context*/
    private Context context;

    private WeChatPayHelper(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static WeChatPayHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new WeChatPayHelper(context);
        return instance;
    }

    /**
     * 微信支付方法
     *
     * @param context
     * @param jsonObject event(appid,partnerid,prepayid,noncestr,timestamp,package,sign)
     */
    public void startPay(Activity context, String jsonObject) {
        // The Intent is built with the stored singleton context, but it is launched from the
        // context Activity passed in, so the result returns to that activity.
        Intent wxIntent = new Intent(this.context, WeChatPayActivity.class);
        wxIntent.putExtra("WeChatType","WeChatPay");

        try {
            JSONObject object = new JSONObject(jsonObject);

            // getString throws if a key is missing. The catch then leaves only the extras set so
            // far, but the activity is still started.
            wxIntent.putExtra("appid", object.getString("appid"));
            wxIntent.putExtra("partnerid", object.getString("partnerid"));
            wxIntent.putExtra("prepayid", object.getString("prepayid"));
            wxIntent.putExtra("noncestr", object.getString("noncestr"));
            wxIntent.putExtra("timestamp", object.getString("timestamp"));
            // The JSON field "package" is passed on under the extra name "packages".
            wxIntent.putExtra("packages", object.getString("package"));
            wxIntent.putExtra("sign", object.getString("sign"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.msg("Intent::::::::::" + wxIntent.getExtras() + context);
        // The result arrives in the calling activity's onActivityResult with request code 300, and
        // the screen change uses a fade in and fade out.
        context.startActivityForResult(wxIntent, 300);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
