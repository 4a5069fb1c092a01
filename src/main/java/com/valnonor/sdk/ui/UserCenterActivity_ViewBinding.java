/*
 * Connects UserCenterActivity's annotated fields and click methods to the views inside the given
 * source view, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view by id, casts it to the field's type, and attaches debouncing click listeners to the three
 * clickable views, keeping references to those views. unbind later uses these references to detach
 * the listeners, clears every field, and can succeed only once.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;
import com.quavelor.valnonor.view.CircleImageView;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The same applies to helpView and llMyDollView.
   */
  private View closeView;

  private View helpView;

  private View llMyDollView;

  @UiThread
  public UserCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Close and help both go to onViewClicked(View), which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userFace = Utils.findRequiredViewAsType(source, R.id.user_face, "field 'userFace'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.prizeCount = Utils.findRequiredViewAsType(source, R.id.prize_count, "field 'prizeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_doll, "field 'llMyDoll' and method 'onViewClicked'");
    target.llMyDoll = Utils.castView(view, R.id.ll_my_doll, "field 'llMyDoll'", LinearLayout.class);
    llMyDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ll_my_doll goes to the no-argument onViewClicked overload instead.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerList = null;
    target.tvClose = null;
    target.tvHelp = null;
    target.userFace = null;
    target.userName = null;
    target.userId = null;
    target.prizeCount = null;
    target.llMyDoll = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    llMyDollView.setOnClickListener(null);
    llMyDollView = null;

    this.target = null;
  }
}
