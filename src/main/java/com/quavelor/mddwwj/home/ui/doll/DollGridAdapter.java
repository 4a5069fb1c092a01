/*
 * Shows doll types in a grid with two row kinds: items use main_doll_item and one trailing footer
 * uses main_doll_loadmore. replace appends a shared footer sentinel to each non-empty list,
 * getItemViewType tells the kinds apart by uiMode, and updateBottom rebinds the last row to show
 * or hide its no-more state.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.MainThread;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vellevo.BR;
import com.vellevo.R;
import com.quavelor.mddwwj.databinding.MainDollItemBinding;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.adapter.DataBoundListAdapter;
import com.quavelor.mddwwj.home.utils.Objects;

import java.util.ArrayList;
import java.util.List;

public class DollGridAdapter extends DataBoundListAdapter<DollType, ViewDataBinding> {

    private final DataBindingComponent dataBindingComponent;
    private DollListFragment.DollClickListener listener;
    /**
     * Footer sentinel: its uiMode of 1 is what makes it a footer row, and the same instance is
     * appended on every replace.
     */
    DollType bottomType = new DollType() {{
        uiMode = 1;
    }};

    private boolean bottomVisible = false;

    private boolean isScore;

    public DollGridAdapter(String tag, DataBindingComponent dataBindingComponent,
                           DollListFragment.DollClickListener callback) {
        this.dataBindingComponent = dataBindingComponent;
        listener = callback;
        // Tag "3", in any letter case, turns on the score variable for item rows.
        isScore = "3".equalsIgnoreCase(tag);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // View type 1 gets the item layout; any other type gets the footer.
        return viewType == 1 ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.main_doll_item, parent,
                false, dataBindingComponent) : DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.main_doll_loadmore
                , parent,
                false, dataBindingComponent);
    }

    @Override
    public int getItemViewType(int position) {
        DollType item = getItem(position);
        // uiMode 0 maps to type 1; every other uiMode, including the sentinel's 1, maps to type 2.
        return item.uiMode == 0 ? 1 : 2;
    }

    @Override
    public void replace(List<DollType> update) {
        // A null or empty update is passed on as is, so no footer is added to it.
        if (update != null && !update.isEmpty()) {
            List<DollType> tempList = new ArrayList<>();
            tempList.addAll(update);
            tempList.add(bottomType);
            super.replace(tempList);
        } else {
            super.replace(update);
        }
    }

    @Override
    protected void bind(ViewDataBinding binding, DollType item, int position) {
        if ((binding instanceof MainDollItemBinding)) {
            ((MainDollItemBinding) binding).setDollType(item);
            ((MainDollItemBinding) binding).setDollClick(listener);
            binding.setVariable(BR.isScore, isScore);
        } else {
            // Any binding that is not an item binding is bound as the footer.
            binding.setVariable(BR.nomore, bottomVisible);
        }

    }

    @Override
    protected boolean areItemsTheSame(DollType oldItem, DollType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(DollType oldItem, DollType newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @MainThread
    public void updateBottom(boolean visible) {
        bottomVisible = visible;
        // Rebinds only the last row, which is the footer whenever the list is non-empty.
        notifyItemChanged(getItemCount() - 1);
    }
}
