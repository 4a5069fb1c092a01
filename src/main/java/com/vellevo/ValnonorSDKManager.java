/*
 * Single entry point of the SDK. The first getInstance call stores the Context, loads base data
 * through ValnonorSDKAppService.initData, collects device details into
 * ValnonorSDKAppService.deviceData, starts tracking and queues InitTask. The public methods open
 * the login, share and pay screens, pass role data on, or run logout. They check the login state
 * kept in ValnonorSDKAppService.isLogin and hand work to AsyncTasks or to activities through their
 * static fields.
 */
package com.vellevo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.dataeye.tracking.sdk.trackingAPI.DCTrackingAgent;
import com.quavelor.mddwwj.db.UserLoginDao;
import com.quavelor.mddwwj.domain.DeviceData;
import com.quavelor.mddwwj.domain.OnLoginListener;
import com.quavelor.mddwwj.domain.OnPaymentListener;
import com.quavelor.mddwwj.domain.OnShareListener;
import com.quavelor.mddwwj.domain.WxShareInfo;
import com.quavelor.mddwwj.floatwindow.FloatWindowManager;
import com.valnonor.sdk.ui.LoginActivity;
import com.valnonor.sdk.ui.ShareActivity;
import com.valnonor.util.ConfigManager;
import com.valnonor.util.DeviceUtil;
import com.valnonor.util.Logger;
import com.valnonor.util.MacAddressUtil;
import com.valnonor.util.NetworkImpl;
import com.valnonor.util.PrefsManager;
import com.valnonor.util.TaskExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK管理类
 *
 */
public class ValnonorSDKManager {
    /**
     * Both storage permissions are requested in one dialog; the result goes to the Activity's
     * onRequestPermissionsResult with request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static ValnonorSDKManager instance = null;

    /**
     * Set only by the first getInstance call and used by every task and toast in this SDK; later
     * calls with other Contexts do not replace it.
     */
    static Context acontext;

    /**
     * Starts at 1, meaning no discount, and is overwritten by ChargeStartTask on each charge.
     */
    double discount = 1;
    Intent payIntent;
    /**
     * initData runs first, and init() then reads ValnonorSDKAppService fields such as appId and
     * channelId.
     */
    private ValnonorSDKManager(Context context) {
        // 初始化基本数据
        ValnonorSDKAppService.initData(context);
        // 初始化设备信息
        init();
    }

    /**
     * Created lazily on the first call; every later call returns the same instance and ignores its
     * argument.
     */
    public static ValnonorSDKManager getInstance(Context context) {
        if (instance == null) {
            acontext = context;
            instance = new ValnonorSDKManager(context);
        }
        return instance;
    }

    // 初始化设备信息
    @SuppressLint("HardwareIds")
    private void init() {
        Logger.msg("询问用户存储权限");
        if (acontext instanceof Activity && ContextCompat.checkSelfPermission(acontext,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only an Activity can ask. The request is asynchronous, so the checks below still see
            // the old grant state.
            ActivityCompat.requestPermissions((Activity) acontext, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

        ConfigManager.getInstance().init(acontext, "");

        TelephonyManager tm = (TelephonyManager) acontext.getSystemService(Context.TELEPHONY_SERVICE);

        DeviceData deviceData = new DeviceData();

        Logger.msg("android_id="+ Settings.Secure.getString(acontext.getContentResolver(), Settings.Secure.ANDROID_ID));

        // With phone-state permission, the IMSI prefix picks the operator label; a null or empty
        // IMSI gives "未知", and a prefix matching none of the four leaves operator unassigned.
        if (ContextCompat.checkSelfPermission(acontext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String IMSI = tm.getSubscriberId();
            if (IMSI != null && !IMSI.equals("")) {
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                    deviceData.operator = "中国移动";
                } else if (IMSI.startsWith("46001")) {
                    deviceData.operator = "中国联通";
                } else if (IMSI.startsWith("46003")) {
                    deviceData.operator = "中国电信";
                }
            } else {
                deviceData.operator = "未知";
            }
        } else {
            // Without the permission, a substitute id is kept in preferences under "imeil" as a
            // JSON object, so the same value is reused on later launches.
            String cached = PrefsManager.getInstance(acontext).get("imeil");
            if (cached != null && !cached.equals("")) {
                try {
                    JSONObject json = new JSONObject(cached);
                    deviceData.imei = json.getString("imeil");
                    Logger.msg(deviceData.imei);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The first run without the permission uses the current time in milliseconds as
                // the id and saves it for later runs.
                deviceData.imei = String.valueOf(System.currentTimeMillis());
                JSONObject json = new JSONObject();
                try {
                    json.put("imeil", deviceData.imei);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PrefsManager.getInstance(acontext).put("imeil", json.toString() + "");
            }
            deviceData.operator = "手机SIM卡未知";
        }

        // 没有电话权限时保留上面生成的标识
        if (ContextCompat.checkSelfPermission(acontext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // With the permission, the real device id replaces any value set above.
            deviceData.imei =tm.getDeviceId();
        }
        deviceData.osVersion = "android" + Build.VERSION.RELEASE;
        deviceData.networkType = tm.getNetworkType();
        deviceData.model = Build.MODEL;
        deviceData.userAgent = DeviceUtil.getUserAgent(acontext);
        deviceData.macAddress = MacAddressUtil.getMacAddress(acontext);

        WindowManager mWindowManager = (WindowManager) acontext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        // The vertical dpi comes first, so ydpi 480.0 and xdpi 420.0 give "480.0*420.0".
        deviceData.screenDpi = String.valueOf(dm.ydpi) + "*" + String.valueOf(dm.xdpi);
        // Device data is published before tracking starts and before InitTask is queued, so code
        // that runs later can read it.
        ValnonorSDKAppService.deviceData = deviceData;
        DeviceUtil.loadMetaData(acontext);
        // 初始化统计
        DCTrackingAgent.initWithAppIdAndChannelId(acontext, ValnonorSDKAppService.appId, ValnonorSDKAppService.channelId);
        // Runs on the TaskExecutor so the contact fetch does not block the caller of getInstance.
        TaskExecutor.getInstance().execute(new InitTask(this));
    }

    /**
     * 分享
     */
    public void doShare(Context context, WxShareInfo wxShareInfo, OnShareListener onShareListener) {
        // With no network, only a toast is shown and the listener is never called.
        if (!NetworkImpl.isNetWorkConneted(context)) {
            Toast.makeText(acontext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, ShareActivity.class);
            // The static fields are set before startActivity so ShareActivity finds them when it
            // is created.
            ShareActivity.onShareListener = onShareListener;
            ShareActivity.wxShareInfo = wxShareInfo;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Saves the current username and a "yyyy-MM-dd HH:mm:ss" time under "logout_time" before
     * logging out. The username is empty when not logged in or when no name is found. The logout
     * request is sent only when loginParams is non-null.
     */
    public void recycle() {
        Logger.msg("回收资源");
        String username = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String downtime = simpleDateFormat.format(date);
        // The username is taken from loginParams.userId first and falls back to the last record
        // from UserLoginDao when that id is null.
        if (ValnonorSDKAppService.isLogin) {
            if (ValnonorSDKAppService.loginParams.userId != null) {
                username = ValnonorSDKAppService.loginParams.userId;
            } else if (UserLoginDao.getInstance(acontext).loadLast() != null) {
                username = UserLoginDao.getInstance(acontext).loadLast().userId;
            }

        } else {
            username = "";
        }
        JSONObject logoutRecord = new JSONObject();
        try {
            logoutRecord.put("username", username);
            logoutRecord.put("time", downtime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PrefsManager.getInstance(acontext).put("logout_time", logoutRecord.toString() + "");
        // The record is saved before this check, so the time is stored even when no logout request
        // is sent.
        if (ValnonorSDKAppService.loginParams != null) {
            new LogoutTask(this).execute();
        }
    }

    /**
     * 关闭浮点
     */
    public void removeFloatView() {
        // Does nothing when noFloatView is set, which matches showFloatView skipping creation in
        // that case.
        if (!ValnonorSDKAppService.noFloatView) {
            FloatWindowManager.getInstance(acontext);
            FloatWindowManager.destroy();
        }
    }

    /**
     * 传游戏参数
     *
     */
    public void setRoleDate(Context context, String roleid, String rolename, String rolelevel, String roleserverid, String roleservername, JSONObject json) {
        // Role data is sent only while logged in; otherwise the caller only gets a toast.
        if (ValnonorSDKAppService.isLogin) {
            new RoleDataTask(this, context, roleid, rolename, rolelevel, roleserverid, roleservername, json).execute();
        } else {
            Toast.makeText(context, "请先登录!", Toast.LENGTH_SHORT).show();
        }
    }

    // 登录
    public void showLogin(Context context, boolean isShowQuikLogin, OnLoginListener onLoginListener) {

        // The listener is set before the network check, so both branches open LoginActivity with
        // it.
        LoginActivity.loginListener = onLoginListener;
        if (!NetworkImpl.isNetWorkConneted(context)) {
            Toast.makeText(acontext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT).show();
            // When offline, the login screen still opens, but quick login is forced off whatever
            // the caller asked for.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isShowQuikLogin", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {

            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isShowQuikLogin", isShowQuikLogin);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 浮点启动
     */
    public void showFloatView() {
        if (ValnonorSDKAppService.isLogin) {
            Logger.msg("浮点启动");

            // Getting the FloatWindowManager instance is the only call made here, and only for a
            // logged-in user without noFloatView.
            if (!ValnonorSDKAppService.noFloatView) {
                FloatWindowManager.getInstance(acontext);
            }
        }
    }

    // 充值
    public void showPay(final Context context, String roleId, String money, String serverId, String productName, String productDesc, String attach, OnPaymentListener onPaymentListener) {
        // The checks run in order: network, then login, then amount; the first failure shows a
        // toast and returns without calling the listener.
        if (!NetworkImpl.isNetWorkConneted(context)) {
            Toast.makeText(acontext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ValnonorSDKAppService.isLogin) {

            Toast.makeText(acontext, "请先登录!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only digits with at most one dot pass, so "10.5" is accepted while signs, spaces, commas,
        // a lone dot and "1.2.3" are rejected.
        if (money == null || "".equals(money) || !money.matches("[0-9]+\\.?[0-9]*|\\.[0-9]+")) {

            Toast.makeText(acontext, "请输入金额,金额为数字", Toast.LENGTH_SHORT).show();
            return;
        } else {

            // The amount is passed on as the validated string and parsed to a double in
            // ChargeStartTask.startCharge.
            new ChargeStartTask(this, context, money, onPaymentListener, roleId, serverId, productName, productDesc, attach).execute();
        }
    }
}
