/*
 * Connects PrizeDetailActivity's annotated fields and its click handler to the views under a given
 * root view, and later undoes that. The constructor looks up every required id and casts it to the
 * field's type. For the four clickable views it keeps the view and installs a listener that
 * forwards to onViewClicked. unbind clears the fields and listeners and then the target, so a
 * second call throws IllegalStateException.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PrizeDetailActivity_ViewBinding<T extends PrizeDetailActivity> implements Unbinder {
  /**
   * Cleared in unbind; null marks bindings that have already been released.
   */
  protected T target;

  /**
   * This field and the next three keep the four clickable views so that unbind can detach their
   * listeners; the names are kept as they stand.
   */
  private View view2131624103;

  private View view2131624113;

  private View view2131624174;

  private View view2131624172;

  @UiThread
  public PrizeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text
    // becomes part of that failure's message.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned to the
    // field.
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    view2131624103 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no reference to them is
    // kept here.
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.dollImg = Utils.findRequiredViewAsType(source, R.id.doll_img, "field 'dollImg'", ImageView.class);
    target.dollName = Utils.findRequiredViewAsType(source, R.id.doll_name, "field 'dollName'", TextView.class);
    target.dollNum = Utils.findRequiredViewAsType(source, R.id.doll_num, "field 'dollNum'", TextView.class);
    target.dollPo = Utils.findRequiredViewAsType(source, R.id.doll_po, "field 'dollPo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_doll, "field 'postDoll' and method 'onViewClicked'");
    target.postDoll = Utils.castView(view, R.id.post_doll, "field 'postDoll'", TextView.class);
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.convertCoin = Utils.findRequiredViewAsType(source, R.id.convert_coin, "field 'convertCoin'", TextView.class);
    target.prizeStatusConvert = Utils.findRequiredViewAsType(source, R.id.prize_status_convert, "field 'prizeStatusConvert'", LinearLayout.class);
    target.prizeStatusRequestPost = Utils.findRequiredViewAsType(source, R.id.prize_status_request_post, "field 'prizeStatusRequestPost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prize_status_posting, "field 'prizeStatusPosting' and method 'onViewClicked'");
    target.prizeStatusPosting = Utils.castView(view, R.id.prize_status_posting, "field 'prizeStatusPosting'", LinearLayout.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prizeStatus = Utils.findRequiredViewAsType(source, R.id.prize_status, "field 'prizeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prize_convert, "field 'prizeConvert' and method 'onViewClicked'");
    target.prizeConvert = Utils.castView(view, R.id.prize_convert, "field 'prizeConvert'", TextView.class);
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameAndPhone = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'nameAndPhone'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity object stays alive.
    target.tvClose = null;
    target.tvHelp = null;
    target.dollImg = null;
    target.dollName = null;
    target.dollNum = null;
    target.dollPo = null;
    target.postDoll = null;
    target.convertCoin = null;
    target.prizeStatusConvert = null;
    target.prizeStatusRequestPost = null;
    target.prizeStatusPosting = null;
    target.prizeStatus = null;
    target.prizeConvert = null;
    target.nameAndPhone = null;
    target.addressContent = null;
    target.orderNum = null;
    target.orderState = null;

    // Listeners are detached so the retained views no longer hold the anonymous listeners that
    // reference target.
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
