/*
 * Connects CouponActivity's view fields to a layout root with Butter Knife and clears them again.
 * The constructor resolves each required view by id and casts it to the field's type. For the back
 * icon and the two share buttons it also installs a debouncing listener that forwards to the
 * target's onViewClicked. unbind() must follow exactly once: it nulls the fields, detaches the
 * listeners and then drops the target.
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

/**
 * Binds the invite code, the share buttons, the counts and the milestone list; back and both share
 * buttons share onViewClicked(View).
 */
public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind() can still remove this view's listener after the target's own field has been
   * cleared; btShareView and btShareToView serve the same role.
   */
  private View tvBackView;

  private View btShareView;

  private View btShareToView;

  @UiThread
  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Throws an IllegalStateException carrying this description if the layout has no such id, so a
    // renamed id fails at bind time rather than at first click.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageView.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_to, "field 'btShareTo' and method 'onViewClicked'");
    target.btShareTo = Utils.castView(view, R.id.bt_share_to, "field 'btShareTo'", ImageView.class);
    btShareToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", TextView.class);
    target.ivSize = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'ivSize'", TextView.class);
    target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvInvitationCode = null;
    target.btShare = null;
    target.btShareTo = null;
    target.ivPerson = null;
    target.ivSize = null;
    target.couponList = null;

    // Each anonymous listener captures target, so removing them stops the retained views from
    // holding the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btShareToView.setOnClickListener(null);
    btShareToView = null;

    this.target = null;
  }
}
