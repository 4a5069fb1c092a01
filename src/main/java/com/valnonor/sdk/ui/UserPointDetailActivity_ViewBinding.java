/*
 * Connects UserPointDetailActivity's annotated fields to views in the source view, following
 * ButterKnife's Unbinder contract. The close view gets a debouncing listener that calls
 * onViewClicked, and only that view is kept, so unbind can detach its listener. The help view and
 * list are plain field lookups. unbind clears all three fields and may run only once.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class UserPointDetailActivity_ViewBinding<T extends UserPointDetailActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public UserPointDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. The close button calls the
    // no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // tvHelp gets no listener here, unlike in the user center binding.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.tvHelp = null;
    target.recyclerList = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
