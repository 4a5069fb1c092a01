/*
 * Starts a WeChat payment from the order fields in its launch intent and closes when the user
 * comes back. payResp is cleared before sending, so a result left from an earlier payment is not
 * read as this one's. WXPayEntryActivity later stores the new result there.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valnonor.util.BaseApplication;

/**
 * 拉起微信支付; 从微信返回后结束, ChargeActivity 读取 BaseApplication.payResp.
 */
public class WeChatPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		IWXAPI api = WXAPIFactory.createWXAPI(this, intent.getStringExtra("appid"));
		api.registerApp(intent.getStringExtra("appid"));
		BaseApplication.payResp = null;
		boolean paying = false;
		if ("WeChatPay".equals(intent.getStringExtra("WeChatType"))) {
			PayReq req = new PayReq();
			req.appId = intent.getStringExtra("appid");
			req.partnerId = intent.getStringExtra("partnerid");
			req.prepayId = intent.getStringExtra("prepayid");
			req.nonceStr = intent.getStringExtra("noncestr");
			req.timeStamp = intent.getStringExtra("timestamp");
			req.packageValue = intent.getStringExtra("packages");
			req.sign = intent.getStringExtra("sign");
			paying = api.sendReq(req);
		}
		// Reached when the type extra is not WeChatPay or sendReq returns false; the activity then
		// closes at once.
		if (!paying) {
			finish();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 微信支付返回
		finish();
	}
}
