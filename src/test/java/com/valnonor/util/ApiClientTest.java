/*
 * Checks the SDK's HTTP client against the SDK server: a pay order keeps its callback URL, a
 * failed request does not hold up the next call, and logging in never writes the password or the
 * returned sign to the log. Each test starts the server and takes the client from getInstance.
 */
package com.valnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quavelor.mddwwj.domain.ResponseData;
import com.vellevo.host.SdkServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's HTTP client against the SDK server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkServer server;
    private ApiClient api;

    @Before
    public void setUp() {
        // The returned server is kept so tests can read the orders it recorded.
        server = SdkServer.start();
        api = ApiClient.getInstance(app);
    }

    @Test
    public void xqtPayOrderCarriesItsCallbackUrl() {
        // The nanoTime suffix gives each run its own order id.
        ResponseData order = api.xqtPay("xqt", 6, 1, "u1", "r1", "s1", "default", "o" + System.nanoTime(),
                "imei", "1.0", "com.vellevo", "60金币", "金币", "http://game.example/notify", "a1");
        assertEquals(1, order.code);
        // The newest recorded order is the one just placed.
        assertEquals("http://game.example/notify", server.orders.get(server.orders.size() - 1).optString("fcallbackurl"));
    }

    @Test
    public void aFailedRequestLeavesTheNextOneItsConnection() throws Exception {
        // A path the server does not serve gives null.
        assertNull(api.postRequest("http://api.gamesdk.example/Sdkapi/none", "{}"));
        AtomicReference<ResponseData> discount = new AtomicReference<>();
        // Runs on a daemon thread joined for up to 20 s, so a call stuck behind the failed request
        // fails the test instead of hanging it.
        Thread next = new Thread(() -> discount.set(api.getDiscount()));
        next.setDaemon(true);
        next.start();
        next.join(20000);
        assertNotNull(discount.get());
    }

    @Test
    public void loginIsNotLoggedWithItsPasswordOrSign() throws Exception {
        String name = "p" + System.nanoTime();
        // Registers first, so the login below succeeds.
        api.register(new JSONObject().put("z", name).put("b", "pw" + name).toString());
        ResponseData login = api.login(new JSONObject().put("z", name).put("b", "pw" + name).toString());
        assertEquals(1, login.code);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every log message is checked for both the password and the sign.
            assertFalse(item.msg, item.msg.contains("pw" + name) || item.msg.contains(login.sign));
        }
    }
}
