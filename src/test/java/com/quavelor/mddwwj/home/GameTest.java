/*
 * Tests the machine list and the game screen against a GameServer started once for the class. The
 * tests edit its JSON data in place and inspect the request paths it records. Each test logs in a
 * fresh user through HomeTest.login under a unique name, builds screens with Robolectric, and
 * waits for server answers with HomeTest.await. Edits to shared server rows are undone, in finally
 * blocks or at the end of the test, because later tests read the same data. Listing, opening a
 * machine, winning, losing, holding a move button, refused starts and friendly times are each
 * covered.
 */
package com.quavelor.mddwwj.home;

import static com.quavelor.mddwwj.home.HomeTest.await;
import static com.quavelor.mddwwj.home.HomeTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelor.mddwwj.eventbus.ShareSuccessEventBus;
import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.mddwwj.home.ui.GameActivity;
import com.quavelor.mddwwj.home.ui.game.DollDetailFragment;
import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment;
import com.quavelor.mddwwj.home.utils.BindingAdapters;
import com.quavelor.mddwwj.loader.MusicLoader;
import com.valnonor.sdk.ui.ShareActivity;
import com.valnonor.sdk.ui.SubStituteMoneyActivity;
import com.vellevo.R;
import com.vellevo.host.GameServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The machine list and the game screen against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Shared by every test; requests() and the clawers edits lock on it.
     */
    private static GameServer server;
    private GameActivity game;
    /**
     * Kept so a test can drive the game screen through pause, stop and restart.
     */
    private ActivityController<GameActivity> gameScreen;

    @BeforeClass
    public static void servers() {
        server = GameServer.start();
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the emulated device plays any sound it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Finds the row with the given id in one of the server's JSON arrays. The returned object is
     * the live row, so editing it changes what the server sends back. An absent id fails the test
     * with the list name and id.
     */
    private static JsonObject row(String list, int id) {
        for (JsonElement e : server.data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(list + id);
    }

    /**
     * Copies the request log under the server's lock, so callers can iterate the copy while the
     * server keeps recording.
     */
    private static List<String> requests() {
        synchronized (server) {
            return new ArrayList<>(server.requests);
        }
    }

    /** Opens a machine from the list of its doll type, as a tile of the home screen does. */
    private GameActivity open(int dollTypeId, int clawerId) throws Exception {
        // dtid selects the doll type whose machines the list shows.
        Intent boot = new Intent(RuntimeEnvironment.getApplication(), ClawerListActivity.class).putExtra("dtid", dollTypeId);
        ClawerListActivity list = Robolectric.buildActivity(ClawerListActivity.class, boot).setup().get();
        RecyclerView rows = list.findViewById(R.id.datalist);
        // Waits until the adapter has items and the RecyclerView has laid-out children, because
        // getChildAt returns only laid-out views.
        await(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        int position = 0;
        // Scans rows for a name starting with the machine number and 号机, for example 7号机 for
        // clawerId 7. A machine that is not among the laid-out children makes the scan fail with
        // an exception.
        while (!((TextView) rows.getChildAt(position).findViewById(R.id.clawerName)).getText().toString().startsWith(clawerId + "号机")) {
            position++;
        }
        rows.getChildAt(position).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        // The row click must start GameActivity with the chosen machine's id as a long extra.
        assertEquals(clawerId, start.getLongExtra("clawerId", -1));
        gameScreen = Robolectric.buildActivity(GameActivity.class, start).setup();
        game = gameScreen.get();
        View begin = game.findViewById(R.id.beginGame);
        // Returns only once the begin button is enabled, which the tests treat as the screen being
        // ready.
        await(begin::isEnabled);
        return game;
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Looks up game dialogs by tag in the fragment manager that holds the play fragment.
     */
    private DialogFragment dialog(String tag) {
        Fragment play = game.getSupportFragmentManager().findFragmentById(R.id.gamePlayFragment);
        return (DialogFragment) play.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Sends a touch at (10, 10) with equal down and event times, then idles the main looper so its
     * handlers run before the next step.
     */
    private void touch(int id, int action) {
        long now = SystemClock.uptimeMillis();
        game.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a round, then waits for the control buttons and the charged balance. With 100 coins
     * and a 15-coin price, for example, the caller passes 余额85币.
     */
    private void startRound(String balanceAfter) throws Exception {
        game.findViewById(R.id.beginGame).performClick();
        await(() -> game.findViewById(R.id.oprBtns).getVisibility() == View.VISIBLE);
        await(() -> text(R.id.coinTotal).equals(balanceAfter));
        assertTrue(game.findViewById(R.id.btnCatch).isEnabled());
    }

    @Test
    public void machineListShowsTheDollsMachinesAndOpensTheGame() throws Exception {
        login("list" + System.nanoTime());
        ClawerListActivity list = Robolectric.buildActivity(ClawerListActivity.class,
                new Intent().putExtra("dtid", 1)).setup().get();
        RecyclerView rows = list.findViewById(R.id.datalist);
        // Doll type 1 has two machines in the server data, which matches 共2台 below.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("小熊维尼", ((TextView) list.findViewById(R.id.dollName)).getText().toString());
        assertEquals("15娃娃币/次", ((TextView) list.findViewById(R.id.dollPrice)).getText().toString());
        assertEquals("共2台", ((TextView) list.findViewById(R.id.clawerCount)).getText().toString());

        // The second row is machine 2, as the extras checked below show.
        rows.getChildAt(1).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(2, start.getLongExtra("clawerId", -1));
        assertEquals(1, start.getLongExtra("dolltypeId", -1));

        // the machine handed over shows even when the server no longer knows it
        JsonArray clawers = server.data.getAsJsonArray("clawers");
        // Machine 2 is removed under the server's lock and added back in finally, so later tests
        // still see it.
        JsonObject gone = row("clawers", 2);
        synchronized (server) {
            clawers.remove(gone);
        }
        // Only requests made after this index count, so a detail request from an earlier screen
        // cannot satisfy the wait.
        int asked = requests().size();
        try {
            game = Robolectric.buildActivity(GameActivity.class, start).setup().get();
            await(() -> requests().subList(asked, requests().size()).contains("/clawers/getClawerDetail"));
            // One second of main-looper time lets the detail answer be applied before the price
            // label is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("15币/次", text(R.id.priceLabel));
        } finally {
            synchronized (server) {
                clawers.add(gone);
            }
        }
    }

    @Test
    public void aRoundWonOpensTheWinDialogAndTheTabsFill() throws Exception {
        login("winner" + System.nanoTime());
        open(1, 1);
        // its price, video, state and viewers
        assertEquals("15币/次", text(R.id.priceLabel));
        await(() -> game.findViewById(R.id.video0_load).getVisibility() == View.INVISIBLE);
        await(() -> "1人".equals(text(R.id.liveUserCount)));
        await(() -> "余额100币".equals(text(R.id.coinTotal)));
        // Reads MusicLoader's private mediaPlayer by reflection to check that the music is
        // playing.
        MediaPlayer music = (MediaPlayer) field(MusicLoader.class, "mediaPlayer").get(game.getMusicLoader());
        assertTrue(music.isPlaying());

        // Switching camera must show the right video frame and tag the left control as backward.
        game.findViewById(R.id.switchCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, game.findViewById(R.id.rightVideoFrame).getVisibility());
        assertEquals("backward", game.findViewById(R.id.leftOpButton).getTag());

        game.findViewById(R.id.coinCharge).performClick();
        // The charge button must open SubStituteMoneyActivity.
        assertEquals(SubStituteMoneyActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // 100 coins less the 15-coin price leaves 余额85币.
        startRound("余额85币");
        // During the round, the name and status views show the current user and 热抓中.
        await(() -> BasicApp.userinfo.getName().equals(text(R.id.name)) && "热抓中".equals(text(R.id.status)));
        // Pressing and releasing the catch button sends the grab; the server's result then opens
        // the success dialog.
        touch(R.id.btnCatch, MotionEvent.ACTION_DOWN);
        touch(R.id.btnCatch, MotionEvent.ACTION_UP);
        await(() -> dialog("success-dialog") != null && dialog("success-dialog").getView() != null);
        TextView won = dialog("success-dialog").getView().findViewById(R.id.dollName);
        await(() -> "小熊维尼".equals(won.getText().toString()));
        assertTrue(requests().contains("/clawers/grab"));

        // the result poll stops once the round has its result
        long polls = requests().stream().filter("/clawers/gameResult"::equals).count();
        // Two seconds of looper time, plus a short real sleep for the server's thread, give any
        // further poll time to arrive; the count must not grow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(polls, requests().stream().filter("/clawers/gameResult"::equals).count());

        dialog("success-dialog").getView().findViewById(R.id.wechat).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // the share succeeds while the game screen, its state saved, is behind the share screens
        gameScreen.pause().saveInstanceState(new Bundle()).stop();
        // The share event is posted while the screen is stopped. After the restart the success
        // dialog must already be gone.
        new ShareSuccessEventBus().post();
        gameScreen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog("success-dialog"));

        // the two tabs: the doll's detail images and the recent catches, newest (this win) first
        RecyclerView detail = tab(DollDetailFragment.class).findViewById(R.id.detailRv);
        // The detail list must hold as many rows as doll type 1 has images in the server data.
        await(() -> detail.getAdapter().getItemCount() == row("dollTypes", 1).getAsJsonArray("images").size());
        RecyclerView recent = tab(RecentCatchFragment.class).findViewById(R.id.recentRv);
        // The first recent catch must belong to this user, and its time text must not be empty.
        await(() -> recent.getChildCount() > 0
                && ((TextView) recent.getChildAt(0).findViewById(R.id.name)).getText().toString().equals(BasicApp.userinfo.getName()));
        assertFalse(((TextView) recent.getChildAt(0).findViewById(R.id.time)).getText().toString().isEmpty());
    }

    /**
     * Returns the view of the first fragment of the given class among the activity's fragments,
     * and fails the test if there is none.
     */
    private View tab(Class<? extends Fragment> page) {
        for (Fragment f : game.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page);
    }

    /**
     * Makes a declared, possibly private, field readable by reflection.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void aMachineWithoutAnImageIsListed() throws Exception {
        login("noimage" + System.nanoTime());
        JsonObject machine = row("clawers", 3);
        // remove returns the old image value so finally can put it back. The list must still show
        // both machines, with 3号机 first.
        JsonElement image = machine.remove("img");
        try {
            ClawerListActivity list = Robolectric.buildActivity(ClawerListActivity.class,
                    new Intent().putExtra("dtid", 2)).setup().get();
            RecyclerView rows = list.findViewById(R.id.datalist);
            await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
            assertEquals("3号机", ((TextView) rows.getChildAt(0).findViewById(R.id.clawerName)).getText().toString());
        } finally {
            machine.add("img", image);
        }
    }

    @Test
    public void aRoundLostOpensTheRetryCountDown() throws Exception {
        login("loser" + System.nanoTime());
        // With a win rate of 0, the test expects the round to end in the fail dialog.
        row("clawers", 5).addProperty("winRate", 0.0);
        open(3, 5);
        startRound("余额90币");
        touch(R.id.btnCatch, MotionEvent.ACTION_DOWN);
        touch(R.id.btnCatch, MotionEvent.ACTION_UP);
        await(() -> dialog("fail-dialog") != null && dialog("fail-dialog").getView() != null);
        TextView retry = dialog("fail-dialog").getView().findViewById(R.id.retry);
        // dark on the dialog's cream background
        int dark = game.getResources().getColor(R.color.home_text);
        // Both coin texts must use the home_text color.
        assertEquals(dark, ((TextView) dialog("fail-dialog").getView().findViewById(R.id.coin_tip)).getCurrentTextColor());
        assertEquals(dark, ((TextView) dialog("fail-dialog").getView().findViewById(R.id.coin)).getCurrentTextColor());
        // The retry text, starting with 再来一局(, must change after one second of looper time, so it
        // counts down.
        await(() -> retry.getText().toString().startsWith("再来一局("));
        String first = retry.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(first.equals(retry.getText().toString()));
        // Sets machine 5's win rate back to 0.3 for later tests.
        row("clawers", 5).addProperty("winRate", 0.3);
    }

    @Test
    public void aHoldSendsTheLongMoveThenStop() throws Exception {
        login("mover" + System.nanoTime());
        open(4, 7);
        startRound("余额85币");
        // Holding left sends leftLight first, then left after a second held, and releasing sends
        // stop. The lastIndexOf checks fix that order in the request log.
        touch(R.id.leftOpButton, MotionEvent.ACTION_DOWN);
        await(() -> requests().contains("/clawers/leftLight"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> requests().contains("/clawers/left"));
        touch(R.id.leftOpButton, MotionEvent.ACTION_UP);
        await(() -> requests().contains("/clawers/stop"));
        List<String> sent = requests();
        assertTrue(sent.lastIndexOf("/clawers/leftLight") < sent.lastIndexOf("/clawers/left"));
        assertTrue(sent.lastIndexOf("/clawers/left") < sent.lastIndexOf("/clawers/stop"));
    }

    @Test
    public void startIsRefusedWithTheRightMessageWhenCoinsOrPointsAreShort() throws Exception {
        // The user's coin and point are zeroed in the server data before any machine opens.
        JsonObject user = login("poor" + System.nanoTime());
        user.addProperty("coin", 0);
        user.addProperty("point", 0);
        open(6, 9);
        game.findViewById(R.id.beginGame).performClick();
        // Machine 9 is refused with 游戏币不足. The begin button becomes enabled again, and the
        // controls stay hidden.
        await(() -> "游戏币不足".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> game.findViewById(R.id.beginGame).isEnabled());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.oprBtns).getVisibility());

        open(5, 8);
        // Machine 8 is priced in points, so the balance shows points and the refusal reads 积分不足.
        assertEquals("30积分/次", text(R.id.priceLabel));
        await(() -> "余额0积分".equals(text(R.id.coinTotal)));
        game.findViewById(R.id.beginGame).performClick();
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recentCatchTimesAreFriendly() {
        long now = System.currentTimeMillis();
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        // 800 days back must give the full yyyy-MM-dd HH:mm form.
        Date longAgo = new Date(now - 800L * 24 * 3600 * 1000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(longAgo), BindingAdapters.friendlyDate(longAgo));
        // Midnight minus 12 hours is yesterday's noon. This check is skipped on the first day of
        // the year, when yesterday falls in the previous year.
        Date yesterdayNoon = new Date(dayStart.getTimeInMillis() - 12L * 3600 * 1000);
        if (dayStart.get(Calendar.DAY_OF_YEAR) > 1) {
            assertEquals("昨天  12:00", BindingAdapters.friendlyDate(yesterdayNoon));
        }
        // Checked only after the first 10 minutes of the day, so 150 and 30 seconds ago still fall
        // today. 150 seconds must show as 2分钟前, and 30 seconds as 刚刚.
        if (now - dayStart.getTimeInMillis() > 10 * 60 * 1000) {
            assertEquals("2分钟前", BindingAdapters.friendlyDate(new Date(now - 150 * 1000)));
            assertEquals("刚刚", BindingAdapters.friendlyDate(new Date(now - 30 * 1000)));
        }
    }
}
