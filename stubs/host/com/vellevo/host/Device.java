// Device stand-in (plain stand-in for a phone): boots the app under Robolectric and runs the commands typed on standard input.
package com.vellevo.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.vellevo.ValnonorSDKManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Run by the README's start command (exec:exec@device); not named *Test, so surefire leaves it alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Device {

    public static void main(String[] args) {
        List<Failure> failures = new JUnitCore().run(Device.class).getFailures();
        for (Failure f : failures) System.err.println(f.getTrace());
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /** An activity on the back stack, with the request it answers when started for a result. */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent request;

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private Application app;
    private int toastsSeen;
    private long downTime;

    @Test
    public void run() throws Exception {
        SdkServer.start();
        GameServer.start();
        // The device's media player takes any sound file the app plays (as silence).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        app = RuntimeEnvironment.getApplication();
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        // Every permission the manifest requests is granted before the app starts, unlike a phone,
        // where runtime permissions stay denied until the user answers the app's request.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The overlay right that the manifest asks for is granted in the phone's settings.
        ShadowSettings.setCanDrawOverlays(true);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        boolean echo = System.console() == null;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (echo) System.out.println("> " + line);
            try {
                command(line);
                settle();
            } catch (Throwable e) {
                System.out.println("出错: " + e);
            }
            System.out.flush();
        }
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = w.length > 1 ? line.substring(w[0].length()).trim() : "";
        String[] typed = w.length > 2 ? w[2].split("\\s+", 2) : new String[0];
        switch (w[0]) {
            case "show": show(); break;
            case "tap": touch(find(arg), true, true); break;
            case "press": touch(find(arg), true, false); break;
            case "release": touch(find(arg), false, true); break;
            case "type":
                boolean nth = typed.length > 1 && typed[0].matches("\\d+");
                ((TextView) find(nth ? w[1] + " " + typed[0] : w[1])).setText(nth ? typed[1] : w.length > 2 ? w[2] : "");
                break;
            case "swipe": swipe(find(arg.substring(0, arg.lastIndexOf(' '))), arg.substring(arg.lastIndexOf(' ') + 1)); break;
            case "install": install(arg); break;
            case "sdk": sdk(line.split("\\s+")); break;
            case "back": back(); break;
            case "wait": waitFor(Long.parseLong(arg)); break;
            case "shot": shot(arg); break;
            case "start": start(line.split("\\s+")); break;
            default: System.out.println("未知命令: " + w[0]);
        }
    }

    // ---- back stack ----

    private Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Runs the main looper, then brings started activities to the front and takes finished ones off, as a device does. */
    private void settle() {
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                started.add(0, s);
            }
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult s : started) {
                open(s.intent, front(), s.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).activity().isFinishing()) {
                    close(stack.get(i));
                    changed = true;
                }
            }
            changed |= runServices();
        }
    }

    /** Creates each started service and delivers its start command; destroys each stopped one. */
    private boolean runServices() {
        boolean ran = false;
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ran = true) {
            String name = s.getComponent().getClassName();
            ServiceController<? extends Service> sc = services.get(name);
            try {
                if (sc == null) {
                    sc = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), s).create();
                    services.put(name, sc);
                }
                sc.withIntent(s).startCommand(0, ++startId);
            } catch (Throwable t) {
                System.out.println("无法启动服务 " + name + ": " + t);
            }
        }
        for (Intent s; (s = shadowOf(app).getNextStoppedService()) != null; ran = true) {
            ServiceController<? extends Service> sc = services.remove(s.getComponent().getClassName());
            if (sc != null) sc.destroy();
        }
        return ran;
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            android.content.pm.ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            cn = ri == null ? null : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        // An intent that resolves to no activity, or to another package's activity, is only
        // printed here and nothing opens, unlike a phone, which would start the other app's page
        // or report that no app can handle it.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("应用外的页面: " + intent);
            return;
        }
        Entry e = new Entry();
        e.caller = caller;
        e.request = requestCode >= 0 ? intent : null;
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        try {
            Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            if (below != null) below.controller.pause();
            // Every start pushes a new instance on top, whatever the activity's launch mode or the
            // intent's flags, unlike Android, where singleTop, singleTask or
            // FLAG_ACTIVITY_CLEAR_TOP can reuse an existing instance or clear the stack.
            e.controller = Robolectric.buildActivity(cls, intent);
            stack.add(e);
            e.controller.setup();
        } catch (Throwable t) {
            stack.remove(e);
            System.out.println("无法打开 " + cn.getClassName() + ": " + t);
            if (below != null) below.controller.resume();
            return;
        }
        if (below != null) below.controller.stop();
    }

    private void close(Entry e) {
        boolean wasFront = e == stack.get(stack.size() - 1);
        if (wasFront) e.controller.pause();
        stack.remove(e);
        Entry now = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (wasFront && now != null) now.controller.restart();
        if (e.request != null && e.caller != null && !e.caller.isDestroyed()) {
            ShadowActivity sa = shadowOf(e.activity());
            shadowOf(e.caller).receiveResult(e.request, sa.getResultCode(), sa.getResultIntent());
        }
        if (wasFront && now != null) now.controller.resume().topActivityResumed(true);
        if (wasFront) e.controller.stop();
        e.controller.destroy();
        if (stack.isEmpty()) System.out.println("应用已退出");
    }

    private void start(String[] w) throws Exception {
        List<String> names = new ArrayList<>();
        for (ActivityInfo ai : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (ai.name.equals(w[1]) || ai.name.endsWith("." + w[1])) names.add(ai.name);
        }
        if (names.size() != 1) throw new IllegalArgumentException("清单中有 " + names.size() + " 个页面名为 " + w[1] + ": " + names);
        String name = names.get(0);
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 2; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), v = w[i].substring(w[i].indexOf('=') + 1);
            if (v.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(v));
            else if (v.matches("-?\\d+L")) intent.putExtra(key, Long.parseLong(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d*\\.\\d+")) intent.putExtra(key, Double.parseDouble(v));
            else if (v.equals("true") || v.equals("false")) intent.putExtra(key, Boolean.parseBoolean(v));
            else intent.putExtra(key, v.replaceAll("^\"|\"$", ""));
        }
        Context from = front() != null ? front() : app;
        if (from == app) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    // ---- windows and views ----

    /** The windows a user sees, bottom first: the front activity, then its dialogs and the app's overlays. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            Activity owner = activityOf(root.getContext());
            boolean decorOfStack = false;
            for (Entry e : stack) decorOfStack |= e.activity().getWindow().getDecorView() == root;
            // Only the front activity's own window and the windows it owns are kept here, unlike a
            // phone, where a translucent or dialog-themed top activity still lets the activity
            // below it show through.
            if (root.getVisibility() == View.VISIBLE && (owner == null || owner == front())
                    && (!decorOfStack || root == front().getWindow().getDecorView())) {
                out.add(root);
            }
        }
        out.sort((a, b) -> type(a) - type(b));
        return out;
    }

    private static int type(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        return lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView() == root) return d;
        }
        return null;
    }

    private void show() {
        System.out.println("activity " + (front() == null ? "-" : front().getClass().getName()));
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            System.out.println("toast \"" + text + "\"");
        }
        for (View root : windows()) {
            Dialog d = dialogOf(root);
            if (front() == null || root != front().getWindow().getDecorView()) {
                System.out.println(d != null ? "dialog " + d.getClass().getName() : "window " + root.getClass().getName());
            }
            list(root, 1);
        }
    }

    private void list(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || !v.getLocalVisibleRect(new Rect())) return;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) s.append("  ");
        String cls = v.getClass().getSimpleName();
        s.append(cls.isEmpty() ? v.getClass().getSuperclass().getSimpleName() : cls);
        if (idName(v) != null) s.append(" #").append(idName(v));
        if (v instanceof TextView) s.append(" \"").append(String.valueOf(((TextView) v).getText()).replace("\n", "\\n")).append('"');
        if (!v.isEnabled()) s.append(" [disabled]");
        if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with this id name, or with this text when quoted, the top window first; "KEY N" takes the Nth of them. */
    private View find(String key) {
        int n = 1;
        if (key.matches("(\\S+|\".*\")\\s+\\d+")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf(' ') + 1));
            key = key.substring(0, key.lastIndexOf(' ')).trim();
        }
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) find(roots.get(i), key, found);
        if (n < 1 || n > found.size()) throw new IllegalArgumentException("找不到视图 " + key + (n > 1 ? " 第" + n + "个" : ""));
        return found.get(n - 1);
    }

    private void find(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE || !v.getLocalVisibleRect(new Rect())) return;
        boolean byText = key.length() > 1 && key.startsWith("\"") && key.endsWith("\"");
        if (byText ? v instanceof TextView && ((TextView) v).getText().toString().equals(key.substring(1, key.length() - 1))
                : key.equals(idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
        }
    }

    /** A finger on the middle of the view's visible part: down and/or up, dispatched through its window as a touch. */
    private void touch(View v, boolean down, boolean up) {
        float[] c = centre(v, new Rect());
        float x = c[0], y = c[1];
        if (down) {
            downTime = SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        }
        if (up) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** The middle of the view's shown part (put in r) in its window's coordinates. */
    private static float[] centre(View v, Rect r) {
        v.getLocalVisibleRect(r);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + r.exactCenterX() - v.getScrollX(), at[1] + r.exactCenterY() - v.getScrollY()};
    }

    /** A finger dragged across the view's shown part, the way named (up: from its lower part to its upper part), through its window. */
    private void swipe(View v, String way) {
        Rect r = new Rect();
        float[] c = centre(v, r);
        float x = c[0], y = c[1];
        float dx = way.equals("left") ? -0.35f * r.width() : way.equals("right") ? 0.35f * r.width() : 0;
        float dy = way.equals("up") ? -0.35f * r.height() : way.equals("down") ? 0.35f * r.height() : 0;
        if (dx == 0 && dy == 0) throw new IllegalArgumentException("方向是 up、down、left 或 right: " + way);
        long down = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - dx, y - dy, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x - dx + dx * i / 5, y - dy + dy * i / 5, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The phone gets an app of this package installed. */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only a PackageInfo holding the package name is registered, so the installed package has
        // no activities, launch intent or APK, unlike a real install, which supplies everything
        // the app's manifest declares.
        shadowOf(app.getPackageManager()).installPackage(info);
        System.out.println("已安装 " + packageName);
    }

    /** The SDK calls a game makes that no screen of the app makes, on the front activity. */
    private void sdk(String[] w) {
        ValnonorSDKManager sdk = ValnonorSDKManager.getInstance(front());
        switch (w[1]) {
            case "role": sdk.setRoleDate(front(), w[2], w[3], w[4], w[5], w[6], null); break;
            case "float": sdk.showFloatView(); break;
            case "nofloat": sdk.removeFloatView(); break;
            case "recycle": sdk.recycle(); break;
            default: throw new IllegalArgumentException("sdk role|float|nofloat|recycle: " + w[1]);
        }
    }

    /** The back key, to the top window that takes keys. */
    private void back() {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            // The key goes straight to the topmost focusable window's root view, with no system
            // handling of its own, unlike a phone, where the system can also act on the back key
            // itself.
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
    }

    /** Real time for background threads and HTTP, the same time on the main looper's clock. */
    private void waitFor(long ms) throws InterruptedException {
        for (long left = ms; left > 0; left -= 20) {
            long step = Math.min(left, 20);
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            settle();
        }
    }

    private void shot(String file) throws Exception {
        View decor = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The picture starts from black and holds only this app's windows, with no status or
        // navigation bar, unlike a phone screenshot, which also captures the system bars.
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            Rect at = new Rect();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, decor.getWidth(), decor.getHeight()), lp.x, lp.y, at);
            if (root != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(root == decor ? 0 : at.left, root == decor ? 0 : at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("已保存 " + file + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }
}
