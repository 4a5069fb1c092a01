/*
 * Shows the WeChat H5 checkout. onCreate takes order values from the activity intent and makes one
 * order number, and onCreateView fills the shared pay layout. A pay-button click checks the
 * network and whether WeChat is installed before running WechatPayTask. That task reads this
 * fragment's package-private fields, so onCreate must have loaded them before any click.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;
import com.valnonor.util.NetworkImpl;

import java.util.List;
import java.util.Random;

/**
 * 微信支付Fragment
 * 负责处理微信H5支付的UI展示和业务逻辑
 */
public class WechatPayFragment extends BasePayFragment implements View.OnClickListener {
    private double discount = 1.0;
    private TextView discountView;
    private TextView goldCountView;
    private RelativeLayout accountSurplusLayout;

    // 支付参数
    String orderNo;
    String roleId;
    String serverId;
    String money;
    String productName;
    String productDesc;
    String callbackUrl;
    String attach;

    @Override
    public void onClick(View v) {
        // The price view shares this listener, but only the pay button's id leads anywhere.
        if (v.getId() == payButton.getId()) {
            Logger.msg("确定微信H5支付");

            if (!NetworkImpl.isNetWorkConneted(context)) {
                Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "net_error")), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isWechatInstalled(context)) {
                Toast.makeText(context, "请安装微信后再进行付款！", Toast.LENGTH_SHORT).show();
                return;
            }

            startWechatPay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_alipay_pay"), null);

        initView();
        bindEvent();

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the application context, which WechatPayTask also uses for its intent and
        // toasts.
        context = getActivity().getApplicationContext();
        loadIntentParams();
    }

    /** 加载传入的支付参数 */
    private void loadIntentParams() {
        Intent intent = getActivity().getIntent();
        roleId = intent.getStringExtra("roleid");
        serverId = intent.getStringExtra("serverid");
        // money is the double rendered as text, e.g. 6 becomes "6.0", and it defaults to 1.0 when
        // absent; WechatPayTask parses it back with Double.parseDouble.
        money = String.valueOf(intent.getDoubleExtra("money", 1.0));
        productName = intent.getStringExtra("productname");
        productDesc = intent.getStringExtra("productdesc");
        callbackUrl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");
        // The order number is made once per fragment creation, so repeated clicks reuse the same
        // number.
        orderNo = generateOrderNo();
        discount = intent.getDoubleExtra("discount", 1.0);
    }

    /** 生成订单号 */
    private String generateOrderNo() {
        // The suffix lies in 1000..9999; for example, nextInt giving 9500 yields 500 + 1000 =
        // 1500, which is appended after the millisecond clock.
        int suffix = new Random().nextInt(9999) % 9000 + 1000;
        return System.currentTimeMillis() + "" + suffix;
    }

    /** 初始化UI组件 */
    private void initView() {
        // 隐藏账户余额相关UI
        accountSurplusLayout = (RelativeLayout) rootView.findViewById(MResource.getIdByName(context, "id", "ll_acount_surplus"));
        accountSurplusLayout.setVisibility(View.GONE);

        goldCountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_gold_count"));
        priceCountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_price_count"));
        priceLabelView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_price"));
        discountView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_discount_money"));
        payButton = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_pay"));
        countNumberView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_count_number"));

        // 显示用户账号
        countNumberView.setText(ValnonorSDKAppService.loginParams.userId);

        // 折扣处理
        discountLayout = (LinearLayout) rootView.findViewById(MResource.getIdByName(context, "id", "ll_discount"));
        // A discount is shown only when it lies strictly between 0 and 1, e.g. 0.7 as "7.0折". A
        // value of 1.0, 0, or anything above 1 relabels the price and hides the discount row.
        if (discount > 0 && discount < 1) {
            discountView.setText(String.valueOf(discount * 10) + "折");
        } else {
            priceLabelView.setText("商品价格:");
            discountLayout.setVisibility(View.GONE);
        }

        // 设置商品和金额信息
        goldCountView.setText(productName);
        // Shows the money string without the discount applied; discount here only changes the
        // labels, and the task sends money as it is.
        priceCountView.setText(money);
    }

    /** 绑定点击事件 */
    private void bindEvent() {
        priceCountView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /** 启动微信支付流程 */
    private void startWechatPay() {
        new WechatPayTask(this).execute();
    }

    /**
     * 检查设备是否安装微信
     * @param context 上下文
     * @return true:已安装微信，false:未安装
     */
    public boolean isWechatInstalled(Context context) {
        // Scans every installed package, logs each name and compares it case-insensitively with
        // WeChat's package. It returns false when the package manager gives null or nothing
        // matches.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packName = packages.get(i).packageName;
                Logger.msg("pn = " + packName);
                if (packName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
