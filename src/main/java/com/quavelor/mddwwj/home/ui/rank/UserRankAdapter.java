/*
 * Binds ranking rows to one of three layouts. getItemViewType classifies each item, createBinding
 * inflates the layout that matches the type, and bind sets the order number and the last-row flag
 * before passing the item to the layout variables.
 */
package com.quavelor.mddwwj.home.ui.rank;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vellevo.BR;
import com.vellevo.R;
import com.quavelor.mddwwj.home.adapter.DataBoundListAdapter;
import com.quavelor.mddwwj.home.utils.Objects;
import com.quavelor.mddwwj.home.vo.UserRankResp;

public class UserRankAdapter extends DataBoundListAdapter<UserRankResp.UserRank, ViewDataBinding> {

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewtype) {

        ViewDataBinding binding;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is the current user's card and type 1 is the title row; any other type gets the
        // ordinary rank row, matching getItemViewType.
        if (viewtype == 0) {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_rank_info, parent, false);
        } else if (viewtype == 1) {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_rank_order_title, parent, false);
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_rank_order_item, parent, false);
        }

        return binding;
    }

    @Override
    public int getItemViewType(int position) {
        UserRankResp.UserRank item = getItem(position);
        return item.isUserModel() ? 0 : item.isTitleModel() ? 1 : 2;
    }

    @Override
    protected void bind(ViewDataBinding binding, UserRankResp.UserRank item, int position) {

        if (binding == null) return;

        // For mode 0 the order shown is derived from the adapter position and written into the
        // list item itself. For example, the item at position 3 shows order 2.
        if (item.mode == 0) {//排行榜排名
            item.order = position - 1;
        }

        binding.setVariable(BR.rank, item);//绑定UI与数据

        // isLast is true only for the final row, for example position 9 when there are 10 items.
        binding.setVariable(BR.isLast, position == getItemCount() - 1);
    }

    @Override
    protected boolean areItemsTheSame(UserRankResp.UserRank oldItem, UserRankResp.UserRank newItem) {
        // Both diff checks use the same equality test, so an edited item is treated as a different
        // item rather than an updated one.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(UserRankResp.UserRank oldItem, UserRankResp.UserRank newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
