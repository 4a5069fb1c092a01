// Stand-in for the Shengpay express billing client: answers every order as unpaid.
package com.shengpay.express.smc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shengpay.express.smc.enums.TransStatus;

public class ExpressSmcClientActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 订单信息 orderInfo 不在此处理: 未支付即返回
        setResult(1002, new Intent().putExtra("returnValue", TransStatus.UNPAID.name()));
        finish();
    }
}
