/*
 * Checks SDK start-up, role data and logout through ValnonorSDKManager against the SDK server.
 * setUp clears the manager's singleton and the service's statics, so each test runs init again
 * from an activity. Results the SDK gets over the network are waited for with a local polling
 * await.
 */
package com.vellevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.mddwwj.domain.ResponseData;
import com.valnonor.util.ApiClient;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.PrefsManager;
import com.vellevo.host.SdkServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** The SDK's init, role data and logout through ValnonorSDKManager against the SDK server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ValnonorSDKManagerTest {
    private SdkServer server;
    private Activity activity;
    private ValnonorSDKManager sdk;

    @Before
    public void setUp() throws Exception {
        server = SdkServer.start();
        // Clearing the singleton makes the getInstance call below run init again.
        Field instance = ValnonorSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // These statics would otherwise carry over from earlier tests.
        ValnonorSDKAppService.isLogin = false;
        ValnonorSDKAppService.loginParams = null;
        ValnonorSDKAppService.servicePhone = null;
        activity = Robolectric.setupActivity(Activity.class);
        sdk = ValnonorSDKManager.getInstance(activity);
    }

    @Test
    public void initFillsDeviceDataMetaDataAndServiceContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Init starts the SDK's service.
        assertEquals(ValnonorSDKAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("com.vellevo", ValnonorSDKAppService.packageName);

        String imei = ValnonorSDKAppService.deviceData.imei;
        // The device id is also saved as JSON under "imeil".
        assertEquals(imei, new JSONObject(PrefsManager.getInstance(activity).get("imeil")).getString("imeil"));
        assertEquals(Build.MODEL, ValnonorSDKAppService.deviceData.model);
        assertEquals("android" + Build.VERSION.RELEASE, ValnonorSDKAppService.deviceData.osVersion);
        assertTrue(ValnonorSDKAppService.deviceData.screenDpi.contains("*"));

        // These ids come from the app's meta-data.
        assertEquals("1001", ValnonorSDKAppService.appId);
        assertEquals("2001", ValnonorSDKAppService.gameId);
        assertEquals("default", ValnonorSDKAppService.agent);
        assertEquals("default", ValnonorSDKAppService.channelId);

        // The service contacts arrive from a network call, so they are awaited.
        await(() -> ValnonorSDKAppService.servicePhone != null);
        assertEquals("4008001234", ValnonorSDKAppService.servicePhone);
        assertEquals("800012345", ValnonorSDKAppService.serviceQq);
        assertEquals(3, ValnonorSDKAppService.serviceLevel);
    }

    @Test
    public void initFromTheApplicationWithoutStoragePermission() throws Exception {
        Field instance = ValnonorSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared so the check below proves this init filled the device data again.
        ValnonorSDKAppService.deviceData = null;
        ValnonorSDKManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(Build.MODEL, ValnonorSDKAppService.deviceData.model);
    }

    @Test
    public void roleDataPostedWhenLoggedInElseAskedToLogIn() throws Exception {
        // Without a login, the role is not sent and a toast asks the user to log in.
        sdk.setRoleDate(activity, "r1", "勇者", "10", "s1", "一区", null);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        String name = logIn();
        // Nothing is recorded for the new account before the call.
        assertNull(server.roles.get(name));
        sdk.setRoleDate(activity, "r1", "勇者", "10", "s1", "一区", new JSONObject().put("vip", 2));
        await(() -> server.roles.get(name) != null);
        JSONObject role = server.roles.get(name);
        assertEquals("勇者", role.getString("d"));
        assertEquals("一区", role.getString("x"));
        assertEquals("1001", role.getString("z"));
        // The extra object is sent as its JSON text.
        assertEquals("{\"vip\":2}", role.getString("h"));
    }

    @Test
    public void recycleSavesLogoutTimePostsLogoutAndClearsLogin() throws Exception {
        // Without a login, the saved logout record has an empty username.
        sdk.recycle();
        assertEquals("", new JSONObject(PrefsManager.getInstance(activity).get("logout_time")).getString("username"));

        String name = logIn();
        int before = server.logouts.size();
        sdk.recycle();

        JSONObject saved = new JSONObject(PrefsManager.getInstance(activity).get("logout_time"));
        assertEquals(name, saved.getString("username"));
        // The time has the form yyyy-MM-dd HH:mm:ss.
        assertTrue(saved.getString("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        await(() -> server.logouts.size() > before);
        assertEquals(name, server.logouts.get(before).getString("z"));
        // The login flag is cleared through the main looper, so the check idles it on each try.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !ValnonorSDKAppService.isLogin;
        });
        // Recycling also stops the service.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    /** Registers an account on the stand-in and keeps its login as the login page does. */
    private String logIn() throws Exception {
        String name = "p" + System.nanoTime();
        ApiClient api = ApiClient.getInstance(activity);
        api.register(new JSONObject().put("z", name).put("b", "pw").toString());
        ResponseData data = api.login(new JSONObject().put("z", name).put("b", "pw").toString());
        ValnonorSDKAppService.loginParams = new RequestParams();
        // The login page keeps the response's username and sign, and the SDK's calls use them.
        ValnonorSDKAppService.loginParams.userId = data.username;
        ValnonorSDKAppService.token = data.sign;
        ValnonorSDKAppService.isLogin = true;
        return name;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 tries, 25 ms apart, about 5 s in all. Unlike the screen tests' await, it does
        // not run the looper.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }
}
