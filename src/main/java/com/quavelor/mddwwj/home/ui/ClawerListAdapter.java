/*
 * Turns a list of Clawer objects into RecyclerView rows: each row inflates item_clawer_list and
 * gets bound to its machine and to the shared open handler, which the layout uses to report taps.
 * Identity and content comparisons for list updates both use plain equality.
 */
package com.quavelor.mddwwj.home.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.ItemClawerListBinding;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.home.adapter.DataBoundListAdapter;
import com.quavelor.mddwwj.home.utils.Objects;

/**
 * 娃娃机列表的Adapter
 */
class ClawerListAdapter extends DataBoundListAdapter<Clawer, ItemClawerListBinding> {

    private ClawerListActivity.ClawerOpenHandler mOpenHandler;

    public ClawerListAdapter(ClawerListActivity.ClawerOpenHandler openHandler) {
        this.mOpenHandler = openHandler;
    }

    @Override
    protected ItemClawerListBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_clawer_list, parent, false);
    }

    @Override
    protected void bind(ItemClawerListBinding binding, Clawer item, int position) {
        binding.setClawer(item);
        // The same handler instance is shared by every row; it is the one passed in from
        // ClawerListActivity.
        binding.setHandler(mOpenHandler);
    }

    @Override
    protected boolean areItemsTheSame(Clawer oldItem, Clawer newItem) {
        // Because identity is whole-object equality, a machine whose fields changed counts as a
        // different item, and areContentsTheSame is then only called for pairs that are already
        // equal.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(Clawer oldItem, Clawer newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
