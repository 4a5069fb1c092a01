/*
 * Butter Knife binding for CallMeActivity: the constructor finds and casts the three required
 * views onto the target and wires the close icon, and unbind clears them and that listener,
 * throwing if called twice.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the close icon, help text and contact text; the close icon calls onViewClicked().
 */
public class CallMeActivity_ViewBinding<T extends CallMeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View tvCloseView;

  @UiThread
  public CallMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, since only the close icon is bound to it.
        target.onViewClicked();
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and the listener releases the activity's views; clearing target last
    // makes a second call throw.
    target.tvClose = null;
    target.tvHelp = null;
    target.tvContact = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
