/*
 * Fills DollListFragment's dp10 field with a pixel size read from resources; the View constructor
 * only forwards to the Context one. unbind drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.vellevo.R;

public class DollListFragment_ViewBinding<T extends DollListFragment> implements Unbinder {
  protected T target;

  /** @deprecated Use {@link #DollListFragment_ViewBinding(T, Context)} for direct creation. */
  @Deprecated
  @UiThread
  public DollListFragment_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public DollListFragment_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels, giving at least 1 for a non-zero size.
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
