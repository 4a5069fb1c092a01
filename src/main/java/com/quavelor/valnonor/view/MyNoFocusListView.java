/*
 * A ListView that removes the fading edge and takes over a touch gesture only when ListView itself
 * would intercept it and a GestureDetector built around ScrollGestureListener also consumes the
 * event.
 */
package com.quavelor.valnonor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MyNoFocusListView extends ListView {

    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;

    public MyNoFocusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, which is the one used when inflating from XML, creates the
        // gesture detector and removes the fading edge.
        mGestureDetector = new GestureDetector(new ScrollGestureListener(this));
        setFadingEdgeLength(0);
    }

    public MyNoFocusListView(Context context) {
        super(context);
    }

    public MyNoFocusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // Because of short-circuiting, the detector sees an event only after ListView has chosen
        // to intercept it.
        return super.onInterceptTouchEvent (ev) && mGestureDetector.onTouchEvent(ev);
    }
}
