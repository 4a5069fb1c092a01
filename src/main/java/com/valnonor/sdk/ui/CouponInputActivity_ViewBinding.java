/*
 * Butter Knife binding for CouponInputActivity. The constructor looks up the back icon, the code
 * input and the redeem button in the given root and casts each to its field type. Both clickable
 * views go through debouncing listeners into onViewClicked(View). unbind() reverses this once and
 * throws on a repeat call.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the code field; back and the redeem button share onViewClicked(View).
 */
public class CouponInputActivity_ViewBinding<T extends CouponInputActivity> implements Unbinder {
  protected T target;

  private View tvBackView;

  /**
   * Held only so unbind() can detach the redeem button's listener; tvBackView does the same for
   * the back icon.
   */
  private View inputCouponView;

  @UiThread
  public CouponInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so only the two buttons reach onViewClicked.
    target.etInputCoupon = Utils.findRequiredViewAsType(source, R.id.et_input_coupon, "field 'etInputCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_coupon, "field 'inputCoupon' and method 'onViewClicked'");
    target.inputCoupon = Utils.castView(view, R.id.input_coupon, "field 'inputCoupon'", Button.class);
    inputCouponView = view;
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

    target.tvBack = null;
    target.etInputCoupon = null;
    target.inputCoupon = null;

    // The anonymous listeners capture target, so detaching them releases it from the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    inputCouponView.setOnClickListener(null);
    inputCouponView = null;

    this.target = null;
  }
}
