/*
 * Drag handler for the floating icon. On every touch event it centres the floating window on the
 * finger and pushes the new position through the static layout fields that FloatWindowManager
 * owns.
 */
package com.quavelor.mddwwj.floatwindow;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class FloatTouchListener implements View.OnTouchListener {
    final FloatWindowManager owner;

    FloatTouchListener(FloatWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FloatWindowManager.layoutParams.alpha = 10;
        //得到触摸的坐标
        int x = (int)event.getRawX();
        int y = (int)event.getRawY();
        //更新浮动窗口位置
        FloatWindowManager.layoutParams.x = x - owner.floatIcon.getMeasuredWidth() / 2;
        FloatWindowManager.layoutParams.y = y - owner.floatIcon.getMeasuredHeight() / 2 - 25 ;

        Log.i("FloatActivity","RawY"+event.getRawY());
        Log.i("FloatActivity","Y"+event.getY());

        FloatWindowManager.windowManager.updateViewLayout(FloatWindowManager.floatView, FloatWindowManager.layoutParams);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false leaves the event unconsumed, so the icon's click listener still receives
        // taps.
        return false;
    }
}
