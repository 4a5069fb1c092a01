/*
 * Runs the ShengPay checkout. onCreate reads order values from the activity intent and merchant
 * settings from the "sfpayway" preference, then starts a thread that fills userIp. A pay-button
 * click checks the network and the settings, makes a new order number and runs ShengPayOrderTask,
 * which reads this fragment's package-private fields. On a success code that task calls
 * launchSdkPay, which builds a signed OrderInfo JSON and starts the SDK's ExpressSmcClientActivity
 * for a result.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.valnonor.util.DateUtil;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;
import com.valnonor.util.NetworkImpl;
import com.valnonor.util.PrefsManager;
import com.shengpay.express.smc.ExpressSmcClientActivity;
import com.shengpay.express.smc.enums.Stage;
import com.shengpay.express.smc.sign.RSA;
import com.shengpay.express.smc.utils.StringUtils;
import com.shengpay.express.smc.vo.OrderInfo;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

// 盛付通支付逻辑
public class ShengPayFragment extends BasePayFragment implements OnClickListener {
	private RelativeLayout accountSurplusLayout;
	private TextView goldCountView;
	private TextView discountView;
	double amount;
	private String notifyUrl;
	private Thread ipThread;
	private JSONObject config;
	private String merchantNo;
	private String outMemberRegistTime;
	private String outMemberRegistIp;
	private String outMemberMobile;
	private String outMemberName;
	private String privateKey;
	private String outMemberId;

	@Override
	public void onClick(View view) {
		// Only pay-button clicks act here; the price view also uses this listener, but its id
		// fails the first test so its clicks fall through.
		if (view.getId() != priceCountView.getId() && view.getId() == payButton.getId()) {
			Logger.msg("确定盛付通支付");

			if (!NetworkImpl.isNetWorkConneted(getActivity())) {
				Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "net_error")), Toast.LENGTH_SHORT).show();
			}else if (config == null) {
				Toast.makeText(context, "支付参数错误", Toast.LENGTH_SHORT).show();
			}else{
				// Each confirmed click gets a fresh order number, so ShengPayOrderTask and
				// buildOrderJson both see the same new value.
				orderNo = generateOrderNo();
				requestOrder();
			}
		}
	}

	private void requestOrder() {
		// 调用本地服务器
		new ShengPayOrderTask(this).execute();
	}

	// 拉起盛付通支付界面
	final   void launchSdkPay() {
		// Called by ShengPayOrderTask only after the server accepts the order; the SDK activity's
		// result comes back under request code 1001.
		Intent intent = new Intent();
		String orderJson = buildOrderJson();
		intent.putExtra("orderInfo", orderJson);
		intent.putExtra("stage", Stage.PROD.toString());
		intent.putExtra("isDebug", true);
		intent.setClass(context, ExpressSmcClientActivity.class);
		startActivityForResult(intent, 1001);
	}

	/**
	 * 构造订单信息
	 */
	private String buildOrderJson() {
		// Every field is set before signing. The amount goes out with two decimals under Locale.US
		// so the separator is always a dot, e.g. 80.0 becomes "80.00" whatever the device locale.
		OrderInfo order = new OrderInfo();
		String charset = "UTF-8";
		order.setCharset(charset);
		// 必填
		order.setMerchantNo(merchantNo);
		// 必填 商户订单号
		order.setMerchantOrderNo(orderNo);
		// 必填 商品名称
		order.setProductName(productName);
		// 可选 商品描述
		String productDesc = this.productDesc;
		if (StringUtils.hasText(productDesc)) {
			order.setProductDesc(productDesc);
		}
		// 必填 3位币种
		order.setCurrency("CNY");
		// 必填 金额
		order.setAmount(String.format(Locale.US, "%.2f", amount));
		// 必填 请求时间
		order.setRequestTime(DateUtil.getCurrentTimestamp());
		// 必填 外部系统会员号
		order.setOutMemberId(outMemberId);
		// 可选 外部系统会员注册时间
		order.setOutMemberRegistTime(outMemberRegistTime);
		// 可选，注册IP
		order.setOutMemberRegistIP(outMemberRegistIp);
		// 可选，会员实名认证状态
		order.setOutMemberVerifyStatus("0");
		// 可选，支付方实名认证的名字，
		order.setOutMemberName(outMemberName);
		// 可选，支付方实名认证的手机号，
		order.setOutMemberMobile(outMemberMobile);

		// 商户后台接受支付结果的URL
		order.setNotifyUrl(notifyUrl);

		// 用户ip
		order.setUserIP(userIp);

		// 签名方式
		String signType = "RSA";
		order.setSignType(signType);
		// The signature covers the original string as it stands after every setter above, so a
		// field set after this line would not be covered by signMsg; the key comes from the
		// SHENGPIVATE setting.
		String signStr = RSA.sign(order.getSignOriginal(), privateKey, charset);
		order.setSignMsg(signStr.trim());
		return order.getOrderJson().toString();
	}

	String userIp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Intent intent = getActivity().getIntent();
		roleId = intent.getStringExtra("roleid");
		serverId = intent.getStringExtra("serverid");
		discount = intent.getDoubleExtra("discount", 1.0);
		payMoney = intent.getDoubleExtra("money", 0);
		// The charged amount is the original price times the discount. For example, money 100 and
		// discount 0.8 give 80.0; with no money extra it is 0.
		amount = payMoney * discount;
		productName = intent.getStringExtra("productname");
		productDesc = intent.getStringExtra("productdesc");
		callbackUrl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");

		try {
			// A missing key or unparsable JSON lands in the catch and leaves config null, which
			// onClick reports instead of paying; outMemberId also needs
			// ValnonorSDKAppService.loginParams set by a completed login.
			config = new JSONObject(PrefsManager.getInstance(context).get("sfpayway"));
			privateKey = config.getString("SHENGPIVATE");
			merchantNo = config.getString("SHENGDEFAULT_PARTNER");
			outMemberRegistTime = config.getString("outMemberRegistTime");
			outMemberRegistIp = config.getString("outMemberRegistIP");
			outMemberMobile = config.getString("outMemberMobile");
			outMemberName = config.getString("outMemberName");
			notifyUrl = config.getString("SHENGURL_NOTIFY_URL");
			outMemberId = ValnonorSDKAppService.loginParams.userId;
		} catch (JSONException e) {
			e.printStackTrace();
			config = null;
		}

		// The IP lookup runs off the main thread, and userIp holds whatever it has stored by the
		// time buildOrderJson runs.
		ipThread = new Thread(ipFetcher);
		ipThread.start();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "ttw_alipay_pay"), null);

		accountSurplusLayout = (RelativeLayout) rootView.findViewById(MResource.getIdByName(context, "id", "ll_acount_surplus"));
		accountSurplusLayout.setVisibility(View.GONE);
		goldCountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_gold_count"));
		priceCountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_price_count"));
		payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
		countNumberView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_count_number"));
		countNumberView.setText(roleId);
		discountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_discount_money"));
		// Shows the discount in tenths, e.g. 0.8 becomes "8.0折".
		discountView.setText(String.valueOf(discount * 10) + "折");
		goldCountView.setText(productName);
		// Uses the same format as the order amount, so the displayed and the signed amount strings
		// match.
		priceCountView.setText(String.format(Locale.US, "%.2f", amount));

		priceCountView.setOnFocusChangeListener(focusListener);
		priceCountView.addTextChangedListener(textWatcher);
		priceCountView.setOnClickListener(this);
		payButton.setOnClickListener(this);
		return rootView;
	}

	String orderNo;
	String roleId;
	String serverId;

	private String generateOrderNo() {
		// The suffix always lies in 1000..9999: nextInt(9999) gives 0..9998, the remainder gives
		// 0..8999, and then 1000 is added. For example, 9500 gives 500 and then 1500, which is
		// appended after the millisecond clock.
		int randomNumber = new Random().nextInt(9999) % 9000 + 1000;
		return System.currentTimeMillis() + "" + randomNumber;
	}

	double discount = 1.0;
	/**
	 * Field initializers run at construction, so this runnable exists before onCreate starts the
	 * IP thread.
	 */
	public Runnable ipFetcher = new ClientIpFetcher(this);

	String productName;
	String productDesc;
	String callbackUrl;

	String attach;

	private OnFocusChangeListener focusListener = new AmountFocusListener(this);

	private TextWatcher textWatcher = new AmountTextWatcher(this);

}
