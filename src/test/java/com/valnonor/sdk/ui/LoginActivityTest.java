/*
 * Tests the SDK's LoginActivity as a host app opens it, under BaseApplication rather than the
 * manifest's application: a plain Activity calls ValnonorSDKManager.showLogin, and the intent it
 * starts is built into the login screen. The listener given in open() writes loginSuccess and
 * loginError into fields that the tests wait on through await. A fresh SdkServer for each test
 * holds passwords, sessions and sent codes, which tests set up or read back. Singletons are reset
 * by reflection, the manager before each test and UserLoginDao after, and the static isLogin flag
 * is cleared, so no test sees another's state. The WeChat flows register WeChat's package, press
 * the button and build WXEntryActivity from the request as WeChat's answer, pausing the login
 * screen around it as leaving the app would.
 */
package com.valnonor.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.quavelor.mddwwj.db.UserLoginDao;
import com.quavelor.mddwwj.domain.LoginErrorMsg;
import com.quavelor.mddwwj.domain.LogincallBack;
import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.floatwindow.FloatWebActivity;
import com.quavelor.valnonor.view.LoginDialog;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.PrefsManager;
import com.vellevo.R;
import com.vellevo.ValnonorSDKAppService;
import com.vellevo.ValnonorSDKManager;
import com.vellevo.host.SdkServer;
import com.vellevo.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The SDK login screen against the SDK server stand-in and the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {
    /**
     * Started anew in setUp for every test.
     */
    private SdkServer server;
    /**
     * Set by the listener on a successful login; tests reset it to null before starting a new
     * flow.
     */
    private LogincallBack success;
    private LoginErrorMsg error;
    /**
     * Kept so tests can pause and resume the login screen around another activity.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    /**
     * The calling app's activity; the intents it starts show what showLogin launched.
     */
    private Activity host;
    private ValnonorSDKManager sdk;

    @Before
    public void setUp() throws Exception {
        server = SdkServer.start();
        // Only storage is granted and the phone-state permission stays denied, which the settings
        // test relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the manager's cached instance so that getInstance below builds one tied to this
        // test's host.
        Field instance = ValnonorSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A static flag that would otherwise carry a login over from an earlier test.
        ValnonorSDKAppService.isLogin = false;
        host = Robolectric.setupActivity(Activity.class);
        sdk = ValnonorSDKManager.getInstance(host);
    }

    @After
    public void forgetStoredLogins() throws Exception {
        // the stored-login singleton keeps this test's database, which later tests must not see
        Field instance = UserLoginDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The host app's call: ValnonorSDKManager.showLogin starts the login screen. */
    private void open(boolean quickLogin) {
        // The listener only records what arrives; the assertions read the fields.
        sdk.showLogin(host, quickLogin, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack info) {
                success = info;
            }

            @Override
            public void loginError(LoginErrorMsg msg) {
                error = msg;
            }
        });
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The screen is built from the intent showLogin produced, so that intent's extras, such as
        // the quick-login choice, reach it.
        controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
        activity = controller.get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Like HomeTest's await, but it only drains the looper without moving its clock, for up to
     * 1500 rounds of 20 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void accountLoginReachesTheListenerAndIsKept() throws Exception {
        String name = "acc" + System.nanoTime();
        server.passwords.put(name, "secret");
        open(false);
        type(R.id.et_account, name);
        type(R.id.et_password, "secret");
        activity.findViewById(R.id.btn_login).performClick();

        await(() -> success != null);
        assertEquals(name, success.username);
        // The returned sign is a session the server issued for this user.
        assertEquals(name, server.sessions.get(success.sign));
        assertTrue(success.logintime > 0);
        assertTrue(activity.isFinishing());
        assertTrue(ValnonorSDKAppService.isLogin);
        // The account is stored locally, and the quick login below reads it back.
        assertTrue(UserLoginDao.getInstance(activity).hasUser(name));

        // the quick login shows the account last used
        open(true);
        // open(true) fills the account field with the name stored by the login above.
        assertEquals(name, ((EditText) activity.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        String name = "acc" + System.nanoTime();
        server.passwords.put(name, "secret");
        open(false);
        type(R.id.et_account, name);
        // With no password the toast comes at once, before any request, so no await is needed.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.et_password, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        // The wrong password goes to the server, and its refusal reaches loginError.
        await(() -> error != null);
        assertEquals("账号或密码错误", error.msg);
        assertNull(success);
        // A refused login leaves the screen open and the flag unset.
        assertFalse(activity.isFinishing());
        assertFalse(ValnonorSDKAppService.isLogin);
    }

    @Test
    public void phoneRegistrationWithItsVerifyCode() throws Exception {
        // 139 followed by eight digits of nanoTime makes an eleven-digit number that differs on
        // each run.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        open(false);
        // Switches the screen to its phone registration form.
        activity.findViewById(R.id.tv_phone_register).performClick();
        type(R.id.et_phone, phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        // The toast marks the server's answer to the code request.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the code the server recorded for this phone.
        type(R.id.et_verify_code, server.codes.get(phone));
        type(R.id.et_reg_password, "pw123");
        activity.findViewById(R.id.btn_register).performClick();
        await(() -> success != null);
        assertEquals(phone, success.username);
        // The password typed at registration is the one the server stored.
        assertEquals("pw123", server.passwords.get(phone));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneKeyRegistrationShowsTheNewAccountThenLogsIn() throws Exception {
        open(false);
        activity.findViewById(R.id.tv_one_key).performClick();
        // The dialog starts only after the server creates the account, so the test waits for it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), shown.getComponent().getClassName());
        // the login waits for the dialog, else the home screen covers it
        assertNull(success);
        // The new account's name travels in the intent's username extra.
        String account = shown.getStringExtra("username");
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, shown).setup().get();
        assertEquals("账号：" + account, ((TextView) dialog.findViewById(R.id.dialog_tv_count)).getText().toString());
        // The dialog shows the password the server generated for the account.
        assertEquals("密码：" + server.passwords.get(account), ((TextView) dialog.findViewById(R.id.dialog_tv_pwd)).getText().toString());
        // 绑定 opens the new account's user centre page, and the login goes on when that page closes
        dialog.findViewById(R.id.dialog_btn_bind).performClick();
        assertTrue(dialog.isFinishing());
        Intent page = shadowOf(dialog).getNextStartedActivity();
        assertEquals(FloatWebActivity.class.getName(), page.getComponent().getClassName());
        // The name is followed by & in the URL, so a longer account that starts with the same name
        // would not match.
        assertTrue(page.getStringExtra("url").contains("username=" + account + "&"));
        assertNull(success);
        ActivityController<FloatWebActivity> web = Robolectric.buildActivity(FloatWebActivity.class, page).setup();
        web.get().findViewById(R.id.tv_back).performClick();
        // Destroying the page ends it, and only then does loginSuccess arrive.
        web.destroy();
        assertEquals(account, success.username);
        assertTrue(activity.isFinishing());

        success = null;
        open(false);
        activity.findViewById(R.id.tv_one_key).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shown = shadowOf(activity).getNextStartedActivity();
        dialog = Robolectric.buildActivity(LoginDialog.class, shown).setup().get();
        // The other button closes the dialog and logs in at once.
        dialog.findViewById(R.id.dialog_btn_nolonger).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(shown.getStringExtra("username"), success.username);

        // after 不再提示 the next one-key registration logs in without the dialog
        success = null;
        open(false);
        activity.findViewById(R.id.tv_one_key).performClick();
        await(() -> success != null);
        // No dialog was started this time.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordAndAgreementPagesOpenAndGoBack() {
        open(false);
        activity.findViewById(R.id.tv_forget_pwd).performClick();
        // A forgotten password leads to a separate web activity.
        assertEquals(ForgetPwdWebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_agreement).performClick();
        // The agreement opens inside the same screen, with its own title.
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_charge_title)).getText().toString());
        activity.findViewById(R.id.tv_back).performClick();
        // Back returns to the login form without leaving the screen.
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatLoginWhenWeChatIsInstalled() throws Exception {
        // WeChat answers through the app's wxapi activity, then the login screen resumes
        weChatAnswers(askWeChat());
        // The server registered a new account for the WeChat answer, with a nickname equal to its
        // name and an avatar named after it.
        assertTrue(server.passwords.containsKey(success.username));
        assertEquals(success.username, success.nickname);
        assertTrue(success.headurl.endsWith(success.username + ".png"));
        // The screen records that the last login used WeChat.
        assertEquals("weixin", PrefsManager.getInstance(activity).get("LoginType"));
        assertTrue(activity.isFinishing());

        // the next time the screen opens, WeChat login starts by itself, once: coming back
        // without an answer does not send WeChat again
        String account = success.username;
        success = null;
        open(false);
        // No click was made: opening the screen started the WeChat request on its own.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // Pauses and resumes without an answer, as coming back from WeChat empty-handed would.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        weChatAnswers(asked);
        assertEquals(account, success.username);
        // After the answer, no further request is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatAnswerWithoutAnOpenIdIsRefused() throws Exception {
        Intent answer = askWeChat();
        // The answer loses the openId extra that identifies the WeChat user.
        answer.removeExtra("_wx_openId");
        controller.pause();
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        controller.resume();
        await(() -> error != null);
        // The login fails with an error message, and the screen stays open.
        assertEquals("参数错误", error.msg);
        assertNull(success);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedPhoneStateOpensTheAppsSettings() {
        // Built without the phone-state permission, so the login button starts disabled.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertFalse(login.findViewById(R.id.login).isEnabled());
        // Plays the permission dialog's denial for request code 100.
        login.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请同意相关权限", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own package.
        assertEquals("package:" + login.getPackageName(), settings.getDataString());
    }

    /** WeChat installed, the login screen's WeChat button pressed: the request WeChat gets. */
    private Intent askWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's name makes the screen treat WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        open(false);
        activity.findViewById(R.id.btn_wechat).performClick();
        // The request intent is returned so it can be delivered as the answer.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void weChatAnswers(Intent answer) throws InterruptedException {
        // The request targets the app's WXEntryActivity, which is where WeChat's answer comes in.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Paused first, as if the user had switched to WeChat.
        controller.pause();
        // WXEntryActivity handles the answer and finishes at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        controller.resume();
        // The screen acts on the answer after it resumes, and loginSuccess then arrives.
        await(() -> success != null);
    }

    @Test
    public void weChatLoginWithoutWeChat() {
        open(false);
        activity.findViewById(R.id.btn_wechat).performClick();
        // Without WeChat's package, the press only shows a toast.
        assertEquals("请安装微信后再进行授权登录！", ShadowToast.getTextOfLatestToast());
        // No request is started, so nothing goes to WeChat.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
