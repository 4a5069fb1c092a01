/*
 * Hosts the payment screen. onCreate reads the amount, builds a ChargeView from the static
 * paymentInfo and pushes its root onto the view stack. onActivityResult turns each payment flow's
 * result into a PaymentCallbackInfo or a PaymentErrorMsg carrying that amount, reports it to the
 * static paymentListener and finishes. Both statics must be set before this activity starts, since
 * these methods read them.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.quavelor.mddwwj.domain.OnPaymentListener;
import com.quavelor.mddwwj.domain.PaymentCallbackInfo;
import com.quavelor.mddwwj.domain.PaymentErrorMsg;
import com.quavelor.mddwwj.domain.SerializableMarker;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;
import com.quavelor.valnonor.view.ChargeView;
import com.shengpay.express.smc.enums.TransStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值界面
 * 
 */
public class ChargeActivity extends BaseActivity {


	public static SerializableMarker paymentInfo;
	public static OnPaymentListener paymentListener;

	private MenuAdapter menuAdapter;
	
	private double money;
	
	
	List items = new ArrayList();
	PopupWindow popupWindow;
	
	View.OnClickListener menuClickListener = new ChargeClickListener(this);

	/**
	 * Reuses one MenuAdapter across calls, but inflates a fresh list layout and PopupWindow each
	 * time; layout and view ids are resolved by name through MResource.
	 */
	final void showDropdownMenu(View parent) {
		
		if(menuAdapter==null) {
			menuAdapter = new MenuAdapter(this);
		}
		
		View converView = getLayoutInflater().inflate(MResource.getIdByName(this, "layout", "ttw_menu_list"), null);
		ListView lv = (ListView) converView.findViewById(MResource.getIdByName(this, "id", "lv_menu"));
		popupWindow = new PopupWindow(converView,
				com.valnonor.util.DisplayUtil.dip2px(this, 100), WindowManager.LayoutParams.WRAP_CONTENT, true);
 
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// With a 100dp popup, xoff is -100dp + 10dp = -90dp. The popup's left edge then sits 90dp
		// left of the anchor's left edge, and its right edge 10dp to the right of it.
		int xoff = -popupWindow.getWidth() + com.valnonor.util.DisplayUtil.dip2px(this, 10);
		popupWindow.showAsDropDown(parent, xoff, 0);
		lv.setCacheColorHint(0); // 解决滚动bug
		lv.setAdapter(menuAdapter);

		lv.setOnItemClickListener(new MenuItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request 300 is read from BaseApplication.payResp. errCode -2 becomes a cancel error, -1
		// a signature error and 0 a success, and any other value becomes code -3. When payResp is
		// null nothing is reported, but the activity still finishes.
		if (requestCode == 300 && resultCode == 0) {

			if (BaseApplication.payResp!=null) {
				if(BaseApplication.payResp.errCode == -2){
		            PaymentErrorMsg error = new PaymentErrorMsg();
		            error.code = -2;  
		            error.money = money;
		            
		            error.msg = "支付失败,取消了支付";
		            paymentListener.paymentError(error);
		        }else if(BaseApplication.payResp.errCode == -1){
		        	PaymentErrorMsg error = new PaymentErrorMsg();
		        	error.code = -1;
		        	error.money =money;
		        	error.msg = "支付失败,应用签名错误"; 
		        	paymentListener.paymentError(error);
		        }else if(BaseApplication.payResp.errCode == 0){
		            PaymentCallbackInfo info = new PaymentCallbackInfo();
		            info.money = money;
		            info.msg = "支付成功";
		            paymentListener.paymentSuccess(info);
		        }else{
		        	PaymentErrorMsg error = new PaymentErrorMsg();
		        	error.code = -3;
		        	error.money =money;
		        	error.msg = "支付失败"; 
		        	paymentListener.paymentError(error);
		        }
			
			}
			finish();

		//ShengPayCodePay H5 支付返回
		}else if ((requestCode & 0xffff) == 1001 && resultCode == 1002) {
			String respStr = data.getStringExtra("returnValue");
			Logger.msg("盛付通支付返回数据="+ respStr);
			if(TransStatus.isSuccess(respStr)){
            	PaymentCallbackInfo info = new PaymentCallbackInfo();
            	info.money = money;
            	info.msg = "支付成功";
            	paymentListener.paymentSuccess(info);
            }else if(TransStatus.isFailed(respStr)){
            	PaymentErrorMsg error = new PaymentErrorMsg();
            	error.code = -1;
            	error.money =money;
            	error.msg = "支付失败"; 
            	paymentListener.paymentError(error);
            }else{
            	PaymentErrorMsg error = new PaymentErrorMsg();
            	error.code = -2;
            	error.money =money;
            	error.msg = "用户未完成支付";
            	paymentListener.paymentError(error);
            }
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The amount defaults to 1 when the caller passed no money extra, and it is echoed back in
		// every result reported.
		money =  getIntent().getDoubleExtra("money", 1);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ChargeView chargeView=new ChargeView(this, paymentInfo);
        chargeView.setClickListeners(menuClickListener);
        pushView2Stack(chargeView.getRootView());
	}

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to DCTrackingAgent so that tracking follows the activity
        // lifecycle.
        DCTrackingAgent.pause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        DCTrackingAgent.resume(this);
    }

}
