/*
 * Shows a one-line game notice in a non-touchable overlay window on top of the current activity,
 * driven by lifecycle callbacks from the GNWindow base. When the app starts on an activity, the
 * notice view is inflated once and detached from any earlier window. It is then wrapped in a fresh
 * transparent FrameLayout and added through that activity's WindowManager. A GameLoopHandler
 * created at the same point polls the server and feeds each successful response to showGameNotice.
 * The view is detached whenever an activity is destroyed, while polling stops only when
 * MainActivity is destroyed or the app is dismissed.
 */
package com.quavelor.mddwwj.home.notify;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.home.ui.MainActivity;

public class GameNotifyWindow extends GNWindow {
    private static final String TAG = "GameNotifyWindow";
    private LayoutInflater mInflater;
    private View mContentView ;
    /**
     * Cleared after stopping, so the next onAppStarted creates a new polling loop.
     */
    private GameLoopHandler mGameHandler;
    private Context appContext;

    public GameNotifyWindow(Application application) {
        super(application);
        this.mInflater = LayoutInflater.from(application);
        this.appContext = application;
    }

    /**
     * Window manager of the activity the overlay was last added to; onActivityDestroyed uses it to
     * take the root window down.
     */
    WindowManager mWM;

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // The window is removed through the root FrameLayout, which is the content view's parent.
        // The content view is then pulled out of that root so it can join a new root later. A
        // removal error is only logged and does not stop the detach.
        if (mContentView != null && mContentView.getParent() != null) {
            try {
                mWM.removeViewImmediate((View) mContentView.getParent());
            } catch (Exception e){
                Log.e(TAG, "onAppStarted: ",e );
            }
            ((ViewGroup) mContentView.getParent()).removeViewInLayout(mContentView);
        }
        // Polling is tied to MainActivity; destroying any other activity only detaches the view.
        if (activity instanceof MainActivity){
            Log.d(TAG, "onActivityDestroyed() returned: " );
            if (mGameHandler != null){
                mGameHandler.stop();
                mGameHandler = null;
            }
        }
    }

    @Override
    protected void onAppDisapear(Activity activity) {

    }

    @Override
    protected void onAppDismiss() {
        // Stops polling and drops the handler; the overlay view itself is left as it is.
        if (mGameHandler != null){
            mGameHandler.stop();
            mGameHandler = null;
        }
    }

    @Override
    protected void onAppStarted(Activity activity) {
        try {
            // Taken from the starting activity, so the TYPE_APPLICATION overlay is attached
            // through that activity.
            mWM = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

            FrameLayout mRootView = new FrameLayout(activity);
            // The content view is kept across activities and inflated only the first time.
            if (mContentView == null){
                mContentView = onCreateView(mInflater, mRootView);
            }
            if (mGameHandler == null){
                // Each successful poll result is rendered into the shared content view.
                mGameHandler = new GameLoopHandler((body) -> {
                    Log.d(TAG, "handlGameNotice() called with: body = [" + body + "]");
                    showGameNotice(body,mContentView);
                });
            }
            // A view can have only one parent, so the reused view is taken off the previous root
            // window before joining the new root.
            if (mContentView.getParent() !=null){
                try {
                    mWM.removeViewImmediate((View) mContentView.getParent());
                } catch (Exception e){
                    Log.e(TAG, "onAppStarted: ",e );
                }
                ((ViewGroup) mContentView.getParent()).removeViewInLayout(mContentView);
            }
            mRootView.setBackgroundResource(R.color.tranparent);
            mRootView.addView(mContentView, mContentView.getLayoutParams());
            final WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
            mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The window wraps its content at the top-left, translucent and without animation. The
            // three flags keep it from taking focus or touches, so the activity underneath stays
            // usable.
            mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
            mWindowParams.windowAnimations = 0;
            mWindowParams.format = PixelFormat.TRANSLUCENT;
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mWM.addView(mRootView, mWindowParams);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void showGameNotice(NoticeResp body,View mContentView) {
        Log.d(TAG, "showGameNotice() called with: body = [" + body + "], mContentView = [" + mContentView + "]");
        // Only the first notice's text is shown; for example, three notices display the first
        // one's text. A null or empty list hides the view instead.
        if (body.notices != null && !body.notices.isEmpty()){
            TextView noticeView = mContentView.findViewById(R.id.view);
            noticeView.setText(body.notices.get(0).text);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mContentView.setVisibility(View.GONE);
        }
    }

    private View onCreateView(LayoutInflater mInflater, ViewGroup mRootView) {
        // Inflated against the root only to get fitting layout params; attachToRoot is false, so
        // the view is returned unattached.
        return mInflater.inflate(R.layout.notification_gn, mRootView, false);
    }

}
