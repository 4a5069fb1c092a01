/*
 * Runs the login screen. A single button is enabled only once READ_PHONE_STATE is granted; tapping
 * it starts the SDK's login UI, whose result is saved locally and then sent to UserService.Login
 * to obtain the app's own Userinfo. On a 0 result code the user info is stored, the home screen
 * opens and this activity finishes. Otherwise a toast is shown and another attempt is allowed.
 * onResume and onRequestPermissionsResult together decide whether the button is usable.
 */
package com.valnonor.sdk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.ValnonorSDKManager;
import com.quavelor.mddwwj.domain.LoginErrorMsg;
import com.quavelor.mddwwj.domain.LogincallBack;
import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.entity.WxLoginUserInfo;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.net.user.UserService;

public class UserLoginActivity extends BasicActivity {
    public static String loginUserName;
    private final String TAG = "UserLoginActivity";
    ValnonorSDKManager valnonorSDKManager;
    @BindView(R.id.login)
    ImageView login;
    /**
     * Set when the server login starts and reset only on a non-zero result. On success the
     * activity finishes instead.
     */
    boolean isLogining = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(UserLoginActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disabled on every resume until the permission check below enables it again.
        login.setEnabled(false);
        // Starts as granted because below API 23 permissions are granted at install, so only API
        // 23 and later actually check.
        int phoneStatePermission = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneStatePermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The result arrives in onRequestPermissionsResult, which does not check this
                // request code.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        } else login.setEnabled(true);
    }

    @OnClick(R.id.login)
    public void onViewClicked(View view) {
        login();
    }

    private void login() {
        wxlogin();
    }

    public void wxlogin() {
        // Debounce: block repeated taps for one second
        login.setEnabled(false);
        login.postDelayed(() -> login.setEnabled(true), 1000);
        // Fetched on each tap.
        valnonorSDKManager = ValnonorSDKManager.getInstance(this);
        valnonorSDKManager.showLogin(UserLoginActivity.this, false, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                // Copies the SDK callback fields into the local user object. It is saved before
                // the server call, so it is kept even if the server login fails.
                WxLoginUserInfo wxLoginUserInfo = new WxLoginUserInfo(logincallBack.sign, logincallBack.logintime, logincallBack.username, logincallBack.nickname, logincallBack.headurl, logincallBack.sex);
                UserService.saveWxUserInfo(UserLoginActivity.this, wxLoginUserInfo);
                UserLoginActivity.this.login(wxLoginUserInfo);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // Only logged. The button comes back through the one-second delayed re-enable in
                // wxlogin.
                Log.d(TAG, "loginError() returned: ");
            }
        });
    }

    /**
     * A second call while a server login is in flight is ignored apart from a log line.
     */
    public void login(WxLoginUserInfo wxLoginUserInfo) {
        if (isLogining) {
            Log.d(TAG, "login() returned: 多次");
        } else {
            isLogining = true;
            UserService userService = new UserService(this);
            // The login time is sent as a decimal string.
            userService.Login(wxLoginUserInfo.getLoginUserName(), String.valueOf(wxLoginUserInfo.getLogintime()), wxLoginUserInfo.getSign(), wxLoginUserInfo.getNickname(), wxLoginUserInfo.getHeadurl(), wxLoginUserInfo.getSex(), new UserService.UserLoginControl() {
                @Override
                public void onLogin(Userinfo userinfo, int code) {
                    // Re-enabled whatever the result, so a failed attempt can be retried.
                    login.setEnabled(true);
                    if (code == 0) {
                        UserService.saveUserinfo(UserLoginActivity.this, userinfo);
                        // Also published in the shared static field on BasicApp for other screens.
                        BasicApp.userinfo = userinfo;
                        new ActivityIntent().startHomepageActivity(UserLoginActivity.this);
                        UserLoginActivity.this.finish();
                    } else {
                        Toast.makeText(UserLoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        isLogining = false;
                    }
                }
            });
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is read. An empty result
        // array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
            Toast.makeText(this, "请同意相关权限", Toast.LENGTH_SHORT).show();
            // Opens this app's settings page by package name so the permission can be granted
            // there. On return, onResume checks it again.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }


}
