/*
 * Supplies AlipayFragment's hooks for the xqt channel: requestOrder also sends the order number,
 * product description and callback URL, and onOrder opens the returned data with openPayPage.
 */
package com.valnonor.sdk.ui;

import android.widget.Toast;

import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.vellevo.ValnonorSDKAppService;

/**
 * 微信H5支付(渠道7): 向服务器下单, 成功后打开返回的支付链接.
 */
public class PayChannel7Fragment extends AlipayFragment {

	@Override
	ResponseData requestOrder() {
		return ApiClient.getInstance(context).xqtPay("xqt", amount, discount,
				ValnonorSDKAppService.loginParams.userId, roleId, serverId, ValnonorSDKAppService.channel, orderNo,
				ValnonorSDKAppService.deviceData.imei, ValnonorSDKAppService.appVersion,
				ValnonorSDKAppService.packageName, productName, productDesc, callbackUrl, attach);
	}

	@Override
	void onOrder(ResponseData responseData) {
		if (responseData.code == 1) {
			openPayPage(responseData.data);
		} else {
			// A failed order only shows the server's message.
			Toast.makeText(context, responseData.message, Toast.LENGTH_SHORT).show();
		}
	}
}
