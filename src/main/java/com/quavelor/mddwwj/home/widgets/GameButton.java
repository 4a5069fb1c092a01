/*
 * An image button that turns raw touches into tap, long-press and release events for a
 * GameOperListener, with vibration feedback. A GestureDetector reports a tap at touch-down, and a
 * long press if the button was long-clickable when built. onTouchEvent records which of these
 * happened in touchMode; on lift or cancel it reports that mode as a release and resets it.
 * ClawerOperListener maps these events to action strings built from the button's tag.
 */
package com.quavelor.mddwwj.home.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

import com.quavelor.mddwwj.home.utils.HardwareUtil;

public class GameButton extends AppCompatImageButton {
    private static final String TAG = "GameButton";
    private static final int SINGLE_TAP = 1;
    private static final int LONG_TAP = 2;
    private static final int NONE = 0;
    private GestureDetector mGestureDetector;
    /**
     * Holds the kind of press under way so the release can be reported with it; it goes back to
     * NONE after each lift or cancel.
     */
    private int touchMode = NONE;
    private GameOperListener gameOperListener;

    public GameButton(Context context) {
        this(context, null);
    }

    public GameButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown fires on every press, so a single tap is reported at touch-down, before
                // the finger lifts, and a later long press overwrites the mode.
                touchMode = SINGLE_TAP;
                onSingleTap();
                // Returning true makes the detector claim the down event, so this view keeps
                // receiving the move, lift and cancel events of the gesture.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureDetector.isLongpressEnabled()) {
                    touchMode = LONG_TAP;
                    onLongTap();
                }
            }
        });
        // Read once here, so calling setLongClickable later does not change whether long presses
        // are detected.
        mGestureDetector.setIsLongpressEnabled(isLongClickable());
    }

    private void onLongTap() {
        Log.d(TAG, "onLongTap");
        if (gameOperListener != null) {
            gameOperListener.onLongTap(this);
        }
        HardwareUtil.vibrate(getContext(), 200L);
    }

    private void onSingleTap() {
        Log.d(TAG, "onSingleTap: ");
        if (gameOperListener != null) {
            gameOperListener.onSingleTap(this);
        }
        HardwareUtil.vibrate(getContext(), 100L);
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    private void onTapUp(int touchMode) {
        Log.d(TAG, "onTapUp: touchMode:" + touchMode);
        if (gameOperListener != null) {
            gameOperListener.onTapRelease(this, touchMode);
        }
        HardwareUtil.vibrate(getContext(), 0L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes nothing and reports no tap or release.
        if (!isEnabled()) {
            return false;
        }

        boolean result = mGestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();
        // Checked after the detector has seen the event, so the release carries the mode set
        // during this gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            onTapUp(touchMode);
            touchMode = NONE;
        }

        return result;
    }

    public void setGameOperListener(GameOperListener gameOperListener) {
        this.gameOperListener = gameOperListener;
    }

    public interface GameOperListener {
        void onLongTap(GameButton gameButton);

        void onSingleTap(GameButton gameButton);

        void onTapRelease(GameButton gameButton, int mode);
    }

    public static abstract class ClawerOperListener implements GameOperListener {
        @Override
        public void onSingleTap(GameButton gameButton) {
            // Long-clickable buttons send the tag plus "Light" on touch-down and the plain tag
            // once held. For example, a button tagged "left" sends "leftLight", then "left" after
            // the long press, then "stop" on release.
            if (gameButton.isLongClickable()) {
                performAction(gameButton.getTag() + "Light");
            } else {
                performAction(String.valueOf(gameButton.getTag()));
            }
        }

        @Override
        public void onLongTap(GameButton gameButton) {
            performAction(String.valueOf(gameButton.getTag()));
        }

        @Override
        public void onTapRelease(GameButton gameButton, int mode) {
            // A release after a plain tap sends nothing, so only held buttons get a stop action.
            if (mode == LONG_TAP) {
                performAction("stop");
            }
        }

        protected abstract void performAction(String opera);
    }
}
