/*
 * Robolectric tests drive the home page and the game activity against a GameServer started once,
 * before any test class code runs. Each test first logs in a new user and ends by draining pending
 * main-looper work. The wait, open, row and text helpers come from UserScreensTest. The game
 * helper opens GameActivity by intent and waits until its machine and the user's coins have
 * loaded. Tests that change server.data for one case put the data back in a finally block.
 */
package com.valnonor.sdk.ui;

import static com.valnonor.sdk.ui.UserScreensTest.await;
import static com.valnonor.sdk.ui.UserScreensTest.idle;
import static com.valnonor.sdk.ui.UserScreensTest.next;
import static com.valnonor.sdk.ui.UserScreensTest.open;
import static com.valnonor.sdk.ui.UserScreensTest.row;
import static com.valnonor.sdk.ui.UserScreensTest.text;
import static com.valnonor.sdk.ui.UserScreensTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.valnonor.view.ClawerListDialog;
import com.vellevo.R;
import com.vellevo.host.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The older home page and game screen, started by intent, against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @BeforeClass
    public static void startServer() {
        // before the app is made, so NetApi reads the stand-in's address
        GameServer.start();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so BasicApp.userinfo is set by the time the coin test looks the
        // user up by id.
        UserScreensTest.logInNewUser();
    }

    @After
    public void settle() {
        // Drains work the last test left pending so it does not run into the next test.
        idle();
    }

    private static GameActivity game(String clawerId) throws InterruptedException {
        // The type id extra is always "1"; only the machine id varies between callers.
        Intent intent = new Intent().putExtra(GameActivity.CLAWER_ID, clawerId).putExtra(GameActivity.ClAWER_TYPE_ID, "1");
        GameActivity game = open(GameActivity.class, intent);
        // A machine whose data never loads, or a user with zero coins, keeps this condition false.
        await(() -> game.clawer != null && game.userCoin > 0);
        return game;
    }

    /** The rows of the winners list, scrolled into view as a user does to read it. */
    private static int winners(GameActivity game) {
        // The winners list sits inside the second row of the game's recycler, so that row has to
        // be bound before the list can be counted.
        return ((ListView) row(game.recycleView, 1).findViewById(R.id.sucess_list)).getAdapter().getCount();
    }

    @Test
    public void homePageShowsTheGridItsNextPageAndOpensATypesMachines() throws Exception {
        HomePageActivity home = open(HomePageActivity.class, null);
        // The first page holds 20 types.
        await(() -> home.dollTypeList.size() == 20);
        View tile = row(home.recycleView, 1);
        assertEquals("小熊维尼", text(tile, R.id.home_nam));
        assertEquals("15娃娃币/次", text(tile, R.id.tv_price));
        assertEquals("空闲中", text(tile, R.id.tv_state));

        // Scrolling to the last row and then flinging asks for the next page. A total of 25 means
        // that page added 5 types, the first of which has id 21.
        home.recycleView.scrollToPosition(20);
        idle();
        home.recycleView.fling(0, 8000);
        await(() -> home.dollTypeList.size() == 25);
        assertEquals(21, (int) home.dollTypeList.get(20).getId());
        // A refresh drops the extra page and reloads only the first 20.
        home.tvRefreshList.performClick();
        await(() -> home.dollTypeList.size() == 20);

        // Tapping the first type tile starts the machine list for that type, passing its id 1 as
        // "dtid".
        row(home.recycleView, 1).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent machines = next(home);
        assertEquals(ClawerListActivity.class.getName(), machines.getComponent().getClassName());
        assertEquals(1, machines.getIntExtra("dtid", 0));
        home.tvUserWw.performClick();
        assertEquals(UserCenterActivity.class.getName(), next(home).getComponent().getClassName());

        // a refresh whose first page fails leaves no row of the old list behind
        GameServer server = GameServer.start();
        // Removing the types makes the first-page request of the next refresh fail. The finally
        // block restores them so later tests still see data.
        JsonElement types = server.data.remove("dollTypes");
        try {
            idle();
            home.tvRefreshList.performClick();
            await(() -> !home.refreshView.isRefreshing());
            idle();
            // A single item is left and position 1 has no holder, so none of the 20 old type rows
            // survives the failed refresh.
            assertEquals(1, home.recycleView.getAdapter().getItemCount());
            assertEquals(null, home.recycleView.findViewHolderForAdapterPosition(1));
        } finally {
            server.data.add("dollTypes", types);
        }
    }

    @Test
    public void twoRoundsArePlayedEachToItsResult() throws Exception {
        // coins for two rounds: the second starts with exactly its price
        for (JsonElement user : GameServer.start().data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == BasicApp.userinfo.getId()) {
                user.getAsJsonObject().addProperty("coin", 30);
            }
        }
        GameActivity game = game("1");
        View panel = row(game.recycleView, 0);
        assertEquals("15币/次", text(panel, R.id.tv_price));
        assertTrue(panel.findViewById(R.id.startGame).isEnabled());
        await(() -> winners(game) > 0);
        // The winner count before play, so the two new wins can be checked at the end.
        int before = winners(game);

        for (int round = 1; round <= 2; round++) {
            // Round 1 expects 30 coins and round 2 expects 15.
            long coins = 30 - 15 * (round - 1);
            await(() -> game.userCoin == coins);
            // Clears earlier toasts so that toast() reads this round's result.
            ShadowToast.reset();
            assertTrue(row(game.recycleView, 0).findViewById(R.id.startGame).isEnabled());
            row(game.recycleView, 0).findViewById(R.id.startGame).performClick();
            await(() -> game.gameIsStart);
            panel = row(game.recycleView, 0);
            // each round counts down from its own start
            assertEquals("30", text(panel, R.id.game_time));
            assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_game_control).getVisibility());
            assertEquals(View.GONE, panel.findViewById(R.id.ll_normal_state).getVisibility());
            panel.findViewById(R.id.catch_doll).performClick();
            await(() -> !game.gameIsStart);
            assertEquals("恭喜你，抓到娃娃", toast());
            // the player looks at the result a while before the next round
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // Both rounds have spent their 15 coins, and each win has added one row to the winners
        // list.
        await(() -> game.userCoin == 0);
        await(() -> winners(game) == before + 2);
    }

    @Test
    public void theMachineDialogSwitchesToTheTypesMachines() throws Exception {
        // Machine "2" is already in play, so its start button is disabled and the change-machine
        // button is shown.
        GameActivity game = game("2");
        View panel = row(game.recycleView, 0);
        assertEquals("游戏中", text(panel, R.id.tv_clawer_state));
        assertFalse(panel.findViewById(R.id.startGame).isEnabled());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.change_clawer).getVisibility());
        panel.findViewById(R.id.change_clawer).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ClawerListDialog);

        ClawerListDialog dialog = (ClawerListDialog) ShadowDialog.getLatestDialog();
        RecyclerView machines = dialog.findViewById(R.id.recycleView);
        // The dialog lists the two machines of the same type: an idle one first and an in-play one
        // second.
        assertEquals(2, machines.getAdapter().getItemCount());
        assertEquals("空闲", text(row(machines, 0), R.id.tv_state));
        assertEquals("游戏中", text(row(machines, 1), R.id.tv_state));
        // Picking a machine closes the dialog, finishes the game and opens the machine list for
        // type 1.
        row(machines, 0).findViewById(R.id.im_dolltype_img).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
        Intent list = next(game);
        assertEquals(ClawerListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("dtid", 0));
    }
}
