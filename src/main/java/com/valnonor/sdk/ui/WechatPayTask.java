/*
 * Requests WeChat H5 payment data from the server on a background thread. On code 1 it opens
 * SFTWebPayActivity with the order number, amount and product name. Any other outcome, including a
 * thrown exception, ends in the same toast.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.Logger;

/**
 * 微信支付异步任务
 * 负责向服务器请求微信H5支付信息，并处理支付结果
 */
class WechatPayTask extends AsyncTask<Void, Void, ResponseData> {

    private final WechatPayFragment fragment;

    WechatPayTask(WechatPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ResponseData doInBackground(Void... voids) {
        ResponseData responseData = null;
        // A non-numeric money string, a null loginParams or deviceData, or a failed call all
        // become null here.
        try {
            responseData = ApiClient.getInstance(fragment.context).shengPayWx(
                    "wx", // 支付类型
                    Double.parseDouble(fragment.money), // 支付金额
                    ValnonorSDKAppService.loginParams.userId, // 用户ID
                    fragment.roleId, // 角色ID
                    fragment.serverId, // 服务器ID
                    ValnonorSDKAppService.channel,
                    fragment.orderNo, // 订单号
                    ValnonorSDKAppService.deviceData.imei,
                    ValnonorSDKAppService.appVersion,
                    ValnonorSDKAppService.packageName,
                    fragment.productName, // 商品名称
                    fragment.productDesc, // 商品描述
                    fragment.callbackUrl, // 回调地址
                    fragment.attach); // 附加参数
        } catch (Exception e) {
            e.printStackTrace();
            responseData = null;
        }
        return responseData;
    }

    @Override
    protected void onPostExecute(ResponseData responseData) {
        super.onPostExecute(responseData);
        if (responseData != null && responseData.code == 1) {
            Logger.msg("本地服务器返回数据：：：：：" + responseData.message);

            // 启动网页支付Activity
            Intent intent = new Intent(fragment.context, SFTWebPayActivity.class);
            intent.putExtra("OrderNo", fragment.orderNo);
            // OrderAmount is the same string shown on screen, e.g. "6.0".
            intent.putExtra("OrderAmount", fragment.money);
            intent.putExtra("ProductName", fragment.productName);
            // fragment.context is the application context set in WechatPayFragment.onCreate; this
            // flag makes the activity start in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        } else {
            // This toast is shown for every failure, including a null result, not only for a
            // repeated order.
            Toast.makeText(fragment.context, "不要在同一个订单上支付多次", Toast.LENGTH_SHORT).show();
        }
    }
}
