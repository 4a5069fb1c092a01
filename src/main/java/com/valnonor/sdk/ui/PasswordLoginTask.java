/*
 * Submits the stored credentials and device data on a background thread. On the main thread it
 * records the login in shared SDK state and chains a WeixinLoginTask to fetch the profile. Login
 * state is global: a successful response sets ValnonorSDKAppService.loginParams, isLogin and
 * token, and saves LoginType in preferences. Any other code goes to the static
 * LoginActivity.loginListener as a LoginErrorMsg, and a null response does nothing.
 */
package com.valnonor.sdk.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.LoginErrorMsg;
import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录异步任务
 * 提交登录信息，登录成功后保存登录状态并获取微信用户资料
 */
class PasswordLoginTask extends AsyncTask<Void, Void, ResponseData> {
    private final LoginActivity activity;
    private JSONObject params = new JSONObject();

    PasswordLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResponseData doInBackground(Void... voids) {
        // The request body is filled only when a user name is set; otherwise the empty object from
        // the field initializer is sent as "{}".
        if (BaseApplication.userName != null) {
            try {
                params = new JSONObject();
                params.put("g", BaseApplication.userName);
                params.put("h", BaseApplication.password);
                params.put("m", BaseApplication.verifyCode);
                params.put("i", String.valueOf(BaseApplication.appId));
                params.put("j", BaseApplication.deviceInfo);
                params.put("k", BaseApplication.systemVersion);
                params.put("se", BaseApplication.serial);
                params.put("l", BaseApplication.loginType);
                params.put("c", ValnonorSDKAppService.deviceData.osVersion);
                params.put("d", ValnonorSDKAppService.channel);
                params.put("e", ValnonorSDKAppService.deviceData.model);
                params.put("f", ValnonorSDKAppService.packageName);
                params.put("x", ValnonorSDKAppService.appVersion);
            } catch (JSONException e) {
            }
        }

        return ApiClient.getInstance(activity).bindThirdParty(params.toString());
    }

    @Override
    protected void onPostExecute(ResponseData responseData) {
        super.onPostExecute(responseData);
        if (responseData != null) {
            int code = responseData.code;
            if (code == 1) {
                activity.loginParams = new RequestParams();
                // The server's username becomes the userId that WeixinLoginTask and the pay
                // fragments read back through ValnonorSDKAppService.loginParams.
                activity.loginParams.userId = responseData.username;

                PrefsManager.getInstance(activity).put("LoginType", BaseApplication.loginType);
                // This global must be assigned before the chained task below runs, because
                // WeixinLoginTask reads loginParams.userId from it.
                ValnonorSDKAppService.loginParams = activity.loginParams;
                ValnonorSDKAppService.isLogin = true;
                ValnonorSDKAppService.token = responseData.sign;

                // 登录成功后获取微信用户资料
                new WeixinLoginTask(activity, responseData.loginTime, responseData.sign, responseData.username).execute();
            } else {
                LoginErrorMsg loginErrorMsg = new LoginErrorMsg(responseData.code, responseData.message);
                LoginActivity.loginListener.loginError(loginErrorMsg);
                Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
