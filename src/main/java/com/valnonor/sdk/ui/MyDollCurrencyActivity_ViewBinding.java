/*
 * Butter Knife binding for MyDollCurrencyActivity. It assigns the close icon, the coin balance
 * text, the record RecyclerView and its SwipeRefreshLayout. Only the close icon gets a debouncing
 * listener. unbind() clears all four fields and that listener, once.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the balance, the record list and its refresh layout; the close icon calls onViewClicked().
 */
public class MyDollCurrencyActivity_ViewBinding<T extends MyDollCurrencyActivity> implements Unbinder {
  protected T target;

  /**
   * The one retained view, needed because unbind() nulls target.tvClose before detaching.
   */
  private View tvCloseView;

  @UiThread
  public MyDollCurrencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked(); the clicked view is dropped, as close is the only
        // clickable view bound here.
        target.onViewClicked();
      }
    });
    target.userCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'userCoin'", TextView.class);
    target.listCurrency = Utils.findRequiredViewAsType(source, R.id.list_currency, "field 'listCurrency'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.userCoin = null;
    target.listCurrency = null;
    target.refreshView = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
