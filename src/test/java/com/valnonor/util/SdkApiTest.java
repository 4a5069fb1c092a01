package com.valnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavelor.mddwwj.domain.ChannelMessage;
import com.quavelor.mddwwj.domain.ResponseData;
import com.vellevo.ValnonorSDKAppService;
import com.vellevo.host.SdkServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rules the SDK jobs rest on: ApiClient's encoded request and parsed answer, and the encoded prefs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SdkApiTest {

    @Test
    public void apiClientRegistersAndLogsInThroughTheServer() throws Exception {
        SdkServer.start();
        ApiClient api = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        String name = "u" + System.nanoTime();

        ResponseData reg = api.register(new JSONObject().put("z", name).put("b", "secret").toString());
        assertEquals(1, reg.code);
        assertEquals(name, reg.username);

        ResponseData login = api.login(new JSONObject().put("z", name).put("b", "secret").toString());
        assertEquals(1, login.code);
        assertEquals(name, login.username);
        assertEquals(32, login.sign.length());
        assertTrue(login.loginTime > 0);

        ResponseData wrong = api.login(new JSONObject().put("z", name).put("b", "nope").toString());
        assertEquals(0, wrong.code);
        assertEquals("账号或密码错误", wrong.message);
    }

    @Test
    public void prefsRoundTripStoresEncodedKeysAndValues() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.put("logout_time", "{\"username\":\"张三\"}");
        assertEquals("{\"username\":\"张三\"}", PrefsManager.getInstance(app).get("logout_time"));
        assertFalse(app.getSharedPreferences("data", 0).getAll().containsKey("logout_time"));

        prefs.remove("logout_time");
        assertEquals("", prefs.get("logout_time"));
    }

    @Test
    public void sdkServiceLoadsPayWaysIntoTheChargeChannels() throws Exception {
        SdkServer.start();
        ValnonorSDKAppService.gameId = "2001";
        ValnonorSDKAppService.channels = null;
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).remove("sfpayway");
        Robolectric.buildService(ValnonorSDKAppService.class).create().startCommand(0, 1);

        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && prefs.get("sfpayway").isEmpty(); i++) {
            Thread.sleep(50);
        }
        List channels = ValnonorSDKAppService.channels;
        assertEquals(6, channels.size());
        assertEquals(2, ((ChannelMessage) channels.get(0)).channelId);
        assertEquals("10000001", new JSONObject(prefs.get("sfpayway")).getString("SHENGDEFAULT_PARTNER"));
    }
}
