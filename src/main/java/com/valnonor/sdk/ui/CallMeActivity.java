/*
 * Shows a contact screen whose text lists the service phone and QQ number read from static fields
 * of ValnonorSDKAppService, and closes when the close icon is tapped.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.ValnonorSDKAppService;

public class CallMeActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_contact)
    TextView tvContact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        tvContact.setText("联系我们\n客服电话：" + ValnonorSDKAppService.servicePhone + "\n客服QQ：" + ValnonorSDKAppService.serviceQq);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
