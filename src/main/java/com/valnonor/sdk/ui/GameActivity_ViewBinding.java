/*
 * Butter Knife binding for GameActivity. It binds the game RecyclerView and the close and help
 * TextViews from a layout root. Clicks on both texts go through debouncing listeners to
 * onViewClicked(View), with the clicked view as argument. unbind() clears the fields and listeners
 * and may run only once.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the game list and the header texts; close and help share onViewClicked(View).
 */
public class GameActivity_ViewBinding<T extends GameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can still reach the close view's listener after target.tvClose is nulled;
   * tvHelpView likewise.
   */
  private View tvCloseView;

  private View tvHelpView;

  @UiThread
  public GameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list takes no listener and is only assigned; a missing or wrongly typed view throws
    // during construction.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.tvClose = null;
    target.tvHelp = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;

    this.target = null;
  }
}
