/*
 * Activity, styled as a dialog, that shows a newly created account's username and password from
 * the launching intent, with three buttons. It also builds a signed login URL and can open a page
 * in FloatWebActivity. Its context and an optional onClose callback are static, so they outlive
 * the instance. onCreate must run before openFloatWebPage, because that is where appContext is
 * set. Closing the activity runs onClose once and clears it.
 */
package com.quavelor.valnonor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.floatwindow.FloatWebActivity;
import com.quavelor.mddwwj.floatwindow.FloatWindowManager;
import com.valnonor.util.MResource;
import com.valnonor.util.Md5Util;

/**
 * appContext and onClose are static, so only the most recently created instance and the most
 * recently set callback are kept.
 */
public class LoginDialog extends Activity {

    private String username;
    private String password;
    static Context appContext;
    /**对话框关闭后交出登录**/
    static Runnable onClose;
    /**构建登录跳转链接**/
    public String buildLoginUrl(String domian) {
        // Dropping the last three digits turns milliseconds into whole seconds. A 13-digit
        // millisecond value becomes its first 10 digits.
        String millis = String.valueOf(System.currentTimeMillis());
        String loginTime = millis.substring(0, millis.length() - 3);

        // The signed string contains username, appkey and logintime in this fixed order. The app
        // key goes only into the hash, never into the URL.
        StringBuilder str = new StringBuilder();
        str.append("username=" + username);
        str.append("&");
        str.append("appkey=YOUR_APP_KEY");
        str.append("&");
        str.append("logintime=" + loginTime);

        String sign = Md5Util.md5(str.toString());

        // The URL carries gameid, username, logintime and sign. The receiver can recompute the
        // sign from username and logintime using its own copy of the key. The username is appended
        // without URL encoding.
        StringBuilder sb = new StringBuilder();
        sb.append(domian);
        sb.append("?");
        sb.append("gameid=" + ValnonorSDKAppService.gameId);
        sb.append("&");
        sb.append("username=" + username);
        sb.append("&");
        sb.append("logintime=" + loginTime);
        sb.append("&");
        sb.append("sign=" + sign);

        return sb.toString();
    }

    /**
     * 打开浮窗口的网页
     *
     */
    public void openFloatWebPage(String title, String url) {
        // Starts in a new task, so it works even though it is launched from the stored static
        // context rather than a fresh one.
        Intent intent = new Intent(appContext, FloatWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        // When the SDK is set to hide the floating view, getInstance is called before destroy so
        // that a manager exists to tear down.
        if (ValnonorSDKAppService.noFloatView) {
            FloatWindowManager.getInstance(appContext.getApplicationContext());
            FloatWindowManager.destroy();
        }
        // Touches outside the window do not close it, so it can only be left through its buttons
        // or the back key.
        setFinishOnTouchOutside (false);
        // Layout and view IDs are looked up by name through MResource rather than through R
        // constants.
        View view = LayoutInflater.from(appContext).inflate(MResource.getIdByName(appContext, "layout", "valnonor_register_dialog"), null);
        setContentView(view);
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("pwd");

        TextView tv_count = (TextView) view.findViewById(MResource.getIdByName(appContext.getApplicationContext(), "id", "dialog_tv_count"));
        TextView tv_pwd = (TextView) view.findViewById(MResource.getIdByName(appContext.getApplicationContext(), "id", "dialog_tv_pwd"));
        Button btn_nolonger = (Button) view.findViewById(MResource.getIdByName(appContext.getApplicationContext(), "id", "dialog_btn_nolonger"));
        Button btn_ignore = (Button) view.findViewById(MResource.getIdByName(appContext.getApplicationContext(), "id", "dialog_btn_ignore"));
        Button btn_bind = (Button) view.findViewById(MResource.getIdByName(appContext.getApplicationContext(), "id", "dialog_btn_bind"));

        tv_count.setText("账号：" + username);
        tv_pwd.setText("密码：" + password);

        // Each button gets its own LoginDialogClickListener bound to this activity.
        btn_nolonger.setOnClickListener(new LoginDialogClickListener(this));
        btn_ignore.setOnClickListener(new LoginDialogClickListener(this));
        btn_bind.setOnClickListener(new LoginDialogClickListener(this));

    }

    @Override
    public void finish() {
        // Runs after super.finish, and clears onClose before returning, so the callback fires at
        // most once even if finish is called again.
        super.finish();
        if (onClose != null) {
            onClose.run();
            onClose = null;
        }
    }

}
