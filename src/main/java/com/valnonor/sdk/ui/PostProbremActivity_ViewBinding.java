/*
 * Butter Knife binding for PostProbremActivity. The constructor assigns the close icon, the help
 * text, the MaxRecylerView reason list, the chosen-value text, the commit button and the doll
 * image from the root. Only close and commit get debouncing listeners that call
 * onViewClicked(View). unbind() nulls the six fields, detaches both listeners and forgets target,
 * and throws if repeated.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;
import com.quavelor.valnonor.view.MaxRecylerView;

/**
 * Binds the reason list, the chosen reason and the doll image; close and commit share onViewClicked(View).
 */
public class PostProbremActivity_ViewBinding<T extends PostProbremActivity> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind() can remove the listener after target.tvClose is cleared; commitView
   * serves the commit button the same way.
   */
  private View tvCloseView;

  private View commitView;

  @UiThread
  public PostProbremActivity_ViewBinding(final T target, View source) {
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
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    // Typed as MaxRecylerView, so the layout must use that class under list_view or construction
    // throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MaxRecylerView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // Debounced, so a quick double tap on commit dispatches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dollImage = Utils.findRequiredViewAsType(source, R.id.doll_image, "field 'dollImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.tvHelp = null;
    target.listView = null;
    target.tvValue = null;
    target.commit = null;
    target.dollImage = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
