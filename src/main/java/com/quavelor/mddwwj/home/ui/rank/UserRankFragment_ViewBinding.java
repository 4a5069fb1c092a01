/*
 * When constructed, resolves UserRankFragment's dp10 field from the dp10 dimension resource as
 * whole pixels; unbind only drops the target reference.
 */
package com.quavelor.mddwwj.home.ui.rank;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.vellevo.R;

public class UserRankFragment_ViewBinding<T extends UserRankFragment> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public UserRankFragment_ViewBinding(T target, View source) {
    // The view form simply uses the view's context.
    this(target, source.getContext());
  }

  @UiThread
  public UserRankFragment_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
