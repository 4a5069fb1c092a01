/*
 * Holds the views and list price that each payment fragment fills in its own onCreate and
 * onCreateView, such as AlipayFragment.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 充值页面的基类: 各支付方式页面共用的视图和金额
 */
public class BasePayFragment extends Fragment {
	Context context;
	View rootView;
	TextView priceCountView;
	TextView payButton;
	TextView countNumberView;
	TextView priceLabelView;
	LinearLayout discountLayout;
	/**
	 * Price before discount; AlipayFragment reads it from the intent's money extra.
	 */
	double payMoney;
}
