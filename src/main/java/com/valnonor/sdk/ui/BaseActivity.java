/*
 * Keeps a stack of content views so one activity can show nested screens. Pushing makes the new
 * view current, popping returns to the view below it, and popping the last view finishes the
 * activity.
 */
package com.valnonor.sdk.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Stack;

public class BaseActivity extends FragmentActivity {

	protected Stack mStackView = new Stack();

	/**
	 * Returns true when at most one view is stacked, including an empty stack.
	 */
	public Boolean isTop() {
		if (mStackView.size() > 1)
			return false;
		else
			return true;
	}

	protected void popViewFromStack() {
		if (mStackView.size() > 1) {
			View topView = (View) mStackView.pop();
			topView.clearFocus();
			View previousView = (View) mStackView.peek();
			setContentView(previousView);
			previousView.requestFocus();
		} else {
			finish();
		}
	}

	protected void pushView2Stack(View v) {
		if (mStackView.size() > 0) {
			View viewBottom = (View) mStackView.peek();
			viewBottom.clearFocus();
		}
		mStackView.push(v);
		setContentView(v);
		v.requestFocus();
	}
}
