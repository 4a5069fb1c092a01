/*
 * A RecyclerView subclass with just the constructor that layouts use, so it behaves exactly like
 * its parent.
 */
package com.quavelor.valnonor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView holding the problem report's list of reasons.
 */
public class MaxRecylerView extends RecyclerView {

    public MaxRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
