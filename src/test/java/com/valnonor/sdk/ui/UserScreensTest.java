/*
 * Drives the user centre screens with Robolectric as a user would. Each test logs in a new user on
 * the game server, so every test starts from the same state: 100 coins and no prizes, addresses or
 * records. Tests open a screen with open, then wait with await until background loads reach the
 * main thread. They reach list rows with row and follow taps with next. Rows are seeded into the
 * server's data through played, under the server's lock. cutSession drops the session inside a try
 * block whose finally puts it back.
 */
package com.valnonor.sdk.ui;

import static com.quavelor.mddwwj.home.HomeTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.NetApiService;
import com.vellevo.R;
import com.vellevo.ValnonorSDKAppService;
import com.vellevo.host.GameServer;
import com.vellevo.host.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;

import okhttp3.Cookie;

/** The user centre screens, driven as a user drives them, against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * Started once for the whole class, so all tests share it and its data. Tests lock on it
     * whenever they read or change that data or its request log.
     */
    private static GameServer server;
    /**
     * Set again before each test. win, prizes and the balance checks call the server through it
     * with the current user's cookie.
     */
    private NetApiService api;

    @BeforeClass
    public static void startServer() {
        // before the app is made, so NetApi reads the stand-in's address; the SDK's calls go to its own stand-in
        server = GameServer.start();
        // The returned server is not kept, because these tests only need its endpoints to answer.
        SdkServer.start();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so no test sees another test's coins, prizes or addresses.
        api = logInNewUser();
    }

    /** Logs a new user in to the game server, which keeps the session cookie for the screens' calls. */
    static NetApiService logInNewUser() throws Exception {
        Map<String, String> login = new HashMap<>();
        // The nanoTime suffix makes each login a new account on the server.
        login.put("username", "u" + System.nanoTime());
        login.put("sign", "s");
        login.put("logintime", "0");
        // Screens read BasicApp.userinfo for the id, name and invitation code. If login gives no
        // body, this chain throws and the test fails in setup.
        BasicApp.userinfo = NetApi.getApiService().login(login).execute().body().getUser();
        return NetApi.getApiService();
    }

    /** Lets the screens' posted work run, such as ButterKnife's click debounce that is shared by all tests. */
    @After
    public void settle() {
        idle();
    }

    /** Runs the main looper, its clock moving, until the check passes. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds, each moving the looper clock 20 ms and sleeping 10 ms of real time.
        // The sleep lets calls on other threads finish, and idle runs the callbacks they posted.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition that never passed fails here instead of the loop just
        // ending.
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        // Moves the paused main looper's clock forward and runs every task that falls due in that
        // window, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume and makes it visible, so its
        // load calls are already under way when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity from) {
        // Takes the intent off the queue, so each started screen is seen once; a second call gives
        // the next intent or null.
        return shadowOf(from).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out and bind the row. Without that, the view
        // holder is null and the next line throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Works for any TextView subclass, such as buttons and checkboxes; any other view type
        // throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Gives the latest toast of the whole test, so an earlier toast with the same text can
        // satisfy a check.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Plays machine 1, which always catches: the user gets a prize. */
    private void win() throws Exception {
        // startGame charges the round and returns the record id that catchDoll needs. The bill
        // test shows the charge is 15, so one win leaves a new user with 85 coins.
        long round = api.startGame(Collections.singletonMap("clawer_id", 1L)).execute().body().getClaw_record_id();
        api.catchDoll(Collections.singletonMap("claw_record_id", round)).execute();
    }

    private List<Prize> prizes() throws Exception {
        Map<String, Integer> page = new HashMap<>();
        // Page 0 with room for 100 rows, more than any test here creates, so every prize comes
        // back.
        page.put("pageindex", 0);
        page.put("pagecount", 100);
        return api.getPrizes(page).execute().body().getPrizes();
    }

    /** Adds n rows of the user's, each of the doll type given for its index, to a list of the server's. */
    private static void played(String list, int n, IntUnaryOperator type, String key, String value) {
        // Server threads read and write this data while answering, so the rows are added under its
        // lock.
        synchronized (server) {
            JsonArray rows = server.data.getAsJsonArray(list);
            for (int i = 0; i < n; i++) {
                JsonObject row = new JsonObject();
                // The list's size grows with each add, so every row gets its own id. Adding 501
                // rows to a list of k rows gives ids 1000000+k through 1000500+k.
                row.addProperty("id", 1000000 + rows.size());
                row.addProperty("userId", BasicApp.userinfo.getId());
                // For example, played("prizes", 20, i -> 1, "status", "0") adds 20 rows, each of
                // type 1 and each with status "0".
                row.addProperty("dollTypeId", type.applyAsInt(i));
                row.addProperty("createTime", "2026-12-01 10:00:00");
                row.addProperty(key, value);
                rows.add(row);
            }
        }
    }

    /** Drops the session cookie, as when the session has run out: the server refuses the user paths. */
    private static List<Cookie> cutSession() {
        List<Cookie> session = NetApi.cookies;
        // The old list is returned so the caller can put it back in a finally block; until then,
        // later calls in the same test carry no cookie.
        NetApi.cookies = new ArrayList<>();
        return session;
    }

    private Address address(String contact, String phone) {
        Address address = new Address();
        address.setContact(contact);
        address.setPhoneNumber(phone);
        // The detail screen shows these four parts joined with no separator, as the shipping test
        // checks.
        address.setProvince("北京市");
        address.setMunicipality("北京市");
        address.setCounty("东城区");
        address.setAddress("长安街1号");
        return address;
    }

    @Test
    public void userCentreShowsTheUserAndOpensEachEntry() throws Exception {
        UserCenterActivity centre = open(UserCenterActivity.class, null);
        // Waits until the screen has filled its header from the logged-in user.
        await(() -> centre.userId.getText().toString().equals("ID:" + BasicApp.userinfo.getId()));
        assertEquals(BasicApp.userinfo.getName(), centre.userName.getText().toString());
        // Row 0 is the coin entry showing the balance of 100, and row 4 is the points entry
        // showing 50.
        await(() -> "100".equals(text(row(centre.recyclerList, 0), R.id.item_describe))
                && "50".equals(text(row(centre.recyclerList, 4), R.id.item_describe)));
        // A new user has no prizes.
        assertEquals("0", centre.prizeCount.getText().toString());

        Class<?>[] entries = {SubStituteMoneyActivity.class, MyDollCurrencyActivity.class, UserPointDetailActivity.class,
                MyDollActivity.class, CouponActivity.class, CouponInputActivity.class, SettingActivity.class, CallMeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Entries sit at even positions 0, 2 and so on up to 14. next takes each click's
            // intent before the following click.
            row(centre.recyclerList, 2 * i).performClick();
            assertEquals(entries[i].getName(), next(centre).getComponent().getClassName());
        }
    }

    @Test
    public void aPrizeFromMyDollsIsConvertedToCoins() throws Exception {
        win();
        MyDollActivity dolls = open(MyDollActivity.class, null);
        // Waits for the doll types too, because the tile's name comes from that list.
        await(() -> "共抓中1次".equals(dolls.catchCount.getText().toString()) && dolls.allDollType != null);
        View tile = row(dolls.dollList, 0);
        assertEquals("小熊维尼", text(tile, R.id.doll_name));
        tile.performClick();

        // The tile click's intent carries the prize into the detail screen.
        PrizeDetailActivity detail = open(PrizeDetailActivity.class, next(dolls));
        // A prize that has not been posted shows the convert action and hides the posting status.
        assertEquals(View.VISIBLE, detail.prizeStatusConvert.getVisibility());
        assertEquals(View.GONE, detail.prizeStatusPosting.getVisibility());
        detail.prizeConvert.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定兑换娃娃币，本次兑换12娃娃币", text(dialog.getWindow().getDecorView(), R.id.dialog_tv_text));
        dialog.getWindow().findViewById(R.id.sure).performClick();
        // The screen finishes once the conversion call has returned.
        await(detail::isFinishing);
        assertEquals("兑换成功", toast());
        // 100 at start, minus 15 for the round, plus 12 for the conversion, gives 97.
        assertEquals(100 - 15 + 12, api.getUserCoin().execute().body().getCoin());
        // The user's only prize now has status 1.
        assertEquals(1, prizes().get(0).getStatus());
    }

    @Test
    public void shippingNeedsAnAddressAndATickThenShowsThePostageAndTracking() throws Exception {
        win();
        win();
        // The controller is kept so the screen can be paused and resumed later, which reloads it
        // as returning to it would.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity ship = controller.get();
        // The address line shows the add prompt because a new user has no address.
        await(() -> ship.prizeList.size() == 2 && ship.dollTypeList != null && "添加地址".equals(ship.userName.getText().toString()));
        row(ship.prizeRecyclerView, 0).findViewById(R.id.select_doll).performClick();
        // A prize is ticked but there is no address, so the post is refused.
        ship.postDoll.performClick();
        assertEquals("请核实地址信息和娃娃信息", toast());

        api.address(address("王五", "13700000000")).execute();
        // Pausing and resuming makes the screen fetch the new address.
        controller.pause().resume();
        await(() -> ship.address != null);
        assertEquals("王五  13700000000", ship.userName.getText().toString());
        // The toast at the next check shows this click leaves no prize ticked: the earlier tick
        // survived the reload and this click takes it off.
        row(ship.prizeRecyclerView, 0).findViewById(R.id.select_doll).performClick();
        idle();
        // Clears the identical earlier toast, so the check below reads a new one.
        ShadowToast.reset();
        ship.postDoll.performClick();
        assertEquals("请核实地址信息和娃娃信息", toast());

        // Ticks the first prize again, so one prize is selected.
        row(ship.prizeRecyclerView, 0).findViewById(R.id.select_doll).performClick();
        idle();
        ship.postDoll.performClick();
        AlertDialog one = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(one.getWindow().getDecorView(), R.id.dialog_tv_text).startsWith("一件娃娃消耗邮费：99娃娃币"));
        // 70 coins left, short of the postage
        one.getWindow().findViewById(R.id.sure).performClick();
        // Two rounds at 15 each leave 70 coins, below the postage of 99, so the submit fails and
        // the screen stays open.
        await(() -> "提交失败".equals(toast()));
        // With both prizes ticked, the dialog offers free delivery.
        row(ship.prizeRecyclerView, 1).findViewById(R.id.select_doll).performClick();
        idle();
        ship.postDoll.performClick();
        AlertDialog two = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(two.getWindow().getDecorView(), R.id.dialog_tv_text).startsWith("本次快递免费"));
        two.getWindow().findViewById(R.id.sure).performClick();
        await(ship::isFinishing);
        assertEquals("发货成功", toast());

        Prize posted = prizes().get(0);
        // After shipping, the first prize has status 2.
        assertEquals(2, posted.getStatus());
        // Passes the prize under "data", as a tile click would.
        Intent intent = new Intent().putExtra("data", posted);
        PrizeDetailActivity detail = open(PrizeDetailActivity.class, intent);
        assertEquals(View.VISIBLE, detail.prizeStatusPosting.getVisibility());
        // Waits because the address is loaded after the screen opens.
        await(() -> detail.nameAndPhone.getText().toString().equals("王五  13700000000"));
        assertEquals("北京市北京市东城区长安街1号", detail.addressContent.getText().toString());
        detail.prizeStatusPosting.performClick();
        ExpressInfoActivity express = open(ExpressInfoActivity.class, next(detail));
        // The posted order has exactly one tracking entry.
        await(() -> express.traces.size() == 1);
        assertTrue(text(row(express.activityExpressinfoBinding.viewList, 0), R.id.text).endsWith("订单已提交, 等待发货"));
    }

    @Test
    public void aTickStaysWithItsPrizeWhileRowsScroll() throws Exception {
        // more prizes than the screen shows, so rows are recycled
        played("prizes", 20, i -> 1, "status", "0");
        AddressActivity ship = open(AddressActivity.class, null);
        // These 20 are the new user's only prizes.
        await(() -> ship.prizeList.size() == 20 && ship.dollTypeList != null);
        row(ship.prizeRecyclerView, 0).findViewById(R.id.select_doll).performClick();
        for (int p = 1; p < 20; p++) {
            // Scrolling each row into view makes the list reuse row 0's holder. A tick kept on the
            // view rather than on the prize would show up on one of these rows.
            assertFalse(((CheckBox) row(ship.prizeRecyclerView, p).findViewById(R.id.select_doll)).isChecked());
        }
        // Scrolling back shows row 0 still ticked.
        assertTrue(((CheckBox) row(ship.prizeRecyclerView, 0).findViewById(R.id.select_doll)).isChecked());
        // The list to post holds exactly the ticked prize and nothing else.
        assertEquals(Collections.singletonList(ship.prizeList.get(0)), ship.postprizeList);
    }

    /** Taps the picker's rows as a user does, column by column, then its confirm button. */
    private static void pick(int... rows) {
        // In the dialog's layout, child 0 holds one ListView per column and child 1 is the confirm
        // button.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            ListView column = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(i);
            // Each column's row view comes from its adapter. The row index is passed as both
            // position and id, as a real tap passes them to the listener.
            column.performItemClick(column.getAdapter().getView(rows[i], null, column), rows[i], rows[i]);
        }
        // Confirming closes the picker and fills in the chosen region.
        content.getChildAt(1).performClick();
    }

    @Test
    public void anAddressAddedWithThePickerIsListedAndPickedForShipping() throws Exception {
        // a list that cannot load still offers the add row
        List<Cookie> session = cutSession();
        try {
            AddressListActivity failed = open(AddressListActivity.class, null);
            // A failed load changes nothing that could be awaited, so the test waits a fixed 30
            // rounds.
            for (int i = 0; i < 30; i++) {
                idle();
                Thread.sleep(10);
            }
            // Only the add row is listed.
            assertEquals(1, failed.recyclerList.getAdapter().getItemCount());
            assertEquals(R.id.add_address, row(failed.recyclerList, 0).getId());
        } finally {
            NetApi.cookies = session;
        }

        // Added first, so the address entered on the screen becomes the second one.
        api.address(address("王五", "13700000000")).execute();
        ModifyAddressAcvitity add = open(ModifyAddressAcvitity.class, null);
        add.addOrModify.performClick();
        // The empty form is refused.
        assertEquals("请输入完整信息", toast());
        add.userName.setText("李四");
        add.userPhone.setText("13900000000");
        add.addressContent.setText("文三路1号");
        // Idling lets the previous click's debounce pass, so the next tap is taken.
        idle();
        add.myAddress.performClick();
        // Picks row 2, then 1, then 1 in the three columns; the resulting text is checked next.
        pick(2, 1, 1);
        assertEquals("浙江省宁波市江北区", add.myAddress.getText().toString());
        idle();
        add.addOrModify.performClick();
        await(add::isFinishing);
        assertEquals("添加成功", toast());

        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity ship = controller.get();
        // Waits until a default address has been loaded.
        await(() -> ship.address != null);
        ship.myAddressLine.performClick();
        // The intent is kept so the list's result can be delivered to this screen later.
        Intent pickIntent = next(ship);
        ActivityController<AddressListActivity> listScreen = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup();
        AddressListActivity list = listScreen.get();
        // Three entries: the two addresses, then the add row at position 2.
        await(() -> list.addressList.size() == 3);
        View second = row(list.recyclerList, 1);
        // List rows join name and phone with a single space.
        assertEquals("李四 13900000000", text(second, R.id.name_and_phone));
        assertEquals(R.id.add_address, row(list.recyclerList, 2).getId());
        second.findViewById(R.id.modify_address).performClick();
        ModifyAddressAcvitity edit = open(ModifyAddressAcvitity.class, next(list));
        assertEquals("确认修改", edit.addOrModify.getText().toString());
        assertEquals("浙江省宁波市江北区", edit.myAddress.getText().toString());
        edit.addressContent.setText("文三路2号");
        edit.addOrModify.performClick();
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        // Pausing and resuming reloads the list with the edited address.
        listScreen.pause().resume();
        await(() -> list.addressList.size() == 3 && "文三路2号".equals(list.addressList.get(1).getAddress()));
        assertEquals("文三路2号", text(row(list.recyclerList, 1), R.id.address_content));
        row(list.recyclerList, 1).findViewById(R.id.address_content_line).performClick();
        // Tapping an address picks it, and the list finishes with a result.
        assertTrue(list.isFinishing());

        controller.pause();
        // The result is delivered by hand between pause and resume, the same order in which
        // Android delivers results before onResume.
        shadowOf(ship).receiveResult(pickIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        controller.resume();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // The picked address is shown with three spaces, while the address loaded at start used
        // two.
        assertEquals("李四   13900000000", ship.userName.getText().toString());
        assertEquals("浙江省", ship.address.getProvince());
    }

    @Test
    public void invitationIsSharedAndACodeIsRedeemedOnlyWhenEntered() throws Exception {
        CouponActivity invite = open(CouponActivity.class, null);
        // The code comes straight from BasicApp.userinfo; the invited count needs a load, so it is
        // awaited.
        assertEquals(BasicApp.userinfo.getInvitationCode(), invite.tvInvitationCode.getText().toString());
        await(() -> "已邀请:0人".equals(invite.ivPerson.getText().toString()));
        invite.btShare.performClick();
        assertEquals(ShareActivity.class.getName(), next(invite).getComponent().getClassName());
        // The share URL is the base URL plus the share path and the user's code, set before the
        // share screen runs.
        assertEquals(NetApi.BASE_URL + "/share/getInvitationCodeShare?invitationCode=" + BasicApp.userinfo.getInvitationCode(),
                ShareActivity.wxShareInfo.getUrl());
        // Calling the listener directly reports a successful share, which finishes the invite
        // screen.
        ShareActivity.onShareListener.shareSuccess(null);
        assertTrue(invite.isFinishing());
        idle();

        CouponInputActivity redeem = open(CouponInputActivity.class, null);
        redeem.inputCoupon.performClick();
        // An empty code is refused and the screen stays open.
        assertEquals("请输入邀请码", toast());
        assertFalse(redeem.isFinishing());
        redeem.etInputCoupon.setText("A10003");
        idle();
        redeem.inputCoupon.performClick();
        await(redeem::isFinishing);
        assertEquals("成功领取60", toast());
        // The 100 starting coins plus the 60 redeemed give 160.
        assertEquals(160, api.getUserCoin().execute().body().getCoin());
    }

    @Test
    public void coinBillSignsAndColoursAndPointRecords() throws Exception {
        win();
        MyDollCurrencyActivity bill = open(MyDollCurrencyActivity.class, null);
        // One win gives two bill entries, the starting 100 and the round's 15, leaving 85.
        await(() -> bill.billListData.size() == 2 && "85".equals(bill.userCoin.getText().toString()));
        // The order of the two entries is not fixed, so the round's row is found by its text.
        int first = text(row(bill.listCurrency, 0), R.id.currency_detail).startsWith("抓娃娃") ? 0 : 1;
        TextView spent = row(bill.listCurrency, first).findViewById(R.id.tv_price);
        TextView gift = row(bill.listCurrency, 1 - first).findViewById(R.id.tv_price);
        assertEquals("-15", spent.getText().toString());
        // Spending is shown in red and the starting gift in green.
        assertEquals(bill.getResources().getColor(R.color.color_item_red), spent.getCurrentTextColor());
        assertEquals("+100", gift.getText().toString());
        assertEquals(bill.getResources().getColor(R.color.color_item_green), gift.getCurrentTextColor());
        // a pull to refresh whose load fails leaves no row of the old list behind
        List<Cookie> session = cutSession();
        try {
            pull(bill.refreshView);
            // Waits for the refresh to stop, then idles once more so the error toast appears.
            await(() -> !bill.refreshView.isRefreshing());
            idle();
            assertEquals("数据加载错误", toast());
            // No holder at position 0 means the list is empty.
            assertNull(bill.listCurrency.findViewHolderForAdapterPosition(0));
        } finally {
            NetApi.cookies = session;
        }

        UserPointDetailActivity points = open(UserPointDetailActivity.class, null);
        // A single points record, worth 50.
        await(() -> points.pintLists.size() == 1);
        assertEquals("50", text(row(points.recyclerList, 0), R.id.tv_price));
    }

    @Test
    public void aMissedRoundIsListedAndReported() throws Exception {
        JsonObject machine = null;
        // Finds machine 4 in the server data; if it is missing, machine stays null and the next
        // line throws.
        for (JsonElement c : server.data.getAsJsonArray("clawers")) {
            if (c.getAsJsonObject().get("id").getAsInt() == 4) {
                machine = c.getAsJsonObject();
            }
        }
        // A win rate of 0 makes the catch miss. The finally block sets it back to 0.3 so machine 4
        // plays as before for later tests.
        machine.addProperty("winRate", 0.0);
        try {
            long round = api.startGame(Collections.singletonMap("clawer_id", 4L)).execute().body().getClaw_record_id();
            api.catchDoll(Collections.singletonMap("claw_record_id", round)).execute();
        } finally {
            machine.addProperty("winRate", 0.3);
        }
        // a round still being played is listed only once it has its result
        long running = api.startGame(Collections.singletonMap("clawer_id", 10L)).execute().body().getClaw_record_id();
        GameDetailListActivity records = open(GameDetailListActivity.class, null);
        // Only the missed round is listed, because machine 10's round has no result yet.
        await(() -> records.clawRecordList.size() == 1 && records.dollTypeList != null);
        // This round finishes after the list has loaded, so the list does not change.
        api.catchDoll(Collections.singletonMap("claw_record_id", running)).execute();
        View record = row(records.recyclerList, 0);
        assertEquals("没有抓到娃娃", text(record, R.id.tv_price));
        // The row shows the name of machine 4's doll type.
        assertEquals("粉红兔", text(record, R.id.currency_detail));
        record.performClick();

        GameDetailActivity detail = open(GameDetailActivity.class, next(records));
        // A missed round offers the report action.
        assertEquals(View.VISIBLE, detail.llPostProblem.getVisibility());
        detail.postProblem.performClick();
        assertTrue(detail.isFinishing());
        PostProbremActivity report = open(PostProbremActivity.class, next(detail));
        report.commit.performClick();
        // Committing with no reason chosen is refused.
        assertEquals("请选择申诉理由", toast());
        idle();
        row(report.listView, 1).performClick();
        assertEquals("没能成功上机就扣币", report.tvValue.getText().toString());
        report.commit.performClick();
        await(report::isFinishing);
        assertEquals("申诉成功", toast());
    }

    @Test
    public void clawRecordsWaitForTheTypesKeepToTheirOwnRowsAndPageOn() throws Exception {
        // 501 rounds, one page and one more; the 21st newest is of a doll type no longer listed
        played("clawRecords", 501, i -> i == 480 ? 999 : 1, "result", "0");
        GameDetailListActivity records;
        // With the types removed, the types request fails. They are put back in the finally block
        // before the rest of the test.
        JsonElement types = server.data.remove("dollTypes");
        try {
            int asked;
            synchronized (server) {
                // Counted before opening the screen, so only this screen's type requests are
                // measured.
                asked = Collections.frequency(server.requests, "/clawers/getAllDollType");
            }
            records = open(GameDetailListActivity.class, null);
            // 500 records make the first page, leaving one for the next.
            await(() -> records.clawRecordList.size() == 500);
            // Waits about a second of real time so any repeated requests would show up.
            for (int i = 0; i < 100; i++) {
                idle();
                Thread.sleep(10);
            }
            synchronized (server) {
                // At most two more type requests, so the screen does not keep asking while the
                // types are missing.
                assertTrue(Collections.frequency(server.requests, "/clawers/getAllDollType") - asked <= 2);
            }
        } finally {
            server.data.add("dollTypes", types);
        }

        // the next rows bound ask for the types again; then each row shows its own record
        row(records.recyclerList, 15);
        await(() -> records.dollTypeList != null);
        for (int p = 0; p < 30; p++) {
            View record = row(records.recyclerList, p);
            // The list runs newest first, so record i appears at position 500 minus i; record 480
            // is at 20. Its unknown type gives it an empty name and no tag.
            assertEquals(p == 20 ? "" : "小熊维尼", text(record, R.id.currency_detail));
            assertEquals(p == 20, record.getTag() == null);
        }

        // Scrolling to the last row and flinging asks for the next page, which brings in the 501st
        // record.
        records.recyclerList.scrollToPosition(499);
        idle();
        records.recyclerList.fling(0, 8000);
        await(() -> records.clawRecordList.size() == 501);
    }

    @Test
    public void settingsAreKeptAndLogOutGoesBackToLogin() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        // The starting state is read rather than assumed; only the flip is checked.
        boolean vibrate = settings.vibrate.isChecked();
        settings.vibrate.performClick();
        assertEquals(!vibrate, BasicApp.getGameSetting().isVibrate());
        // A new settings screen reads the saved value.
        assertEquals(!vibrate, open(SettingActivity.class, null).vibrate.isChecked());

        settings.llAddress.performClick();
        assertEquals(AddressListActivity.class.getName(), next(settings).getComponent().getClassName());
        // Idling lets the click debounce pass before the next tap.
        idle();
        settings.llAboutUs.performClick();
        AboutUsActivity about = open(AboutUsActivity.class, next(settings));
        about.findViewById(R.id.tv_close).performClick();
        assertTrue(about.isFinishing());
        // The contact screen reads these static values when it opens.
        ValnonorSDKAppService.servicePhone = "4008001234";
        ValnonorSDKAppService.serviceQq = "800012345";
        CallMeActivity call = open(CallMeActivity.class, null);
        // The title, phone and QQ lines are joined with newlines.
        assertEquals("联系我们\n客服电话：4008001234\n客服QQ：800012345", call.tvContact.getText().toString());
        idle();
        call.tvClose.performClick();
        assertTrue(call.isFinishing());
        idle();
        settings.exitUser.performClick();
        assertEquals(UserLoginActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void aPayItemOpensTheSdkChargeScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The SDK treats the user as logged in. The finally block resets this static, which other
        // tests share.
        ValnonorSDKAppService.isLogin = true;
        try {
            SubStituteMoneyActivity recharge = open(SubStituteMoneyActivity.class, null);
            // Four pay items are loaded.
            await(() -> recharge.payItmeList.size() == 4);
            row(recharge.recyclerList, 1).performClick();
            // The charge screen is started from the application context, so it is looked for on
            // the application's shadow and awaited.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
            // Item 1 costs 30 and buys 300 coins.
            assertEquals(30.0, charge.getDoubleExtra("money", 0), 0);
            assertEquals("300娃娃币", charge.getStringExtra("productname"));
        } finally {
            ValnonorSDKAppService.isLogin = false;
        }
    }
}
