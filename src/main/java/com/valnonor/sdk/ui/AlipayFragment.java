/*
 * Alipay payment page: onCreate reads the role, server, product, callback and price from the host
 * activity's intent and computes the discounted amount, and onCreateView shows the account,
 * product and price. A tap on pay checks the network, makes an order number and calls requestOrder
 * on a background thread, then onOrder on the main thread. Subclasses override requestOrder and
 * onOrder for another channel and keep this flow, and openPayPage hands a returned URL to whatever
 * app views it.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.MResource;
import com.valnonor.util.NetworkImpl;
import com.vellevo.ValnonorSDKAppService;

import java.util.Locale;
import java.util.Random;

/**
 * 支付宝支付: 向服务器下单, 成功后打开返回的支付页面.
 * 其他渠道页面继承它, 只换下单接口和下单后的处理.
 */
public class AlipayFragment extends BasePayFragment implements View.OnClickListener {
	String orderNo;
	String roleId;
	String serverId;
	String productName;
	String productDesc;
	String callbackUrl;
	String attach;
	/**
	 * Multiplier on the price, such as 0.8; only values strictly between 0 and 1 show the discount
	 * row.
	 */
	double discount = 1.0;
	double amount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Intent intent = getActivity().getIntent();
		roleId = intent.getStringExtra("roleid");
		serverId = intent.getStringExtra("serverid");
		discount = intent.getDoubleExtra("discount", 1.0);
		// payMoney is the list price, 0 when the extra is missing, and amount is what is charged:
		// money 100 with discount 0.8 gives 80.0.
		payMoney = intent.getDoubleExtra("money", 0);
		amount = payMoney * discount;
		productName = intent.getStringExtra("productname");
		productDesc = intent.getStringExtra("productdesc");
		callbackUrl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_alipay_pay"), null);
		rootView.findViewById(MResource.getIdByName(context, "id", "ll_acount_surplus")).setVisibility(View.GONE);
		countNumberView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_count_number"));
		// Requires a prior login to have set ValnonorSDKAppService.loginParams.
		countNumberView.setText(ValnonorSDKAppService.loginParams.userId);
		((TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_gold_count"))).setText(productName);
		priceLabelView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_price"));
		priceCountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_price_count"));
		// Locale.US keeps the dot as decimal separator, so 80.0 shows as 80.00.
		priceCountView.setText(String.format(Locale.US, "%.2f", amount));
		discountLayout = (LinearLayout) rootView.findViewById(MResource.getIdByName(context, "id", "ll_discount"));
		if (discount > 0 && discount < 1) {
			((TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_discount_money"))).setText(String.valueOf(discount * 10) + "折");
		} else {
			// Without a discount the label reads as a plain product price and the discount row is
			// hidden.
			priceLabelView.setText("商品价格:");
			discountLayout.setVisibility(View.GONE);
		}
		payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
		payButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Without a network the tap only shows a toast; no order number is made and nothing is
		// sent.
		if (!NetworkImpl.isNetWorkConneted(context)) {
			Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "net_error")), Toast.LENGTH_SHORT).show();
			return;
		}
		// The order number is the current milliseconds followed by four digits: nextInt(9999)
		// gives 0 to 9998, % 9000 folds that into 0 to 8999 and + 1000 gives 1000 to 9999, so 9500
		// becomes 500 and then 1500.
		orderNo = System.currentTimeMillis() + "" + (new Random().nextInt(9999) % 9000 + 1000);
		new AsyncTask<Void, Void, ResponseData>() {
			@Override
			protected ResponseData doInBackground(Void... voids) {
				try {
					// An exception becomes null and the local error toast, unlike a server
					// refusal, which onOrder reports.
					return requestOrder();
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(ResponseData responseData) {
				if (responseData == null) {
					Toast.makeText(context, "本地服务器错误,生成预支付订单失败!", Toast.LENGTH_SHORT).show();
				} else {
					onOrder(responseData);
				}
			}
		}.execute();
	}

	/** 向服务器下单, 在后台线程执行 */
	ResponseData requestOrder() {
		// Sends the alipay channel name, amounts, user, role, server, channel, order number,
		// device IMEI, app version, package and product fields; it runs on the background thread,
		// so overrides must not touch views.
		return ApiClient.getInstance(context).aliPay("alipay", amount, discount, payMoney,
				ValnonorSDKAppService.loginParams.userId, roleId, serverId, ValnonorSDKAppService.channel, orderNo,
				ValnonorSDKAppService.deviceData.imei, ValnonorSDKAppService.appVersion,
				ValnonorSDKAppService.packageName, productName, productDesc, callbackUrl, attach);
	}

	/** 下单成功打开支付页面, 否则提示服务器的消息 */
	void onOrder(ResponseData responseData) {
		// On success the server's message field holds the address of the payment page.
		if (responseData.code == 1) {
			openPayPage(responseData.message);
		} else {
			Toast.makeText(context, responseData.message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Final, so every subclass opens the page the same way.
	 */
	final void openPayPage(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
