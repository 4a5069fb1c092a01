/*
 * Holds the SDK's process-wide state in static fields and, each time it is started, fetches
 * payment methods and the balance. initData takes packageName and appVersion from the package
 * manager and then starts the service. onCreate stores the service in serviceContext, and every
 * onStartCommand submits PayWayLoader and BalanceLoader to the shared TaskExecutor. The service
 * cannot be bound, so onBind returns null.
 */
package com.vellevo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.quavelor.mddwwj.domain.DeviceData;
import com.quavelor.mddwwj.domain.RequestParams;
import com.valnonor.util.TaskExecutor;

import java.util.List;

/**
 * SDK服务：保存SDK的全局状态，启动时获取充值方式与余额
 */
public class ValnonorSDKAppService extends Service {
    public static String appId;
    public static String gameId;
    public static String adAppId;
    public static String agent;
    public static String channelId;
    public static String channel;
    public static String channelCode;
    public static String token;
    public static String packageName;
    public static String appVersion;
    public static String notice;

    public static String servicePhone;
    public static String serviceQq;
    public static int serviceLevel;
    public static String serviceNote;
    public static int serviceFlag;
    public static int ttbBalance;

    public static boolean isLogin;
    public static boolean noFloatView;
    public static RequestParams loginParams;
    public static DeviceData deviceData;

    public static List payWays;
    public static List channels;

    public static Context serviceContext;

    /**
     * 初始化基本数据并启动服务
     */
    public static void initData(Context context) {
        packageName = context.getPackageName();
        try {
            // If the package is not found, appVersion keeps its previous value, which is null on
            // the first call.
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        context.startService(new Intent(context, ValnonorSDKAppService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TaskExecutor.getInstance().execute(new PayWayLoader(this));
        TaskExecutor.getInstance().execute(new BalanceLoader(this));
        // START_NOT_STICKY means the system does not recreate the service after the process is
        // killed, so the loaders run again only on a new start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
