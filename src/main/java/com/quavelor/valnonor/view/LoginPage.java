/*
 * Drives the login screen: the constructor inflates the layout, sends the login, one-key and
 * WeChat buttons to onClick and may prefill the last account. Account login and one-key
 * registration run in AccountTask off the main thread, and every result, from here or from
 * RegisterView, ends in the static onLoginResult. That method publishes the login on
 * ValnonorSDKAppService's static fields, records the account locally, calls the listener and
 * finishes the activity. WeChat login only sends the authorization request, after setting flags on
 * BaseApplication for the code that handles the reply.
 */
package com.quavelor.valnonor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quavelor.mddwwj.db.UserLoginDao;
import com.quavelor.mddwwj.domain.LoginErrorMsg;
import com.quavelor.mddwwj.domain.LogincallBack;
import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.mddwwj.domain.ResponseData;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valnonor.util.ApiClient;
import com.valnonor.util.AppConfig;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.MResource;
import com.valnonor.util.PrefsManager;
import com.vellevo.ValnonorSDKAppService;

import java.util.Random;

/**
 * 登录页：账号登录、一键注册、微信登录；手机注册、忘记密码与用户协议交给外部点击监听
 */
public class LoginPage implements View.OnClickListener {
    private final Activity activity;
    private final OnLoginListener loginListener;
    private final View rootView;
    private final EditText accountView, passwordView;

    public LoginPage(Activity activity, OnLoginListener loginListener) {
        this.activity = activity;
        this.loginListener = loginListener;
        rootView = LayoutInflater.from(activity).inflate(MResource.getIdByName(activity, "layout", "valnonor_login"), null);
        accountView = (EditText) findView("et_account");
        passwordView = (EditText) findView("et_password");
        findView("btn_login").setOnClickListener(this);
        findView("tv_one_key").setOnClickListener(this);
        findView("btn_wechat").setOnClickListener(this);
        // 快速登录：填入最近一次登录的账号
        if (activity.getIntent().getBooleanExtra("isShowQuikLogin", false)) {
            RequestParams last = UserLoginDao.getInstance(activity).loadLast();
            accountView.setText(last.userId);
            passwordView.setText(last.userToken);
        }
    }

    /**
     * Finds a child of the inflated layout by resource name, so it works only after rootView is
     * set.
     */
    private View findView(String name) {
        return rootView.findViewById(MResource.getIdByName(activity, "id", name));
    }

    /**
     * These three links go to the caller's listener instead of this class, so the hosting screen
     * decides what each one opens.
     */
    public void setClickListener(View.OnClickListener listener) {
        findView("tv_phone_register").setOnClickListener(listener);
        findView("tv_forget_pwd").setOnClickListener(listener);
        findView("tv_agreement").setOnClickListener(listener);
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with name lookups because resources are resolved by name; a view
        // matching none of the three is ignored.
        int vid = v.getId();
        if (vid == MResource.getIdByName(activity, "id", "btn_login")) {
            String username = accountView.getText().toString().trim();
            String password = passwordView.getText().toString().trim();
            // The check runs after trim, so input made only of spaces counts as empty.
            if (username.length() == 0 || password.length() == 0) {
                Toast.makeText(activity, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            new AccountTask(username, password, false).execute();
        } else if (vid == MResource.getIdByName(activity, "id", "tv_one_key")) {
            // One-key registration passes no username because the server supplies one; the
            // password is a random six-digit number, since nextInt(900000) yields 0 to 899999 and
            // adding 100000 gives 100000 to 999999.
            new AccountTask(null, String.valueOf(100000 + new Random().nextInt(900000)), true).execute();
        } else if (vid == MResource.getIdByName(activity, "id", "btn_wechat")) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.appId, true);
            // Returns before any flag is set when WeChat is not installed.
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(activity, "请安装微信后再进行授权登录！", Toast.LENGTH_SHORT).show();
                return;
            }
            // These static flags are set before the request is sent, so whatever handles the
            // WeChat reply can tell it belongs to a login.
            BaseApplication.platform = "weixin";
            BaseApplication.wxAction = "WeChatLogin";
            wxApi.registerApp(AppConfig.appId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    /**
     * 账号与密码的请求参数
     */
    static String accountParams(Activity activity, String username, String password) {
        // Puts the name and password into userId and userToken and returns the JSON from
        // buildFullParams as text, for both login and register requests.
        RequestParams params = new RequestParams();
        params.userId = username;
        params.userToken = password;
        return params.buildFullParams(activity).toString();
    }

    /**
     * 登录或注册的结果：成功时保存登录状态与账号并回调，失败时回调错误
     */
    static void onLoginResult(Activity activity, OnLoginListener listener, ResponseData data, String password) {
        // Any code other than 1 is a failure: the listener gets the code and message, the toast
        // falls back to a generic text when the message is empty, and the activity stays open for
        // another try.
        if (data.code != 1) {
            listener.loginError(new LoginErrorMsg(data.code, data.message));
            Toast.makeText(activity, TextUtils.isEmpty(data.message) ? "登录失败" : data.message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved login uses the username the server returned, paired with the password known on
        // this side.
        RequestParams loginParams = new RequestParams();
        loginParams.userId = data.username;
        loginParams.userToken = password;
        // Other screens read these statics; OrderListPage takes the token and AlipayFragment takes
        // loginParams.userId.
        ValnonorSDKAppService.loginParams = loginParams;
        ValnonorSDKAppService.isLogin = true;
        ValnonorSDKAppService.token = data.sign;
        PrefsManager.getInstance(activity).put("LoginType", "account");
        // Only unknown accounts are inserted, so an account already stored is not rewritten by
        // this call even if its password changed.
        if (!UserLoginDao.getInstance(activity).hasUser(data.username)) {
            UserLoginDao.getInstance(activity).insert(data.username, password);
        }
        LogincallBack logincallBack = new LogincallBack();
        logincallBack.username = data.username;
        logincallBack.nickname = data.nickname;
        logincallBack.sign = data.sign;
        logincallBack.logintime = data.loginTime;
        listener.loginSuccess(logincallBack);
        // The activity is finished only on success, after the listener has been called.
        activity.finish();
    }

    /**
     * 账号登录；一键注册时先取得用户名，再用生成的密码注册，并显示账号对话框
     */
    private class AccountTask extends AsyncTask<Void, Void, ResponseData> {
        /**
         * Not final because the one-key path replaces it with the server's name after the first
         * request.
         */
        private String username;
        private final String password;
        private final boolean oneKey;

        AccountTask(String username, String password, boolean oneKey) {
            this.username = username;
            this.password = password;
            this.oneKey = oneKey;
        }

        @Override
        protected ResponseData doInBackground(Void... voids) {
            ApiClient api = ApiClient.getInstance(activity);
            if (!oneKey) {
                return api.login(accountParams(activity, username, password));
            }
            ResponseData account = api.oneKeyRegister(new RequestParams().buildMinimalParams().toString());
            if (account.code != 1) {
                return account;
            }
            username = account.username;
            return api.register(accountParams(activity, username, password));
        }

        @Override
        protected void onPostExecute(final ResponseData data) {
            // The account dialog appears only after a successful one-key registration and only
            // while the IsShowDialog preference is empty; every other result goes straight to
            // onLoginResult.
            if (oneKey && data.code == 1 && TextUtils.isEmpty(PrefsManager.getInstance(activity).get("IsShowDialog"))) {
                Intent intent = new Intent(activity, LoginDialog.class);
                intent.putExtra("username", data.username);
                intent.putExtra("pwd", password);
                // 对话框关闭后再交出登录，首页才不会盖住对话框
                LoginDialog.onClose = () -> onLoginResult(activity, loginListener, data, password);
                activity.startActivity(intent);
                return;
            }
            onLoginResult(activity, loginListener, data, password);
        }
    }
}
