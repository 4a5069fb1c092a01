/*
 * Supplies AlipayFragment's hooks for the djq channel: requestOrder fetches the user's coupon with
 * getDjq, then places a djq order carrying it, and onOrder treats a code of 1 as an immediate
 * payment success.
 */
package com.valnonor.sdk.ui;

import android.widget.Toast;

import com.quavelor.mddwwj.domain.PaymentCallbackInfo;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.vellevo.ValnonorSDKAppService;

import org.json.JSONObject;

/**
 * 代金券支付(渠道6): 取用户的代金券向服务器下单, 服务器扣券成功即支付成功.
 */
public class PayChannel6Fragment extends AlipayFragment {

	@Override
	ResponseData requestOrder() {
		JSONObject json = new JSONObject();
		// If put fails, the request goes out as an empty JSON object.
		try {
			json.put("c", ValnonorSDKAppService.loginParams.userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The coupon is the data string of the first response and goes to djqPay as is; that
		// response's code is not checked.
		String coupon = ApiClient.getInstance(context).getDjq(json.toString()).data;
		return ApiClient.getInstance(context).djqPay("djq", amount, ValnonorSDKAppService.loginParams.userId,
				roleId, serverId, ValnonorSDKAppService.channel, orderNo, ValnonorSDKAppService.deviceData.imei,
				ValnonorSDKAppService.appVersion, ValnonorSDKAppService.packageName, productName, coupon, callbackUrl);
	}

	@Override
	void onOrder(ResponseData responseData) {
		if (responseData.code == 1) {
			PaymentCallbackInfo info = new PaymentCallbackInfo();
			info.money = payMoney;
			info.msg = "支付成功";
			// Success is reported with payMoney through ChargeActivity's static listener, then the
			// hosting activity is closed.
			ChargeActivity.paymentListener.paymentSuccess(info);
			getActivity().finish();
		} else {
			Toast.makeText(context, responseData.message, Toast.LENGTH_SHORT).show();
		}
	}
}
