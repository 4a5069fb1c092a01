/*
 * Tests the game server's data layer against a GameServer started once for the class: NetApi's
 * service, the LiveData adapter that wraps replies in ApiResponse, and the callback services. Most
 * tests log in first, because requests without the session cookie get 401. Failures are injected
 * through server.failures, a map from path to HTTP status, and cleared in a finally block so later
 * tests get normal answers. await and runUntil drain the main looper in a loop, because callbacks
 * and LiveData values are delivered there.
 */
package com.quavelor.mddwwj.net;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.quavelor.mddwwj.bill.BillService;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.vo.RewardFetchResp;
import com.quavelor.mddwwj.net.entity.StartGameResponse;
import com.quavelor.mddwwj.net.entity.UserCoin;
import com.quavelor.mddwwj.net.game.GameServcie;
import com.quavelor.mddwwj.net.prize.PrizeService;
import com.quavelor.mddwwj.net.user.UserService;
import com.vellevo.host.GameServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The game server's data layer against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    private static GameServer server;
    private NetApiService api;

    @BeforeClass
    public static void startServer() {
        // before the app is made, so NetApi reads the stand-in's address
        server = GameServer.start();
    }

    @Before
    public void setUp() {
        // Every test gets the service from NetApi; the cookie test changes only NetApi's cookies,
        // not the service.
        api = NetApi.getApiService();
    }

    private void login(String username) throws Exception {
        // Posts the login form directly rather than through UserService; errcode 0 means accepted,
        // and the reply's cookie becomes the session for later calls.
        Map<String, String> request = new HashMap<>();
        request.put("username", username);
        request.put("sign", "s");
        request.put("logintime", "0");
        assertEquals(0, api.login(request).execute().body().getErrcode());
    }

    /** Runs the main looper until the LiveData holds a value that passes. */
    private static <T> T await(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        // observeForever needs no lifecycle owner; the observer is removed on success so it does
        // not outlive the call.
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        data.observeForever(observer);
        long end = System.currentTimeMillis() + 10000;
        // A null value counts as not yet delivered; after 10 seconds the loop gives up with fail,
        // naming the last value seen.
        while (last.get() == null || !done.test(last.get())) {
            if (System.currentTimeMillis() > end) {
                fail("no value: " + last.get());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(observer);
        return last.get();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Unlike await, it never fails: it stops when the condition holds or after 10 seconds, and
        // callers assert afterwards, so it also serves as a plain wait.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loginKeepsTheSessionCookieAcrossARestart() throws Exception {
        // With the in-memory cookies cleared, no session goes with the request, and the server
        // answers 401.
        NetApi.cookies = null;
        assertEquals(401, api.getUserCoin().execute().body().getErrcode());
        AtomicReference<Userinfo> user = new AtomicReference<>();
        // A null context is enough for this call.
        new UserService(null).Login("cookie-user", "0", "s", "饼干", "", "1", (userinfo, errcode) -> user.set(userinfo));
        runUntil(() -> user.get() != null);
        assertEquals("饼干", user.get().getName());
        // UserService keeps the cookie it received, named SESSION.
        assertEquals("SESSION", UserService.getCookies().get(0).name());

        // Clears the in-memory cookies again, as a restart would, yet the next call succeeds
        // because the cookie comes back from what UserService stored.
        NetApi.cookies = null;
        UserCoin coin = api.getUserCoin().execute().body();
        assertEquals(0, coin.getErrcode());
        // 100 is a new user's coin count on this server.
        assertEquals(100, coin.getCoin());
    }

    @Test
    public void liveDataAdapterDeliversSuccessAndFailure() throws Exception {
        login("adapter-user");
        // The predicate accepts the first value delivered.
        ApiResponse<UserCoin> success = await(api.getUserCoin2(), r -> true);
        assertTrue(success.isSuccessful());
        assertEquals(100, success.body.getCoin());

        // An unknown action gets a 404, which the adapter turns into a failed response with no
        // body and an error message.
        ApiResponse<RewardFetchResp> missing = await(api.fetchReward("noSuchAction"), r -> true);
        assertFalse(missing.isSuccessful());
        assertEquals(404, missing.code);
        assertNull(missing.body);
        assertNotNull(missing.errorMessage);
    }

    @Test
    public void startWithoutEnoughCoinsIsRefused() throws Exception {
        // player2 has too few coins for machine 4; the service answers with errcode 2004 and -1 as
        // the round id.
        login("player2");
        AtomicReference<StartGameResponse> answer = new AtomicReference<>();
        new GameServcie().startGame(4L, (response, success) -> answer.set(response));
        runUntil(() -> answer.get() != null);
        assertEquals(2004, answer.get().getErrcode());
        assertEquals(-1, answer.get().getClaw_record_id());
    }

    @Test
    public void anHttpErrorTakesTheServicesFailurePath() throws Exception {
        String[] paths = {"/prizes/convertCoins", "/prizes/sendPrizes", "/prizes/getInvoiceByPrizeId",
                "/prizes/getExpressInfoByInvoiceId", "/users/useInvitationCode", "/coins/getCoinRecords"};
        for (String path : paths) {
            // Every listed path answers 500 until the finally block clears the map.
            server.failures.put(path, 500);
        }
        try {
            Map<String, Object> answers = new HashMap<>();
            PrizeService prizes = new PrizeService(null);
            // Each service's callback stores its answer under its own key, so the map's size
            // counts the answers.
            prizes.convertCoin(new Integer[]{1}, result -> answers.put("convert", result));
            prizes.sendPrize(new Integer[]{1}, 1, result -> answers.put("send", result));
            prizes.getInvoiceByPrizeId(1, invoice -> answers.put("invoice", invoice));
            prizes.getExpressInfo(1, express -> answers.put("express", express));
            new UserService(null).invitationCode("A10001", coin -> answers.put("invitation", coin));
            new BillService().getCoinRecords(1, (records, success) -> answers.put("bill", success));
            // Waits for all six answers; the map equality below then checks each one.
            runUntil(() -> answers.size() == paths.length);

            Map<String, Object> failed = new HashMap<>();
            // On failure the prize calls pass null, the invitation passes 0 coins, and the bill
            // passes false for success.
            failed.put("convert", null);
            failed.put("send", null);
            failed.put("invoice", null);
            failed.put("express", null);
            failed.put("invitation", 0);
            failed.put("bill", false);
            assertEquals(failed, answers);
        } finally {
            server.failures.clear();
        }
    }

    @Test
    public void anHttpErrorIsPassedOverWhereAServiceReportsNoFailure() throws Exception {
        // These services do not call back when the server answers with an HTTP error.
        String[] paths = {"/users/getPoint", "/users/getPointRecords", "/users/getClawRecords", "/coins/getPayItems"};
        for (String path : paths) {
            server.failures.put(path, 500);
        }
        try {
            List<Object> answers = new ArrayList<>();
            UserService users = new UserService(null);
            users.getMyPoint(answers::add);
            users.getMyPointRecords(0, answers::add);
            users.getClawRecords(0, answers::add);
            new BillService().getPayItems(answers::add);
            // No answer should arrive, so there is no event to wait for, and the test drains the
            // looper for a fixed two seconds instead.
            long end = System.currentTimeMillis() + 2000;
            runUntil(() -> System.currentTimeMillis() > end);
            // None of the four callbacks ran.
            assertEquals(Collections.emptyList(), answers);
        } finally {
            server.failures.clear();
        }
    }
}
