/*
 * Binds each Result to a game_recent_item row for the recent-catch list, using the base adapter's
 * create, bind and diff hooks.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GameRecentItemBinding;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.home.adapter.DataBoundListAdapter;

class RecentCatchListAdapter extends DataBoundListAdapter<Result, GameRecentItemBinding> {

    @Override
    protected GameRecentItemBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.game_recent_item, parent, false);
    }

    @Override
    protected void bind(GameRecentItemBinding binding, Result item, int position) {
        binding.setResultData(item);
        // isLast is true for every row except the final one. With three items, positions 0 and 1
        // get true and position 2 gets false.
        binding.setIsLast(position!=getItemCount()-1);
    }

    @Override
    protected boolean areItemsTheSame(Result oldItem, Result newItem) {
        // Items match only when they are the same object, while contents compare with equals.
        return oldItem == newItem;
    }

    @Override
    protected boolean areContentsTheSame(Result oldItem, Result newItem) {
        return oldItem.equals(newItem);
    }


}
