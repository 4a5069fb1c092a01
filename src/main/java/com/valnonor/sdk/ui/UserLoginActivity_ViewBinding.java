/*
 * Only one view is wired: the login ImageView, whose clicks pass through a debouncing listener to
 * onViewClicked(View) with the tapped view; a second unbind() throws.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds UserLoginActivity's login button and its click handler to a layout root, and unbind()
 * undoes it.
 */
public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because unbind() nulls target.login before it removes the listener from this same view.
   */
  private View loginView;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Throws if the root lacks R.id.login, and castView throws if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", ImageView.class);
    loginView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.login = null;

    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
