/*
 * Looks up each required view of a GameDetailActivity layout in the source view, stores it in the
 * matching field of the target, and sends taps on the close image and the post-problem button to
 * the target's onViewClicked(View) through debounced listeners. The two clicked views are also
 * kept in fields of this binder so that unbind() can detach their listeners. unbind() can run only
 * once: it nulls every bound field, clears both listeners and then drops the target, so a second
 * call throws.
 */
package com.valnonor.sdk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class GameDetailActivity_ViewBinding<T extends GameDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  private View closeView;

  private View postProblemView;

  @UiThread
  public GameDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the layout has no
    // tv_close view, so such a layout cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
    // Both listeners pass the tapped view on, so the target tells the two buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.dollImage = Utils.findRequiredViewAsType(source, R.id.doll_image, "field 'dollImage'", ImageView.class);
    target.currencyDetail = Utils.findRequiredViewAsType(source, R.id.currency_detail, "field 'currencyDetail'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlGameDetail = Utils.findRequiredViewAsType(source, R.id.rl_game_detail, "field 'rlGameDetail'", RelativeLayout.class);
    target.gameId = Utils.findRequiredViewAsType(source, R.id.game_id, "field 'gameId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_problem, "field 'postProblem' and method 'onViewClicked'");
    target.postProblem = Utils.castView(view, R.id.post_problem, "field 'postProblem'", Button.class);
    postProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPostProblem = Utils.findRequiredViewAsType(source, R.id.ll_post_problem, "field 'llPostProblem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.tvHelp = null;
    target.dollImage = null;
    target.currencyDetail = null;
    target.time = null;
    target.tvPrice = null;
    target.rlGameDetail = null;
    target.gameId = null;
    target.postProblem = null;
    target.llPostProblem = null;

    // Removing the listeners drops the anonymous listeners, which capture the target and would
    // otherwise stay reachable from these views.
    closeView.setOnClickListener(null);
    closeView = null;
    postProblemView.setOnClickListener(null);
    postProblemView = null;

    this.target = null;
  }
}
