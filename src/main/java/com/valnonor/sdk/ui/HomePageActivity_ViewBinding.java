/*
 * Butter Knife binding for HomePageActivity. The constructor assigns the refresh text, the
 * user-centre text, the grid RecyclerView and the SwipeRefreshLayout from the given root. Only the
 * two texts get debouncing listeners, both calling onViewClicked(View). unbind() is the single
 * teardown: it nulls the fields, removes the listeners and forgets the target.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the doll type grid and its refresh layout; the refresh and user centre texts share
 * onViewClicked(View).
 */
public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Retained copy of the refresh text, used only to detach its listener in unbind(); tvUserWwView
   * likewise.
   */
  private View tvRefreshListView;

  private View tvUserWwView;

  @UiThread
  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh_list, "field 'tvRefreshList' and method 'onViewClicked'");
    target.tvRefreshList = Utils.castView(view, R.id.tv_refresh_list, "field 'tvRefreshList'", TextView.class);
    tvRefreshListView = view;
    // A rapid second tap is dropped until the first click has been dispatched, so one double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_ww, "field 'tvUserWw' and method 'onViewClicked'");
    target.tvUserWw = Utils.castView(view, R.id.tv_user_ww, "field 'tvUserWw'", TextView.class);
    tvUserWwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The SwipeRefreshLayout is only assigned; this binding installs no refresh listener on it.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRefreshList = null;
    target.tvUserWw = null;
    target.recycleView = null;
    target.refreshView = null;

    tvRefreshListView.setOnClickListener(null);
    tvRefreshListView = null;
    tvUserWwView.setOnClickListener(null);
    tvUserWwView = null;

    this.target = null;
  }
}
