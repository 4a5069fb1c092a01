/*
 * Lazily created singleton that, when the app may draw overlays, adds a draggable floating icon
 * through the system WindowManager and wires its menu to in-app web pages. Construction runs init,
 * which either creates and binds the window or shows a toast. The view, its layout params and the
 * WindowManager are static, so the listeners and the static show, hide and destroy can reach them.
 * destroy removes the view and clears the instance, so the next getInstance builds a fresh window.
 */
package com.quavelor.mddwwj.floatwindow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.vellevo.ValnonorSDKAppService;
import com.valnonor.util.MResource;
import com.valnonor.util.Md5Util;

public class FloatWindowManager {
    private static FloatWindowManager instance = null;
    private Context context;
    private boolean initialized = false;
    private boolean dragging = false;
    private int mode = 0;
    boolean enabled = true;
    static RelativeLayout floatView;
    static WindowManager.LayoutParams layoutParams;
    static WindowManager windowManager;
    ImageView floatIcon,closeIcon;
    LinearLayout userLayout,giftLayout,serverLayout,bbsLayout;
    // 父布局
    LinearLayout itemLayout;
    private LayoutInflater layoutInflater;
    private View.OnClickListener clickListener;

    private FloatWindowManager(Context context) {
        // Created before init because bindViews, which runs inside init, attaches this listener.
        clickListener = new FloatClickListener(this);
        // Only the application context is kept, so the singleton does not hold the activity that
        // first requested it.
        init(context.getApplicationContext());
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two managers and add two
     * windows. After the first call the context argument is ignored.
     */
    public static synchronized FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager(context);
        }
        return instance;
    }

    /**
     * 隐藏悬浮窗
     */
    public static void hide(){
        // floatView stays null when permission was missing at init, so hide does nothing in that
        // case.
        if(floatView != null){
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * 移除悬浮窗
     */
    public static void destroy(){
        // windowManager is set in the same createWindow call as floatView, so it is non-null
        // whenever floatView is.
        if (floatView != null) windowManager.removeView(floatView);
        instance = null;
    }

    /**
     * 显示悬浮窗
     */
    public static void show(){
        // Precondition: the overlay was created, meaning overlay permission was granted when the
        // manager was initialized.
        floatView.setVisibility(View.VISIBLE);
    }

    private final int style = 1;
    /**
     * 创建悬浮窗
     */
    @SuppressLint("WrongConstant")
    private void createWindow() {
        // Each call replaces the static params and WindowManager, which the touch listener later
        // mutates and reapplies.
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Log.e("FloatActivity","mWindowManager--->" +windowManager);
        // 8.0起应用只能添加TYPE_APPLICATION_OVERLAY类型的悬浮窗，TYPE_PHONE会被拒绝
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        //窗口背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath while the icon
        // still receives touches.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置重心
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window starts in the top-left corner. x and y are offsets from the LEFT|TOP gravity.
        layoutParams.x = 0;
        layoutParams.y = 0;
        //布局的宽高
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout and all view ids are looked up by name at runtime through MResource.
        floatView = (RelativeLayout) layoutInflater.inflate(MResource.getIdByName(context, "layout", "valnonor_float_layout"), null);
        windowManager.addView(floatView,layoutParams);
        bindViews();
    }

    private void bindViews() {
        floatIcon =  floatView.findViewById(MResource.getIdByName(context,"id","iv_float"));
        itemLayout = floatView.findViewById(MResource.getIdByName(context,"id","item_lay"));
        closeIcon = floatView.findViewById(MResource.getIdByName(context,"id","float_item_id"));
        userLayout = floatView.findViewById(MResource.getIdByName(context,"id","float_item_user_lay"));
        giftLayout = floatView.findViewById(MResource.getIdByName(context,"id","float_item_gift_lay"));
        serverLayout = floatView.findViewById(MResource.getIdByName(context,"id","float_item_server_lay"));
        bbsLayout = floatView.findViewById(MResource.getIdByName(context,"id","float_item_bbs_lay"));
        // Measuring with UNSPECIFIED specs gives floatIcon a measured size before any layout pass.
        // The touch listener needs that size to centre the window on the finger.
        floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        floatIcon.setOnTouchListener(new FloatTouchListener(this));
        floatIcon.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
        giftLayout.setOnClickListener(clickListener);
        serverLayout.setOnClickListener(clickListener);
        bbsLayout.setOnClickListener(clickListener);
        userLayout.setOnClickListener(clickListener);
    }

    /**
     * 有悬浮窗权限时创建悬浮窗，否则提示用户
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void init(Context context) {
        // Must be stored before createWindow, which reads this.context.
        this.context = context;
        // 6.0起悬浮窗权限在设置中授予，运行时权限检查不会报告它
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(context)
                : ContextCompat.checkSelfPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED)
        {
            createWindow();
        }else{  //权限不足时提示
            // Nothing retries here. Without permission the manager keeps no window until destroy
            // clears the instance and getInstance runs again.
            Toast.makeText(this.context,"请去设置中悬浮窗后，手动返回游戏！" , Toast.LENGTH_SHORT).show();
        }
    }

    //用当前用户名、appkey和登录时间生成签名，拼接到网页地址后
    public String buildSignedUrl(String url) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Dropping the last three digits of the millisecond clock gives whole seconds; for
        // example, "12345678" becomes "12345".
        String logintime = timestamp.substring(0, timestamp.length() - 3);
        // The signed string covers user id, app key and login time. The app key is never sent,
        // only reflected in the MD5 sign, while gameid is sent but not signed.
        String raw = "username=" + ValnonorSDKAppService.loginParams.userId + "&appkey=YOUR_APP_KEY&logintime=" + logintime;
        String sign = Md5Util.md5(raw);
        // Parameters are appended after '?', so the base URL must not already carry a query
        // string.
        return url + "?gameid=" + ValnonorSDKAppService.gameId
                + "&username=" + ValnonorSDKAppService.loginParams.userId
                + "&logintime=" + logintime
                + "&sign=" + sign;
    }

    public void openWebPage(String title, String url) {
        Intent intent = new Intent(context, FloatWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context is the application context,
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
