/*
 * Adapter for a data-bound list of DollDetailVo items on the game detail screen. Each row inflates
 * game_detail_item and binds the item as its detailVo variable. The two comparison methods tell
 * the base adapter which items match and whether a matched item's content changed.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GameDetailItemBinding;
import com.quavelor.mddwwj.home.adapter.DataBoundListAdapter;
import com.quavelor.mddwwj.home.vo.DollDetailResp;

class DollDetailImageAdapter extends DataBoundListAdapter<DollDetailResp.DollDetailVo, GameDetailItemBinding> {
    @Override
    protected GameDetailItemBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.game_detail_item,parent,false);
    }

    @Override
    protected void bind(GameDetailItemBinding binding, DollDetailResp.DollDetailVo item, int position) {
        binding.setDetailVo(item);
    }

    @Override
    protected boolean areItemsTheSame(DollDetailResp.DollDetailVo oldItem, DollDetailResp.DollDetailVo newItem) {
        // Matching is by reference, so only the same instance counts as the same item; an equal
        // but newly created object is treated as a different item.
        return oldItem==newItem;
    }

    @Override
    protected boolean areContentsTheSame(DollDetailResp.DollDetailVo oldItem, DollDetailResp.DollDetailVo newItem) {
        // Content comparison uses equals and calls it on oldItem, so oldItem must not be null.
        return oldItem.equals(newItem);
    }
}
