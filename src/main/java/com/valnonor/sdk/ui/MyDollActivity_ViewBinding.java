/*
 * Butter Knife binding for MyDollActivity. The constructor assigns the close icon, the
 * CircleImageView avatar, the name, the show-detail text, the catch count, the prize RecyclerView
 * and its SwipeRefreshLayout from the root. Only close and show-detail get debouncing listeners,
 * both calling onViewClicked(View) with the tapped view. unbind() reverses everything and throws
 * if called a second time.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;
import com.quavelor.valnonor.view.CircleImageView;

/**
 * Binds the header, the prize grid and its refresh layout; close and show_detail share onViewClicked(View).
 */
public class MyDollActivity_ViewBinding<T extends MyDollActivity> implements Unbinder {
  protected T target;

  /**
   * Retained for unbind(), which nulls target.tvClose before it removes this view's listener;
   * showDetailView likewise.
   */
  private View tvCloseView;

  private View showDetailView;

  @UiThread
  public MyDollActivity_ViewBinding(final T target, View source) {
    this.target = target;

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
    // The type is checked here too: if user_face is not a CircleImageView, construction throws
    // instead of failing later.
    target.userFace = Utils.findRequiredViewAsType(source, R.id.user_face, "field 'userFace'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_detail, "field 'showDetail' and method 'onViewClicked'");
    target.showDetail = Utils.castView(view, R.id.show_detail, "field 'showDetail'", TextView.class);
    showDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.catchCount = Utils.findRequiredViewAsType(source, R.id.catch_count, "field 'catchCount'", TextView.class);
    target.dollList = Utils.findRequiredViewAsType(source, R.id.doll_list, "field 'dollList'", RecyclerView.class);
    // The id is R.id.SwipeRefreshLayout, capitalised like the class, unlike the other snake_case
    // ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.userFace = null;
    target.userName = null;
    target.showDetail = null;
    target.catchCount = null;
    target.dollList = null;
    target.swipeRefreshLayout = null;

    // The listeners capture target, so they are removed to stop the views from holding it after
    // unbind.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;

    this.target = null;
  }
}
