/*
 * Butter Knife binding for ModifyAddressAcvitity's address form. The constructor pulls seven views
 * from the root. The close icon, the area text and the submit text get debouncing listeners that
 * call onViewClicked(View) with the tapped view. The help text and the three EditTexts are only
 * assigned. unbind() nulls all seven fields, detaches the three listeners and must not run twice.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds the address form; close, the area field and the submit button share onViewClicked(View).
 */
public class ModifyAddressAcvitity_ViewBinding<T extends ModifyAddressAcvitity> implements Unbinder {
  protected T target;

  /**
   * One retained view per clickable control, also myAddressView and addOrModifyView, because
   * unbind() clears target's fields before it removes the listeners.
   */
  private View tvCloseView;

  private View myAddressView;

  private View addOrModifyView;

  @UiThread
  public ModifyAddressAcvitity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local is overwritten for each clickable view, which is why each one is stored in its
    // field right after lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    // Unlike the name, phone and detail fields, the area is a TextView with a click listener, not
    // an EditText.
    view = Utils.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = Utils.castView(view, R.id.my_address, "field 'myAddress'", TextView.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_or_modify, "field 'addOrModify' and method 'onViewClicked'");
    target.addOrModify = Utils.castView(view, R.id.add_or_modify, "field 'addOrModify'", TextView.class);
    addOrModifyView = view;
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
    // A second call throws here since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.tvHelp = null;
    target.userName = null;
    target.userPhone = null;
    target.myAddress = null;
    target.addressContent = null;
    target.addOrModify = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    addOrModifyView.setOnClickListener(null);
    addOrModifyView = null;

    this.target = null;
  }
}
