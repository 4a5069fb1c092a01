/*
 * Binds an AddressListActivity's close icon, help text and list from a source view, and wires a
 * debounced click on the close icon to the activity's onViewClicked. unbind reverses this by
 * nulling the target's view fields, detaching the close listener and dropping the target. The
 * constructor must run before unbind, and a second unbind throws because target is already null.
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

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The close view is kept in closeView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that were already cleared, so a repeated unbind fails here
    // rather than touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.tvHelp = null;
    target.recyclerList = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
