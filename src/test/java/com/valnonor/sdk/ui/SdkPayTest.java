/*
 * Robolectric tests cover the SDK's payment and WeChat-share flows against SdkServer. Setup
 * registers a fresh user through ApiClient, fills ValnonorSDKAppService's static login fields,
 * then starts that service and polls until it has loaded the pay channels. openCharge calls
 * showPay and builds ChargeActivity from the intent it started. pay picks a list row and taps the
 * pay button of the page that appears, and lastOrder checks the newest order the server recorded.
 * Every payment or share callback is appended to results, so each test asserts either that no
 * callback arrived or exactly which ones did.
 */
package com.valnonor.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavelor.mddwwj.domain.DeviceData;
import com.quavelor.mddwwj.domain.OnPaymentListener;
import com.quavelor.mddwwj.domain.OnShareListener;
import com.quavelor.mddwwj.domain.PaymentCallbackInfo;
import com.quavelor.mddwwj.domain.PaymentErrorMsg;
import com.quavelor.mddwwj.domain.RequestParams;
import com.quavelor.mddwwj.domain.ResponseData;
import com.quavelor.mddwwj.domain.ShareErrorCallBack;
import com.quavelor.mddwwj.domain.ShareSuccessCallback;
import com.quavelor.mddwwj.domain.WxShareInfo;
import com.quavelor.mddwwj.domain.WxShareInfoBuilder;
import com.shengpay.express.smc.ExpressSmcClientActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valnonor.util.ApiClient;
import com.valnonor.util.BaseApplication;
import com.valnonor.util.MResource;
import com.valnonor.util.PrefsManager;
import com.vellevo.ValnonorSDKAppService;
import com.vellevo.ValnonorSDKManager;
import com.vellevo.host.SdkServer;
import com.vellevo.wxapi.WXEntryActivity;
import com.vellevo.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** SDK pay: the charge centre's pages place orders with the SDK server stand-in and end unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SdkPayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Receives callbacks from both listeners in the order they arrive; PaymentErrorMsg,
     * PaymentCallbackInfo and share callbacks share this one list.
     */
    private final List<Object> results = new ArrayList<>();
    private SdkServer server;
    private String user;
    private ChargeActivity charge;

    @Before
    public void logInAndLoadPayWays() throws Exception {
        server = SdkServer.start();
        // Paused-looper AsyncTasks hand their background work to this executor, which runs it at
        // once on the calling thread instead of a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // nanoTime gives each test its own user name, so register never meets an account from an
        // earlier test.
        user = "p" + System.nanoTime();
        ResponseData reg = ApiClient.getInstance(app).register(new JSONObject().put("z", user).put("b", "pw").toString());
        // These are static fields shared by every test, so each one is set again here rather than
        // left from a previous run.
        ValnonorSDKAppService.loginParams = new RequestParams();
        ValnonorSDKAppService.loginParams.userId = user;
        ValnonorSDKAppService.token = reg.sign;
        ValnonorSDKAppService.isLogin = true;
        ValnonorSDKAppService.deviceData = new DeviceData();
        // Cleared so the loop below waits for this test's channel load and not a value left by an
        // earlier test.
        ValnonorSDKAppService.channels = null;
        Robolectric.buildService(ValnonorSDKAppService.class).create().startCommand(0, 1);
        // Polls every 10 ms, at most 500 times (about 5 seconds), then fails on the assertion if
        // the channels never arrived.
        for (int i = 0; i < 500 && ValnonorSDKAppService.channels == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(ValnonorSDKAppService.channels);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int id(String name) {
        // The SDK's views are looked up by resource name through MResource, and the tests use the
        // same lookup.
        return MResource.getIdByName(app, "id", name);
    }

    private final OnPaymentListener listener = new OnPaymentListener() {
        @Override
        public void paymentSuccess(PaymentCallbackInfo info) {
            results.add(info);
        }

        @Override
        public void paymentError(PaymentErrorMsg msg) {
            results.add(msg);
        }
    };

    private ValnonorSDKManager sdk() {
        // Grants the storage permission every time the manager is fetched, before any SDK call is
        // made.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ValnonorSDKManager.getInstance(app);
    }

    /** showPay fetches the discount and opens the charge centre with the order's extras. */
    private void openCharge() {
        // With a discount of 0.8, the 6 order below costs 6 × 0.8 = 4.8, which the Alipay and
        // Shengpay tests check.
        server.discount = 0.8;
        sdk().showPay(app, "r1", "6", "s1", "60金币", "金币", "a1", listener);
        idle();
        // showPay is given the application as its context, so the charge-centre intent is read
        // from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        idle();
    }

    /** Picks the pay way in the list as a user does and taps the page's pay button. */
    private Fragment pay(int row, Class<?> page) {
        ListView list = charge.findViewById(id("lv_pay"));
        // Clicks the row the way a tap does, using the adapter's view for that row and the row
        // index as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
        // Looks up the page by its exact class. If that page is not showing, the method throws an
        // AssertionError.
        for (Fragment f : charge.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) {
                f.getView().findViewById(id("tv_pay")).performClick();
                idle();
                return f;
            }
        }
        throw new AssertionError(page + " not shown");
    }

    private JSONObject lastOrder(String way) {
        // The newest order is the last entry; with no orders, get(-1) throws.
        JSONObject order = server.orders.get(server.orders.size() - 1);
        assertEquals(way, order.optString("c"));
        assertEquals(user, order.optString("user"));
        // Every order these tests place is expected to carry 0 in its "f" field.
        assertEquals(0, order.optInt("f"));
        return order;
    }

    private void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        // Installing a package under this name is what makes the SDK's checks find WeChat.
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    private PaymentErrorMsg onlyError() {
        // Exactly one callback must have arrived, and it must be an error.
        assertEquals(1, results.size());
        return (PaymentErrorMsg) results.get(0);
    }

    @Test
    public void showPayRefusesOfflineLoggedOutAndNonNumericMoney() {
        ValnonorSDKManager sdk = sdk();
        // A null active network gives the offline toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk.showPay(app, "r1", "6", "s1", "60金币", "金币", "a1", listener);
        assertEquals("网络连接错误，请检查查网络连接!", ShadowToast.getTextOfLatestToast());
        // The network is restored so the next two refusals come from the login and money checks
        // alone.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED));
        ValnonorSDKAppService.isLogin = false;
        sdk.showPay(app, "r1", "6", "s1", "60金币", "金币", "a1", listener);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        ValnonorSDKAppService.isLogin = true;
        // Both "6元" and "6.0.0" fail the numeric check. The toasts are reset between the two calls
        // so the second assertion sees a new toast.
        sdk.showPay(app, "r1", "6元", "s1", "60金币", "金币", "a1", listener);
        assertEquals("请输入金额,金额为数字", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        sdk.showPay(app, "r1", "6.0.0", "s1", "60金币", "金币", "a1", listener);
        assertEquals("请输入金额,金额为数字", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the four refused calls started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chargeCentreListsEveryPayWay() {
        openCharge();
        ListView list = charge.findViewById(id("lv_pay"));
        // There are six pay ways; rows 1 and 5 are the two WeChat variants.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("微信APP支付", ((TextView) row.findViewById(id("tv_paymethod"))).getText().toString());
        row = list.getAdapter().getView(5, null, list);
        assertEquals("微信支付", ((TextView) row.findViewById(id("tv_paymethod"))).getText().toString());
    }

    @Test
    public void alipayOrderOpensTheCashierAndStaysUnpaid() {
        openCharge();
        pay(0, AlipayFragment.class);
        JSONObject order = lastOrder("支付宝");
        // The charged amount is the discounted 4.8, not the 6 the game asked for.
        assertEquals(4.8, order.optDouble("e"), 0.001);
        Intent cashier = shadowOf(charge).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cashier.getAction());
        // The cashier URL ends with the order number taken from the order's "z" field.
        assertTrue(cashier.getDataString().endsWith("?order=" + order.optString("z")));
        assertTrue(results.isEmpty());
    }

    @Test
    public void weChatAppPayAnswersUnpaidToTheListener() {
        installWeChat();
        openCharge();
        pay(1, PayChannel3Fragment.class);
        lastOrder("微信APP支付");
        // The WeChat pay page is started for a result with request code 300.
        ShadowActivity.IntentForResult started = shadowOf(charge).getNextStartedActivityForResult();
        assertEquals(300, started.requestCode);
        ActivityController<WeChatPayActivity> wx = Robolectric.buildActivity(WeChatPayActivity.class, started.intent).setup();
        // WeChatPayActivity sends the pay request and receives the answer as an intent, which
        // WXPayEntryActivity then handles.
        Intent answer = shadowOf(wx.get()).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        // Pausing, stopping and restarting the WeChat page is what makes it finish and set the
        // result code that is passed back to the charge centre.
        wx.pause().stop().restart();
        assertTrue(wx.get().isFinishing());
        shadowOf(charge).receiveResult(started.intent, shadowOf(wx.get()).getResultCode(), null);
        PaymentErrorMsg error = onlyError();
        // A cancelled payment reaches the listener as error code -2 and also finishes the charge
        // centre.
        assertEquals(-2, error.code);
        assertEquals("支付失败,取消了支付", error.msg);
        assertTrue(charge.isFinishing());
    }

    @Test
    public void shengpayOrderCarriesTheDiscountedMoneyAndEndsUnpaid() throws Exception {
        openCharge();
        Fragment page = pay(2, ShengPayFragment.class);
        assertEquals("4.80", ((TextView) page.getView().findViewById(id("tv_price_count"))).getText().toString());
        // The first pay attempt is backed out with RESULT_CANCELED, which sends no callback, so
        // pay is tapped again below.
        ShadowActivity.IntentForResult backedOut = shadowOf(charge).getNextStartedActivityForResult();
        shadowOf(charge).receiveResult(backedOut.intent, Activity.RESULT_CANCELED, null);
        assertTrue(results.isEmpty());

        pay(2, ShengPayFragment.class);
        lastOrder("盛付通快捷支付");
        ShadowActivity.IntentForResult started = shadowOf(charge).getNextStartedActivityForResult();
        // The amount sent to the Shengpay client is the discounted price formatted to two
        // decimals: 4.80.
        assertEquals("4.80", new JSONObject(started.intent.getStringExtra("orderInfo")).getString("amount"));
        Activity smc = Robolectric.buildActivity(ExpressSmcClientActivity.class, started.intent).setup().get();
        shadowOf(charge).receiveResult(started.intent, shadowOf(smc).getResultCode(), shadowOf(smc).getResultIntent());
        PaymentErrorMsg error = onlyError();
        assertEquals(-2, error.code);
        assertEquals("用户未完成支付", error.msg);
        // The error reports the undiscounted 6, not the 4.8 that was charged.
        assertEquals(6.0, error.money, 0.001);
        assertTrue(charge.isFinishing());
    }

    @Test
    public void shengpayWithoutItsNotifyUrlPlacesNoOrder() throws Exception {
        PrefsManager prefs = PrefsManager.getInstance(app);
        // Waits up to about 5 seconds for the service to store the "sfpayway" config.
        for (int i = 0; i < 500 && prefs.get("sfpayway").isEmpty(); i++) {
            Thread.sleep(10);
        }
        JSONObject config = new JSONObject(prefs.get("sfpayway"));
        // Without the notify URL, the Shengpay page rejects the payment parameters itself and
        // never sends an order.
        config.remove("SHENGURL_NOTIFY_URL");
        prefs.put("sfpayway", config.toString());
        openCharge();
        int orders = server.orders.size();
        pay(2, ShengPayFragment.class);
        assertEquals("支付参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void weChatH5PayNeedsWeChatThenOpensTheCashier() {
        openCharge();
        int orders = server.orders.size();
        pay(3, WechatPayFragment.class);
        // Without WeChat installed, H5 pay only shows a toast. The order count is checked to
        // confirm nothing reached the server.
        assertEquals("请安装微信后再进行付款！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.orders.size());
        installWeChat();
        pay(3, WechatPayFragment.class);
        JSONObject order = lastOrder("微信H5支付");
        Intent cashier = shadowOf(app).getNextStartedActivity();
        // Once WeChat is installed, the same tap opens SFTWebPayActivity, passing the order number
        // as "OrderNo".
        assertEquals(SFTWebPayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(order.optString("z"), cashier.getStringExtra("OrderNo"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void couponPayIsRefusedWithTheServersMessage() {
        openCharge();
        // The coupon order is recorded by the server, which refuses it; the server's message is
        // shown as a toast and no callback is sent.
        pay(4, PayChannel6Fragment.class);
        lastOrder("代金券");
        assertEquals("代金券余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void xqtPayOrderOpensThePayPageAndStaysUnpaid() {
        openCharge();
        pay(5, PayChannel7Fragment.class);
        JSONObject order = lastOrder("微信支付");
        Intent page = shadowOf(charge).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("?order=" + order.optString("z")));
        assertTrue(results.isEmpty());
    }

    private View openMenuItem(int position) {
        // The in-game icon opens a popup menu in which item 0 shows the order records and item 1
        // shows the pay description. The decor view is returned so the page that opens can be
        // searched.
        charge.findViewById(id("iv_ingame")).performClick();
        ListView items = charge.popupWindow.getContentView().findViewById(id("lv_menu"));
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
        return charge.getWindow().getDecorView();
    }

    @Test
    public void menuOpensTheOrderRecordsAndThePayDescription() {
        openCharge();
        pay(0, AlipayFragment.class);
        pay(4, PayChannel6Fragment.class);
        ListView records = openMenuItem(0).findViewById(id("lv_order"));
        // Footer views are excluded from the count, leaving the two orders this test placed. The
        // coupon order comes first, so the newest order is listed at the top.
        assertEquals(2, records.getAdapter().getCount() - records.getFooterViewsCount());
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("未支付", ((TextView) row.findViewById(id("tv_order_status"))).getText().toString());
        assertEquals("支付方式: 代金券", ((TextView) row.findViewById(id("tv_order_count"))).getText().toString());
        // The back button returns to the pay-way list without finishing the charge centre.
        charge.findViewById(id("tv_back")).performClick();
        assertNotNull(charge.findViewById(id("lv_pay")));

        TextView title = openMenuItem(1).findViewById(id("tv_charge_title"));
        assertEquals("充值说明", title.getText().toString());
        charge.findViewById(id("tv_back")).performClick();
        assertNotNull(charge.findViewById(id("lv_pay")));
        assertFalse(charge.isFinishing());
    }

    private final OnShareListener shareListener = new OnShareListener() {
        @Override
        public void shareSuccess(ShareSuccessCallback callback) {
            results.add(callback);
        }

        @Override
        public void shareError(ShareErrorCallBack callBack) {
            results.add(callBack);
        }
    };

    private ShareActivity share(int type) {
        // The share is built from a type and the transaction "t1", with a 200×200 bitmap attached.
        WxShareInfo info = new WxShareInfoBuilder(type, "t1").title("抓到了").description("快来玩")
                .url("http://example.com/game").bitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)).build();
        sdk().doShare(app, info, shareListener);
        // doShare starts ShareActivity from the application, and the test builds the activity from
        // that intent.
        return Robolectric.buildActivity(ShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shareIsSentToWeChatAndItsAnswerReachesTheListener() {
        installWeChat();
        // Sets the result the WeChat API reports for the next share.
        WXAPIFactory.setShareAnswer(BaseResp.ErrCode.ERR_OK);
        ShareActivity sender = share(5);
        // The share page finishes as soon as it has sent the request. The answer comes back
        // through WXEntryActivity, which starts ShareActivity again, and that second ShareActivity
        // calls the listener.
        assertTrue(sender.isFinishing());
        Intent answer = shadowOf(sender).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        Robolectric.buildActivity(ShareActivity.class, shadowOf(entry).getNextStartedActivity()).create();
        ShareSuccessCallback done = (ShareSuccessCallback) results.get(0);
        assertEquals("分享成功", done.msg);
        // The transaction given to the builder is handed back in the success callback.
        assertEquals("t1", done.transaction);

        WXAPIFactory.setShareAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        sender = share(0);
        entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(sender).getNextStartedActivity()).create().get();
        Robolectric.buildActivity(ShareActivity.class, shadowOf(entry).getNextStartedActivity()).create();
        // A denied share arrives second, as an error callback with its own message.
        assertEquals("分享被拒绝", ((ShareErrorCallBack) results.get(1)).errMsg);
    }

    @Test
    public void shareWithoutWeChatAsksToInstallIt() {
        ShareActivity sender = share(4);
        // Without WeChat, sharing only shows a toast; nothing is started and no callback is sent.
        assertEquals("请安装微信后再进行授权登录！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sender).getNextStartedActivity());
        assertTrue(results.isEmpty());
    }
}
