/*
 * Generated ButterKnife binding that looks up the settings screen's views in a source view, stores
 * them in the target activity's fields and sends clicks on four of them to the activity's
 * onViewClicked. The constructor does all lookups and listener wiring in one pass, and unbind
 * undoes it by nulling the target's fields, detaching the four listeners and dropping the target.
 * The binding holds its own references to the four clickable views so that unbind can remove their
 * listeners after the target's fields are cleared. Each instance can be unbound once.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared and
   * makes a second unbind throw.
   */
  protected T target;

  /**
   * Each of these four fields keeps a view that got a click listener, so unbind can detach it;
   * views bound without a listener (tvHelp and the switches) get no such field.
   */
  private View closeView;
  private View addressView;
  private View aboutUsView;
  private View exitUserView;

  /**
   * Must run on the UI thread; any required id missing from source makes the lookup throw, so the
   * layout must contain all twelve ids.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description string only feeds the exception message if the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    // The debouncing listener from ButterKnife passes the clicked view on, so onViewClicked must
    // tell the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help text and the seven switches are only bound to fields here, with no listener
    // attached.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgMusic = Utils.findRequiredViewAsType(source, R.id.bg_music, "field 'bgMusic'", Switch.class);
    target.music = Utils.findRequiredViewAsType(source, R.id.music, "field 'music'", Switch.class);
    target.vibrate = Utils.findRequiredViewAsType(source, R.id.vibrate, "field 'vibrate'", Switch.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", Switch.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", Switch.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", Switch.class);
    target.mick = Utils.findRequiredViewAsType(source, R.id.mick, "field 'mick'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_user, "field 'exitUser' and method 'onViewClicked'");
    target.exitUser = Utils.castView(view, R.id.exit_user, "field 'exitUser'", LinearLayout.class);
    exitUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvClose = null;
    target.tvHelp = null;
    target.llAddress = null;
    target.bgMusic = null;
    target.music = null;
    target.vibrate = null;
    target.push = null;
    target.camera = null;
    target.photo = null;
    target.mick = null;
    target.llAboutUs = null;
    target.exitUser = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep its
    // anonymous listener, and through it the target, alive.
    closeView.setOnClickListener(null);
    closeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    exitUserView.setOnClickListener(null);
    exitUserView = null;

    this.target = null;
  }
}
