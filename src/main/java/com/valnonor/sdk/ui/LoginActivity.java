/*
 * Hosts the login screen: it resets the login state kept in BaseApplication, builds a LoginPage
 * whose clicks go to the listener made in the constructor, and shows it through the base class
 * view stack. On each resume it runs PasswordLoginTask when login data from WeChat or Sina is
 * present. On the first resume with a saved WeChat login type and no such data, it sends a WeChat
 * authorization request. Pause and resume are also reported to DCTrackingAgent.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.valnonor.view.LoginPage;
import com.quavelor.valnonor.view.RegisterView;
import com.valnonor.util.AppConfig;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.Logger;
import com.valnonor.util.PrefsManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {
	IWXAPI wxApi;
	RequestParams loginParams;
	RegisterView viewFactory;
	/**
	 * Static so a caller can set it before starting the activity; LoginPage gets whatever value it
	 * holds when onCreate runs.
	 */
	public static OnLoginListener loginListener;
	View.OnClickListener loginClickListener;
	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;

	public LoginActivity(){
		super();
		loginClickListener = new ViewStackHost(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every login field is reset so that onResume does not act on data left from an earlier
		// session.
		BaseApplication.loginData = null;
		BaseApplication.loginAccount = null;
		BaseApplication.loginToken = null;
		BaseApplication.loginState = 0;
		BaseApplication.loginSession = null;
		BaseApplication.platform = null;
		BaseApplication.loginUser = null;

		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
		mSsoHandler = new SsoHandler(LoginActivity.this, mAuthInfo);

		LoginPage loginPage = new LoginPage(this, loginListener);
		loginPage.setClickListener(loginClickListener);
		pushView2Stack(loginPage.getView());
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        DCTrackingAgent.pause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.msg("onresume");
        if(BaseApplication.loginData != null){
        	// Both platform checks run the same task, and at most one of them matches because
        	// platform holds a single value.
        	if(BaseApplication.platform == "weixin") {
				new PasswordLoginTask(this).execute();
			}
			if(BaseApplication.platform =="Sina"){
				new PasswordLoginTask(this).execute();
			}
        }
        DCTrackingAgent.resume(this);

		// Start WeChat authorization on the first resume when the saved login type is WeChat and no answer is being handled
		if (wxApi == null && BaseApplication.loginData == null && PrefsManager.getInstance(this).get("LoginType")!=null&&(PrefsManager.getInstance(this).get("LoginType")).equals("weixin")){
			// The API instance is made on that first resume, so later resumes do not ask again.
			wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, true);
			if (!(wxApi.isWXAppInstalled())) {
				Toast.makeText(this, "请安装微信后再进行授权登录！", Toast.LENGTH_SHORT).show();
			} else {
				BaseApplication.platform = "weixin";
				BaseApplication.wxAction = "WeChatLogin";
				wxApi.registerApp(AppConfig.appId);
				final SendAuth.Req req = new SendAuth.Req();
				// The userinfo scope asks for the user's profile, and the state value is sent back
				// with the response.
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				wxApi.sendReq(req);
			}
		}


	}

}
