/*
 * Sends the fragment's order to the local server on a background thread and, only on code 1, hands
 * control back to launchSdkPay on the main thread.
 */
package com.valnonor.sdk.ui;

import android.os.AsyncTask;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;

/**
 * 盛付通下单异步任务
 * 负责向本地服务器生成预支付订单，成功后拉起盛付通支付
 */
class ShengPayOrderTask extends AsyncTask<Void, Void, ResponseData> {

	private final ShengPayFragment fragment;

	ShengPayOrderTask(ShengPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected ResponseData doInBackground(Void... voids) {
		ResponseData responseData = null;
		// Any exception, including a null loginParams or deviceData, becomes a null result, which
		// onPostExecute treats as a failure.
		try {
			responseData = ApiClient.getInstance(fragment.context).shengPay(
					"sft", // 支付类型
					fragment.amount, // 支付金额
					fragment.discount, // 折扣
					fragment.payMoney, // 原价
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
		// A failure is only logged; the user sees no message, and the order number stays as the
		// click set it.
		if (responseData != null && responseData.code == 1) {
			Logger.msg("本地服务器返回数据：：：：：" + responseData.message);

			// 拉起盛付通支付界面
			fragment.launchSdkPay();
		} else {
			// A null here means the request threw; otherwise the server's message is logged.
			String errorMsg = responseData == null ? "本地服务器错误,生成预支付订单失败!" : responseData.message;
			Logger.msg("盛付通本地服务器错误" + errorMsg);
		}
	}
}
