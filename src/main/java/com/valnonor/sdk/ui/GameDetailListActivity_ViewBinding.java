/*
 * Binds the close image, help text and record list of a GameDetailListActivity layout into the
 * target's fields and sends debounced taps on the close image to the target's onViewClicked().
 * unbind() nulls those fields, detaches the close listener and drops the target, so calling it
 * twice throws.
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

public class GameDetailListActivity_ViewBinding<T extends GameDetailListActivity> implements Unbinder {
    protected T target;

    private View closeView;

    @UiThread
    public GameDetailListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The call takes no argument because the target's handler takes no view.
                target.onViewClicked();
            }
        });
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClose = null;
        target.tvHelp = null;
        target.recyclerList = null;

        // Clearing the listener stops the close view from keeping the target reachable through the
        // captured reference.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
