/*
 * Butter Knife binding: the constructor finds each required view in source, casts it, stores it on
 * the target's fields and gives the clickable ones a debouncing click listener, and unbind undoes
 * all of it once. It has to be built after the target's layout exists, because every lookup is
 * required.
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

/**
 * Binds the address header, the prize list and the ship button. Four views call onViewClicked(View);
 * the empty @OnClick() names no view, so the no-argument onViewClicked() is bound to none.
 */
public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the target's
   * fields are cleared.
   */
  private View tvCloseView;

  private View changeAddressView;

  private View myAddressLineView;

  private View postDollView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no listener.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.myAddress = Utils.findRequiredViewAsType(source, R.id.my_address, "field 'myAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onViewClicked'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", TextView.class);
    changeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_line, "field 'myAddressLine' and method 'onViewClicked'");
    target.myAddressLine = Utils.castView(view, R.id.my_address_line, "field 'myAddressLine'", LinearLayout.class);
    myAddressLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCoin = Utils.findRequiredViewAsType(source, R.id.my_coin, "field 'myCoin'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.prizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.prize_recyclerView, "field 'prizeRecyclerView'", RecyclerView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_doll, "field 'postDoll' and method 'onViewClicked'");
    target.postDoll = Utils.castView(view, R.id.post_doll, "field 'postDoll'", TextView.class);
    postDollView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both the fields and the listeners are cleared, so the views no longer reach into the target.
    target.tvClose = null;
    target.userName = null;
    target.myAddress = null;
    target.changeAddress = null;
    target.myAddressLine = null;
    target.myCoin = null;
    target.tvHelp = null;
    target.prizeRecyclerView = null;
    target.tvPostage = null;
    target.postDoll = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
    myAddressLineView.setOnClickListener(null);
    myAddressLineView = null;
    postDollView.setOnClickListener(null);
    postDollView = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
