/*
 * Opens a web cashier page for a single order. The order number, amount and product name come from
 * the intent and are joined with fixed service fields and with merchant settings stored in
 * preferences under "sfpayway". The whole set is signed with an MD5 digest and posted as a form in
 * a WebView. onCreate must call initParams before it builds the form, since every form value comes
 * from there. Back, close and key events end the activity, and DCTrackingAgent is paused and
 * resumed with the lifecycle.
 */
package com.valnonor.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;
import com.valnonor.util.Md5Util;
import com.valnonor.util.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SFTWebPayActivity extends Activity implements View.OnClickListener {
	private WebView webView;

	// 第一部分：基本参数配置
	private String serviceName;
	private String version;
	private String charset;
	private String sendTime;
	private String partnerId;
	private String traceNo;

	// 第二部分：请求参数
	private String orderNo;
	private String orderAmount;
	private String orderTime;
	private String currency;
	private String payChannel;
	private String pageUrl;
	private String notifyUrl;
	private String payType;
	private String productName;

	/**
	 * JSON text sent as the Ext2 field and also included in the signature.
	 */
	private String extParams;
	/**
	 * Appended last in the signing string but never sent in the form itself.
	 */
	private String md5Key;

	private String signType;
	private String sign;
	private TextView backView;
	private ImageView closeView;
	private TextView titleView;
	private JSONObject extJson=null;

	/**
	 * Produces a 14-digit stamp of year, month, day, hour, minute and second; it fills both
	 * SendTime and OrderTime.
	 */
	private String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		return formatter.format(date);
	}

	private void initParams() {
		Intent intent = getIntent();
		orderNo = intent.getStringExtra("OrderNo"); // 商户订单号
		orderAmount = intent.getStringExtra("OrderAmount"); // 订单金额
		productName = intent.getStringExtra("ProductName"); // 商品描述

		serviceName = "B2CPayment";
		version = "V4.1.1.1.1";
		charset = "UTF-8";
		traceNo = "38d44d01-ce5e-4f58-9z26-6ad17bbe307d";
		sendTime = getCurrentTime();
		// Both time fields carry the same stamp, taken once.
		orderTime = sendTime;
		currency = "CNY";
		payType = "PT312";

		payChannel = "hw";
		pageUrl = "https://mastest.sdo.com/web-acquire-channel/merchantNotify.htm";


		signType = "MD5";
		// A JSONException stops at the first failing key; any field not yet set stays null and is
		// concatenated as the text "null" into the signature and the form.
		try {
			extJson = new JSONObject(PrefsManager.getInstance(SFTWebPayActivity.this).get("sfpayway"));
			md5Key = extJson.getString("SHENGURL_MD5_KEY");
			partnerId = extJson.getString("SHENGDEFAULT_PARTNER");
			Logger.msg(partnerId);
			notifyUrl = extJson.getString("SHENGURLWX_NOTIFY_URL");
			// Fixed extra parameters, serialized into extParams below.
			JSONObject Ext2Json=new JSONObject();
			Ext2Json.put("requestFrom","ANDROID_APP");
			Ext2Json.put("app_name","wancms手游平台");
			Ext2Json.put("package_name","com.valnonor.sdk");
			Ext2Json.put("note","test002");
			Ext2Json.put("attach","");
			extParams=Ext2Json.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The digest covers the field values joined without separators, in the same order as the
		// form built in onCreate, with the sign type and then the key last; changing either order
		// changes the signature.
		sign = Md5Util.md5(serviceName + version + charset + traceNo + partnerId + sendTime + orderNo + orderAmount + orderTime + currency + payType + payChannel + pageUrl + notifyUrl + productName + extParams + signType + md5Key).toUpperCase();
		Logger.msg("盛付通微信H5 MD5签名="+sign);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		// The back label and the close icon both end the activity.
		if (v.getId() == backView.getId()) {
			if (!webView.canGoBack()) {
				finish();
			} else {
				finish();
			}
		}
		if (v.getId() == closeView.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are resolved by name at runtime through MResource instead of
		// generated R constants.
		setContentView(MResource.getIdByName(getApplication(), "layout", "valnonor_sdk_float_web"));
		// Must run before the form below is built, since every form value is set there.
		initParams();
		webView = (WebView) findViewById(MResource.getIdByName(getApplication(), "id", "wv_content"));
		backView = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "tv_back"));
		closeView = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "iv_cancel"));
		titleView = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "tv_charge_title"));
		titleView.setText("充值");

		// The cashier page needs JavaScript and DOM storage, and its page loads go through
		// PayWebViewClient.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));

		// The request body is key=value pairs joined by ampersands, with the values appended as
		// they are, without URL encoding.
		StringBuffer sb = new StringBuffer();
		sb.append("Name=" + serviceName + "&");
		sb.append("Version=" + version + "&");
		sb.append("Charset=" + charset + "&");
		sb.append("TraceNo=" + traceNo + "&");
		sb.append("MsgSender=" + partnerId + "&");
		sb.append("SendTime=" + sendTime + "&");
		sb.append("OrderNo=" + orderNo + "&");
		sb.append("OrderAmount=" + orderAmount + "&");
		sb.append("OrderTime=" + orderTime + "&");
		sb.append("Currency=" + currency + "&");
		sb.append("PayType=" + payType + "&");
		sb.append("PayChannel=" + payChannel + "&");
		sb.append("PageUrl=" + pageUrl + "&");
		sb.append("NotifyUrl=" + notifyUrl + "&");
		sb.append("ProductName=" + productName + "&");
		sb.append("Ext2=" + extParams + "&");
		sb.append("SignType=" + signType + "&");
		sb.append("SignMsg=" + sign);

		String postData = sb.toString();
		// postUrl sends these bytes as the body of a POST request rather than as a query string.
		webView.postUrl("https://cardpay.shengpay.com/mobile-acquire-channel/cashier.htm", EncodingUtils.getBytes(postData, "BASE64"));
		Logger.msg("https://cardpay.shengpay.com/mobile-acquire-channel/cashier.htm?"+EncodingUtils.getBytes(postData, "BASE64").toString());

		backView.setOnClickListener(this);
		closeView.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key release ends the activity; true is returned only for back when the WebView has
		// history, and false otherwise.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			finish();
			return true;
		}
		finish();
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tracking is paused and resumed together with the activity lifecycle.
		DCTrackingAgent.pause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DCTrackingAgent.resume(this);
	}
}
