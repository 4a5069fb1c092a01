/*
 * Robolectric tests that drive the app from its start, through the SDK login page, to
 * MainActivity. They run against a GameServer started once for the class and, in one test, an
 * SdkServer. The helpers share one pattern: await alternately advances the main looper's clock and
 * sleeps, so replies from the servers' threads arrive and their callbacks run, and it fails after
 * about 30 seconds. login() signs a new user in through UserService, sets BasicApp.userinfo and
 * returns that user's JSON record from the server's data, which tests then read and change in
 * place; home() builds MainActivity and waits for its tabs. Each test makes its user name unique
 * with System.nanoTime, so server records and stored logins never clash between tests.
 */
package com.quavelor.mddwwj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelor.mddwwj.db.UserLoginDao;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.entity.WxLoginUserInfo;
import com.quavelor.mddwwj.home.ui.MainActivity;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.user.UserService;
import com.valnonor.sdk.ui.LoginActivity;
import com.valnonor.sdk.ui.UserLoginActivity;
import com.vellevo.R;
import com.vellevo.host.GameServer;
import com.vellevo.host.SdkServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** App start, login and the home screen, through the app as the manifest joins it, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Shared by every test; its data object holds the users, results and settings that the
     * assertions compare against.
     */
    private static GameServer server;
    private BasicApp app;

    @BeforeClass
    public static void servers() {
        // before the app is made, so NetApi reads the stand-in's address
        server = GameServer.start();
    }

    @Before
    public void setUp() {
        // There is no @Config here, so Robolectric builds the application class the manifest
        // names, and the cast fails if that is not BasicApp.
        app = (BasicApp) RuntimeEnvironment.getApplication();
        // With these granted, the login button starts enabled, which the first test checks;
        // LoginActivityTest opens the same screen without READ_PHONE_STATE and finds the button
        // disabled.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 1500 rounds of 20 ms, about 30 seconds, and returns as soon as the condition
     * holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            // the app's clock runs along with the servers'
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // idleFor only moves the looper's fake clock; the real sleep gives the network and
            // server threads time to answer.
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition met on the last round passes and a
        // timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Logs in to the game server as the login screen does, and returns the user's server record. */
    static JsonObject login(String name) throws InterruptedException {
        // The callback may run on another thread, so the user is handed over through an atomic
        // reference.
        AtomicReference<Userinfo> user = new AtomicReference<>();
        // setupActivity supplies the live UserLoginActivity that UserService is built with.
        new UserService(Robolectric.setupActivity(UserLoginActivity.class)).Login(name, "1", "sign", name, "", "1", (userinfo, code) -> user.set(userinfo));
        await(() -> user.get() != null);
        // Set by hand because the login screen, which would set it, is skipped here.
        BasicApp.userinfo = user.get();
        // Matches on username; the element returned is the object inside the server's data, not a
        // copy, so changes made to it alter the server's answers and reads of it see the server's
        // updates.
        for (JsonElement u : GameServer.start().data.getAsJsonArray("users")) {
            if (name.equals(u.getAsJsonObject().get("username").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        // Reached only when the server holds no record for the name.
        throw new AssertionError(name);
    }

    private MainActivity home() throws InterruptedException {
        // setup() runs the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Callers look at the screen only once at least one tab exists.
        await(() -> tabs.getTabCount() > 0);
        return main;
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        // Null while the dialog is not shown or after it is dismissed, which the reward tests use
        // to check that a dialog is absent.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void appStartBuildsTheGraphAndShowsTheLoginButton() {
        // The application Robolectric built is the same object BasicApp hands out as its instance.
        assertSame(app, BasicApp.getInstance());
        // A non-null injector shows that the dependency graph was built at start.
        assertNotNull(app.activityInjector());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Shown and enabled because setUp granted the phone-state permission.
        assertTrue(login.findViewById(R.id.login).isShown());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void loginGoesThroughTheSdkAndTheGameServerToTheHomeScreen() throws Exception {
        SdkServer sdk = SdkServer.start();
        String name = "home" + System.nanoTime();
        // Until the flow below logs in with it, the account exists only on the SDK server, with
        // this password.
        sdk.passwords.put(name, "secret");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        // a refused game-server login leaves the screen ready for the next one
        login.login(new WxLoginUserInfo(null, 1L, name, name, "", "1"));
        // await is needed because the toast appears only after the server's answer.
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));

        login.findViewById(R.id.login).performClick();
        // The click's result is read from the application, where Robolectric records started
        // activities.
        Intent sdkLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), sdkLogin.getComponent().getClassName());
        // The SDK page is built from that intent, so it gets the extras the login screen put in
        // it.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, sdkLogin).setup().get();
        ((EditText) page.findViewById(R.id.et_account)).setText(name);
        ((EditText) page.findViewById(R.id.et_password)).setText("secret");
        page.findViewById(R.id.btn_login).performClick();

        // The login screen finishes once both the SDK and the game server accept the user.
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(name, BasicApp.userinfo.getName());
        // The user is also stored, so a later start can read it back through getUserinfo4Sp.
        assertEquals(name, UserService.getUserinfo4Sp(app).getName());
        // Removes the stored login so later tests do not find this account.
        UserLoginDao.getInstance(app).deleteUser(name);
    }

    @Test
    public void homeShowsTabsAroundTheServersBannerAndPagedDollGrid() throws Exception {
        login("grid" + System.nanoTime());
        MainActivity main = home();

        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Expected titles, in the order the tabs must appear.
        String[] titles = {"全部", "热门", "新品", "积分", "排行榜"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter is set only when the server's
        // banners arrive; the server sends 3 of them.
        await(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("新人送币", ((TextView) main.findViewById(R.id.title)).getText().toString());
        View bar = main.findViewById(R.id.applayout);
        // Clicking collsape collapses the app bar; a second of looper time lets the animation end,
        // after which the bar's top sits above the screen.
        main.findViewById(R.id.collsape).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getTop() < 0);

        // 25 dolls: a full first page, then a short one that ends the paging
        RecyclerView grid = main.findViewById(R.id.doll_list);
        // The count is the dolls plus one closing row: 21 is a first page of 20 dolls and the
        // footer, and the later 26 is all 25 dolls and the footer.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 21);
        // The grid's parent is the SwipeRefreshLayout that pull drives.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid.getParent();
        pull(refresh);
        // After a refresh the count is 21 again, not 41, so a refresh replaces the first page
        // rather than adding to it.
        await(() -> !refresh.isRefreshing() && grid.getAdapter().getItemCount() == 21);

        // Scrolling far past the end reaches the last row, which asks for the next page.
        grid.scrollBy(0, 100000);
        await(() -> grid.getAdapter().getItemCount() == 26);
        grid.scrollToPosition(25);
        // Position 25 is the footer after the 25 dolls; nomoreText shows there once the short page
        // has ended the paging.
        await(() -> grid.findViewById(R.id.nomoreText) != null && grid.findViewById(R.id.nomoreText).isShown());
        // Scrolls again after the last page; idling, sleeping 300 ms and idling once more lets any
        // further request land, and the count must still be 26.
        grid.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26, grid.getAdapter().getItemCount());

        // a tile opens the machines of its doll type
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first tile's click starts a machine list that carries the tile's doll type.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        // getIntExtra returns -1 only when the dtid extra is missing.
        assertEquals(1, list.getIntExtra("dtid", -1));
    }

    /** What the swipe gesture calls at its end. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener, the listener a real swipe calls, by
        // reflection; this breaks if the support library renames that field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as the gesture does, so a test can wait for it to turn false
        // when the reload ends.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void rankTabShowsTheUserThenTheServersRanks() throws Exception {
        login("rank" + System.nanoTime());
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The last tab is the rank tab, per the title list in the grid test.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rank = null;
        // The pager keeps neighbouring pages alive, so several fragments may have a RecyclerView
        // root; the one whose menu is visible is taken as the current page.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() instanceof RecyclerView && f.isMenuVisible()) {
                rank = (RecyclerView) f.getView();
            }
        }
        // Copied into an effectively final local so the lambda below can use it.
        RecyclerView list = rank;
        assertNotNull(list);
        // A user with several results counts once, so winners holds distinct user ids.
        Set<Integer> winners = new HashSet<>();
        for (JsonElement r : server.data.getAsJsonArray("results")) {
            winners.add(r.getAsJsonObject().get("userId").getAsInt());
        }
        // The server ranks at most rankSize users: with 8 distinct winners and a rankSize of 5,
        // five ranks are expected.
        int ranked = Math.min(winners.size(), server.data.getAsJsonObject("settings").get("rankSize").getAsInt());
        // Two rows come before the ranks, with the user's own row at position 0, so the count is 2
        // plus the ranks; with five ranks that is 7.
        await(() -> list.getAdapter().getItemCount() == 2 + ranked);
        View self = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(BasicApp.userinfo.getName(), ((TextView) self.findViewById(R.id.rankName)).getText().toString());
        // A fresh user has no results, so the user's own row shows place 0.
        assertEquals("我的排名: 0位", ((TextView) self.findViewById(R.id.rankOrder)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(2).itemView;
        // The first ranked row, at position 2, shows the order image.
        assertEquals(View.VISIBLE, first.findViewById(R.id.orderImg).getVisibility());
    }

    @Test
    public void rewardDialogsShowForUnclaimedCardsAndClaimTheirCoins() throws Exception {
        JsonObject user = login("reward" + System.nanoTime());
        // Coins before the claim, read from the same record the server updates.
        int coins = user.get("coin").getAsInt();
        MainActivity main = home();
        // A new user has an unclaimed week card and an unclaimed month card, so both dialogs
        // appear.
        await(() -> dialog(main, "reward-week") != null && dialog(main, "reward-month") != null);

        View week = dialog(main, "reward-week").getView();
        assertEquals("周卡奖励", ((TextView) week.findViewById(R.id.rewardTitle)).getText().toString());
        // The week card pays 10 coins a day, which the coin check below adds.
        assertEquals("每天10币", ((TextView) week.findViewById(R.id.rewardCoins)).getText().toString());
        week.findViewById(R.id.confirm).performClick();
        await(() -> "周卡奖励领取成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> dialog(main, "reward-week") == null);
        // The server credits the record in place, so the coins are the earlier count plus 10.
        assertEquals(coins + 10, user.get("coin").getAsInt());

        // claimed today: only the month card comes back
        MainActivity again = home();
        // A new MainActivity asks the server again, and today's claim keeps the week dialog away.
        await(() -> dialog(again, "reward-month") != null);
        assertNull(dialog(again, "reward-week"));
    }

    @Test
    public void noRewardDialogForAClaimedCardOrOneWithoutDaysLeft() throws Exception {
        JsonObject user = login("noreward" + System.nanoTime());
        // Marks the week card as claimed today, in the yyyy-MM-dd form the record uses.
        user.getAsJsonObject("weekCard").addProperty("receivedDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // A month card with no days left.
        user.getAsJsonObject("monthCard").addProperty("remainDays", 0);
        MainActivity main = home();
        // Absence cannot be waited for, so the test gives the server half a second and then drains
        // the looper before it checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(main, "reward-week"));
        assertNull(dialog(main, "reward-month"));
    }

    @Test
    public void catchNoticesShowOverTheScreen() throws Exception {
        String name = "notice" + System.nanoTime();
        login(name);
        // the newest catch, on 1号机 that always catches, is the one shown
        long round = NetApi.getApiService().startGame(Collections.singletonMap("clawer_id", 1L)).execute().body().getClaw_record_id();
        NetApi.getApiService().catchDoll(Collections.singletonMap("claw_record_id", round)).execute();
        MainActivity main = home();
        // Notices are added as windows rather than into the activity's views, so the window
        // manager's shadow lists them.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        await(() -> {
            for (View v : windows.getViews()) {
                TextView text = v.findViewById(R.id.view);
                // Matches the notice text, which begins with the user's name.
                if (text != null && text.isShown() && text.getText().toString().equals(name + " 抓中了 小熊维尼")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        login("back" + System.nanoTime());
        MainActivity main = home();
        // The first press only shows the toast and leaves the screen open.
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2.1 seconds passes the two-second window, so the next press counts as a first press
        // again.
        Thread.sleep(2100);
        // Reset so that the toast read next must come from the new press.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press within the window finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    private static void back(MainActivity main) {
        // Both halves of the key press are sent, since the activity may act on either one.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
