/*
 * Handles phone registration: createView inflates the layout and wires the back, get-code and
 * register buttons, and must run before any click, since onClick reads the fields it sets. One
 * PhoneTask class makes both requests and chooses by whether a code was given: without one it asks
 * the server to send a verification code, with one it registers. A registration result goes to
 * LoginPage.onLoginResult, so a successful registration logs in exactly like an account login.
 */
package com.quavelor.valnonor.view;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.MResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机注册页：获取验证码，再用手机号、验证码和密码注册并登录
 */
public class RegisterView implements View.OnClickListener {
    private final Activity activity;
    private final OnLoginListener loginListener;
    private final View.OnClickListener backListener;
    /**
     * Null until createView runs.
     */
    private View rootView;
    private EditText phoneView, codeView, passwordView;

    public RegisterView(Activity activity, OnLoginListener loginListener, View.OnClickListener backListener) {
        this.activity = activity;
        this.loginListener = loginListener;
        this.backListener = backListener;
    }

    public View createView() {
        rootView = LayoutInflater.from(activity).inflate(MResource.getIdByName(activity, "layout", "valnonor_phone_register"), null);
        phoneView = (EditText) findView("et_phone");
        codeView = (EditText) findView("et_verify_code");
        passwordView = (EditText) findView("et_reg_password");
        findView("tv_back").setOnClickListener(backListener);
        findView("btn_get_code").setOnClickListener(this);
        findView("btn_register").setOnClickListener(this);
        return rootView;
    }

    private View findView(String name) {
        return rootView.findViewById(MResource.getIdByName(activity, "id", name));
    }

    @Override
    public void onClick(View v) {
        // All three fields are read for either button, but the get-code path uses only the phone.
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();
        if (v.getId() == MResource.getIdByName(activity, "id", "btn_get_code")) {
            if (phone.length() == 0) {
                Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // A null code makes PhoneTask request a verification code.
            new PhoneTask(phone, null, null).execute();
        } else if (v.getId() == MResource.getIdByName(activity, "id", "btn_register")) {
            // The fields were trimmed above, so text made only of spaces is rejected here.
            if (phone.length() == 0 || code.length() == 0 || password.length() == 0) {
                Toast.makeText(activity, "手机号、验证码和密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            new PhoneTask(phone, code, password).execute();
        }
    }

    /**
     * 无验证码时请求验证码，有验证码时手机注册
     */
    private class PhoneTask extends AsyncTask<Void, Void, ResponseData> {
        /**
         * A null code means a code request, and then password is null as well.
         */
        private final String phone, code, password;

        PhoneTask(String phone, String code, String password) {
            this.phone = phone;
            this.code = code;
            this.password = password;
        }

        @Override
        protected ResponseData doInBackground(Void... voids) {
            RequestParams params = new RequestParams();
            params.userId = phone;
            if (code == null) {
                // Only the phone, set as userId, goes into buildTokenParams.
                return ApiClient.getInstance(activity).verifyCode(params.buildTokenParams().toString());
            }
            params.userToken = password;
            // The code goes under key m next to the base params; if put throws, the trace is
            // printed and the registration is still sent without it.
            JSONObject json = params.buildBaseParams();
            try {
                json.put("m", code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ApiClient.getInstance(activity).phoneRegister(json.toString());
        }

        @Override
        protected void onPostExecute(ResponseData data) {
            // Registration results, success or failure, go to onLoginResult, which shows its own
            // error toast; code requests are only toasted here.
            if (code != null) {
                LoginPage.onLoginResult(activity, loginListener, data, password);
            } else if (data.code == 1) {
                Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
            } else {
                // Falls back to a generic text when the server sends no message.
                Toast.makeText(activity, TextUtils.isEmpty(data.message) ? "获取验证码失败" : data.message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
