/*
 * Answers the gesture detector's scroll callback with true only when the vertical distance is at
 * least the horizontal one, and returns false or does nothing for every other gesture.
 */
package com.quavelor.valnonor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

// 列表只拦截上下方向的滑动
class ScrollGestureListener implements GestureDetector.OnGestureListener {
    final MyNoFocusListView listView;

    ScrollGestureListener(MyNoFocusListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // For example, distanceX 8 and distanceY -5 gives 5 < 8, so false; an even split such as 4
        // and 4 counts as vertical.
        return Math.abs(distanceY) >= Math.abs(distanceX);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
