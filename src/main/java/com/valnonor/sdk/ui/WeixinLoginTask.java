/*
 * Second step of login after PasswordLoginTask: it fetches the profile for
 * ValnonorSDKAppService.loginParams.userId. On code 1 it combines that profile with the login
 * time, sign and username passed in, reports success and closes LoginActivity.
 */
package com.valnonor.sdk.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.LoginErrorMsg;
import com.quavelor.mddwwj.domain.LogincallBack;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录异步任务
 * 获取微信用户资料，成功后触发最终登录回调
 */
class WeixinLoginTask extends AsyncTask<Void, Void, ResponseData> {
    private final LoginActivity activity;
    private JSONObject params;
    private long loginTime;
    private String sign;
    private String username;

    public WeixinLoginTask(LoginActivity activity, long loginTime, String sign, String username) {
        this.activity = activity;
        this.loginTime = loginTime;
        this.sign = sign;
        this.username = username;
    }

    @Override
    protected ResponseData doInBackground(Void... voids) {
        try {
            params = new JSONObject();
            // Relies on PasswordLoginTask having set this global before calling execute.
            params.put("i", ValnonorSDKAppService.loginParams.userId); // 用户ID
            params.put("f", "weixin"); // 登录类型
        } catch (JSONException e) {
        }

        // getHead receives the JSON text holding the user id and "weixin" under the keys i and f.
        return ApiClient.getInstance(activity).getHead(params.toString());
    }

    @Override
    protected void onPostExecute(ResponseData responseData) {
        super.onPostExecute(responseData);

        if (responseData != null) {
            int code = responseData.code;
            if (code == 1) {
                // 获取成功，生成最终回调（使用前一步登录传递的基础信息）
                LogincallBack logincallBack = new LogincallBack();
                logincallBack.logintime = loginTime;
                logincallBack.sign = sign;
                logincallBack.username = username;
                // In this step the response fields are mapped by position: data carries the
                // nickname and message carries the avatar URL.
                logincallBack.nickname = responseData.data;
                logincallBack.headurl = responseData.message;
                logincallBack.sex = responseData.sex;

                // The listener is notified before the activity finishes. A code other than 1
                // reports a LoginErrorMsg instead, and a null response reports nothing.
                LoginActivity.loginListener.loginSuccess(logincallBack);
                activity.finish();
            } else {
                LoginErrorMsg loginErrorMsg = new LoginErrorMsg(responseData.code, responseData.message);
                LoginActivity.loginListener.loginError(loginErrorMsg);
                Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
