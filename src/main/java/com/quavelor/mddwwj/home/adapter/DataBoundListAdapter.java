/*
 * Base adapter for RecyclerView lists whose rows are data bindings. A subclass supplies
 * createBinding to build a row, bind to fill it, and the two equality checks DiffUtil uses.
 * replace is the only way the list changes: a first list or a cleared list is announced as a
 * whole, while a swap between two lists is diffed so that only the changed rows are redrawn.
 * onBindViewHolder runs each row's bindings right away.
 */
package com.quavelor.mddwwj.home.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one data binding per row. replace() swaps the list
 * and dispatches only the rows that changed.
 *
 * @param <T> type of the items
 * @param <V> type of the binding of a row
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<DataBoundListAdapter.DataBoundViewHolder<V>> {

    /**
     * null means no list has been given yet; getItemCount then reports 0.
     */
    @Nullable
    private List<T> items;

    @Override
    public final DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent, viewType);
        // The holder keeps the binding, so later binds reuse it instead of looking up views again.
        return new DataBoundViewHolder<>(binding);
    }

    protected abstract V createBinding(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        //noinspection ConstantConditions
        bind(holder.binding, items.get(position), position);
        // Applies the binding now instead of on the next frame, so the row holds its data before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @MainThread
    public void replace(List<T> update) {
        // From no list: a null update is ignored, otherwise the whole set is announced, because
        // there is nothing to diff against.
        if (items == null) {
            if (update == null) {
                return;
            }
            items = update;
            notifyDataSetChanged();
        } else if (update == null) {
            int oldSize = items.size();
            items = null;
            notifyItemRangeRemoved(0, oldSize);
        } else {
            // The old list is captured before items is replaced, so the callback compares old rows
            // with new ones.
            final List<T> oldItems = items;
            // The diff is computed on the calling thread, which the @MainThread annotation says
            // must be the main thread.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return update.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return DataBoundListAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return DataBoundListAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
                }
            });
            // items must already be the new list when the updates are dispatched, because
            // RecyclerView then reads counts and binds rows from it.
            items = update;
            result.dispatchUpdatesTo(this);
        }
    }

    protected abstract void bind(V binding, T item, int position);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    protected T getItem(int position) {
        // Throws if no list has been set, since items is then null.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A row's view holder, keeping the row's binding.
     */
    public static class DataBoundViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final V binding;

        /**
         * The row's view is the binding's root, so the binding and the holder always refer to the
         * same view.
         */
        DataBoundViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
