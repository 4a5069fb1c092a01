/*
 * Fetches the discount on a background thread, then opens ChargeActivity on the UI thread with the
 * charge details as Intent extras. doInBackground runs loadDiscount and onPostExecute runs
 * startCharge, so the network call never blocks the caller. The result is written into the
 * manager's discount and payIntent fields, and the payment listener is handed over through a
 * static field on ChargeActivity.
 */
package com.vellevo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.quavelor.mddwwj.domain.OnPaymentListener;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.sdk.ui.ChargeActivity;
import com.valnonor.util.ApiClient;
import com.valnonor.util.Logger;

/**
 * Each instance runs once through execute(); showPay creates a new one for every charge request.
 */
class ChargeStartTask extends AsyncTask<Void, Void, ResponseData> {
    final ValnonorSDKManager manager;
    final Context context;
    final String amount;
    final OnPaymentListener listener;
    final String roleId;
    final String serverId;
    final String productName;
    final String productDesc;
    /**
     * All fields are set once in the constructor and only read when the task finishes.
     */
    final String attach;

    ChargeStartTask(ValnonorSDKManager manager, Context context, String amount,
                    OnPaymentListener listener, String roleId, String serverId, String productName, String productDesc, String attach)
    {
        this.manager = manager;
        this.context = context;
        this.amount = amount;
        this.listener = listener;
        this.roleId = roleId;
        this.serverId = serverId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.attach = attach;
    }

    // 获取优惠
    protected ResponseData loadDiscount(Void... params) {
        // Called on the worker thread; a null result is handled in startCharge by falling back to
        // no discount.
        return ApiClient.getInstance(context).getDiscount();
    }

    // 获取优惠完后进入充值页面
    protected void startCharge(ResponseData data) {

        // 获取折扣信息
        if (data == null) {// 默认不打折

            // A value of 1.0 means the full price is charged.
            manager.discount = 1.0;
        } else {
            // A code of 1 only triggers the log line; data.money is used as the discount whatever
            // the code is.
            if (data.code == 1) {// 获取折扣信息
                Logger.msg( "获取折扣信息返回onPostExecute:::"+ data.money);
            }

            manager.discount = data.money;
        }
        // amount has already passed the digit check in showPay, so "10.5" becomes 10.5 and ".5"
        // becomes 0.5.
        double money = Double.parseDouble(amount);
        // The Intent is kept on manager, so payIntent holds the most recent charge.
        manager.payIntent = new Intent(context, ChargeActivity.class);
        // The listener is stored on a static field before the activity starts, so ChargeActivity
        // can read it once it is created.
        ChargeActivity.paymentListener = listener;
        manager.payIntent.putExtra("discount", manager.discount);
        manager.payIntent.putExtra("roleid", roleId);
        manager.payIntent.putExtra("money", money);
        manager.payIntent.putExtra("serverid", serverId);
        manager.payIntent.putExtra("productname", productName);
        manager.payIntent.putExtra("productdesc", productDesc);
        manager.payIntent.putExtra("fcallbackurl", ""); // 回调地址
        manager.payIntent.putExtra("attach", attach);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an Activity.
        manager.payIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(manager.payIntent);
    }

    @Override
    protected ResponseData doInBackground(Void... params) {

        return loadDiscount(params);
    }

    @Override
    protected void onPostExecute(ResponseData result) {

        startCharge(result);
    }

}
