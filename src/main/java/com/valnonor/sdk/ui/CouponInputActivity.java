/*
 * Lets the user enter an invitation code and redeem it through UserService. An empty field shows a
 * prompt toast instead of sending anything. A reply with a nonzero coin count shows the amount and
 * closes the screen, and the back icon closes without sending.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.net.user.UserService;

public class CouponInputActivity extends BasicActivity {


    @BindView(R.id.tv_back)
    ImageView tvBack;

    @BindView(R.id.et_input_coupon)
    EditText etInputCoupon;
    @BindView(R.id.input_coupon)
    Button inputCoupon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponinput);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.input_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.input_coupon:
                String inputCode = etInputCoupon.getText().toString();
                // Only exactly empty text is rejected; a code made of spaces is sent as typed.
                if(inputCode.equals("")){
                    Toast.makeText(CouponInputActivity.this,"请输入邀请码",Toast.LENGTH_SHORT).show();
                }else{
                    new UserService(this).invitationCode(inputCode, new UserService.InvitationCodeControl() {
                        @Override
                        public void onInvitationCode(int coins) {
                            // A zero coin count leaves the screen open with no message, so the
                            // user can enter another code.
                            if(coins!=0){
                                Toast.makeText(CouponInputActivity.this,"成功领取"+coins,Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }
}
