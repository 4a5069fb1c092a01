/*
 * Supplies AlipayFragment's two hooks for the wx channel. requestOrder asks the server for an
 * order using the fragment's amount, discount and pay money plus user and device data. onOrder
 * passes a successful response's data to WeChatPayHelper.
 */
package com.valnonor.sdk.ui;

import android.widget.Toast;

import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.WeChatPayHelper;
import com.vellevo.ValnonorSDKAppService;

/**
 * 微信支付(渠道3): 服务器返回预支付订单后拉起微信, 结果回到ChargeActivity.
 */
public class PayChannel3Fragment extends AlipayFragment {

	@Override
	ResponseData requestOrder() {
		return ApiClient.getInstance(context).wxPay("wx", amount, discount, payMoney,
				ValnonorSDKAppService.loginParams.userId, roleId, serverId, ValnonorSDKAppService.channel,
				ValnonorSDKAppService.deviceData.imei, ValnonorSDKAppService.appVersion,
				ValnonorSDKAppService.packageName, productName, attach);
	}

	@Override
	void onOrder(ResponseData responseData) {
		// Any code other than 1 shows the server's message and starts nothing.
		if (responseData.code == 1) {
			WeChatPayHelper.getInstance(context).startPay(getActivity(), responseData.data);
		} else {
			Toast.makeText(context, responseData.message, Toast.LENGTH_SHORT).show();
		}
	}
}
