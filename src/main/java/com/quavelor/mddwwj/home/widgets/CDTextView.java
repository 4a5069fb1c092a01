/*
 * A text view that counts down once per interval from a start value to a minimum, showing each
 * value through a format string. The constructor starts the count at once. A runnable posted to
 * the view's own message queue draws the current value and plays the countdown sound from the
 * shared MusicLoader when the value reads 10. It then reposts itself, or at the minimum marks the
 * state stopped and notifies the listener.
 */
package com.quavelor.mddwwj.home.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.quavelor.mddwwj.loader.MusicLoader;

public class CDTextView extends AppCompatTextView {
    private static final int IDLE = 0;
    private static final int STARTED = 1;
    private static final int PAUSED = 2;
    private static final int STOPED = 3;

    /**
     * Read only by start(), so a new base takes effect at the next start() call, not on the count
     * already running from the constructor.
     */
    private int baseValue = 10;
    private int displayValue = baseValue;
    private int intervalValue = 1000;
    private int minValue = 0;
    private String displayFormat = "%02dS";
    private int state = IDLE;
    MusicLoader musicLoader;

    public CDTextView(Context context) {
        this(context, null);
    }

    public CDTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // start() only posts the runnable, so musicLoader, assigned on the next line, is set
        // before the first tick runs.
        start();
        musicLoader = MusicLoader.getInstence(context);
    }

    public void setBase(int baseValue) {
        this.baseValue = baseValue;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            setText(String.format(displayFormat, displayValue));

            // With the defaults the first tick shows "10S" and plays the sound. Later ticks show 9
            // down to 0, eleven ticks in all, and the tick at 0 stops and fires the listener
            // instead of reposting.
            if (displayValue == 10) {
                musicLoader.playAudioEngineer(musicLoader.getCountDownMusic());
            }

            if (displayValue == minValue) {
                state = STOPED;
                onCountDownLimit();
            } else {
                postDelayed(this, intervalValue);
                displayValue--;
            }

        }
    };

    public void start() {
        displayValue = baseValue;

        // Removing first keeps a restart from leaving two runnables queued, which would count down
        // twice per interval.
        removeCallbacks(mCountDownRunnable);
        post(mCountDownRunnable);

        state = STARTED;
        setVisibility(View.VISIBLE);
    }

    public void pause() {
        // Only a running count is removed; pausing an idle, paused or finished count changes
        // nothing.
        if (state == STARTED) {
            removeCallbacks(mCountDownRunnable);
            state = PAUSED;
        }
    }

    public void stop() {
        pause();
        setVisibility(View.INVISIBLE);
    }

    private CountDownListener countDownListener;

    public interface CountDownListener {
        void onCountDownLimit();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    private void onCountDownLimit() {
        if (countDownListener != null) {
            countDownListener.onCountDownLimit();
        }
    }
}
