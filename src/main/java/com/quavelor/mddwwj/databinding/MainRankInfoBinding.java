/*
 * Fills one ranking panel from a UserRankResp.UserRank: an avatar image, a name, a rank line, a
 * catch-count line and a separate rank-number label. setRank stores the item, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then recomputes every text whenever either bit is set. An order above 100
 * switches the number label to "未上榜", while the rank line keeps the raw order.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.home.utils.BindingAdapters;
import com.quavelor.mddwwj.home.vo.UserRankResp;

public class MainRankInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView rankCacthNum;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final TextView rankName;
    @NonNull
    public final TextView rankOrder;
    // variables
    @Nullable
    private UserRankResp.UserRank mRank;

    public MainRankInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // mapBindings fills six slots: 0 is the root, 1 the icon, 2 to 4 the name, rank and count
        // texts, and 5 the rank-number text. Each binding tag is cleared once mapped.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rankCacthNum = (TextView) bindings[4];
        this.rankCacthNum.setTag(null);
        this.rankIcon = (ImageView) bindings[1];
        this.rankIcon.setTag(null);
        this.rankName = (TextView) bindings[2];
        this.rankName.setTag(null);
        this.rankOrder = (TextView) bindings[3];
        this.rankOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here, so the first pass after construction runs
                // with rank still null unless setRank was called first.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the only one handled, and any other id returns false.
        if (19 == variableId) {
            setRank((UserRankResp.UserRank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRank(@Nullable UserRankResp.UserRank Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public UserRankResp.UserRank getRank() {
        return mRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRankResp.UserRank rank = mRank;
        String rankOrderText = null;
        String rankImage = null;
        // With a null rank, order and catchNum stay 0. The texts then read "我的排名: 0位" and "抓取娃娃数量:
        // 0个", the number label shows "0", and the image and name are null.
        int rankOrder = 0;
        int rankCatchNum = 0;
        String rankCatchNumJavaLangString = null;
        String rankOrderJavaLangString = null;
        String rankOrderNumberJavaLangString = null;
        boolean rankOrder100 = false;
        String rankName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (rank != null) {
                    // read rank.image
                    rankImage = rank.image;
                    // read rank.name
                    rankName = rank.name;
                    // read rank.order
                    rankOrder = rank.order;
                    // read rank.catchNum
                    rankCatchNum = rank.catchNum;
                }
                // read ("我的排名: ") + (rank.order)
                rankOrderText = ("我的排名: ") + (rankOrder);
                // read (rank.order) > 100
                rankOrder100 = (rankOrder) > (100);
                // read ("抓取娃娃数量: ") + (rank.catchNum)
                rankCatchNumJavaLangString = ("抓取娃娃数量: ") + (rankCatchNum);
            // Local bit 0x8 marks an order above 100 and 0x4 one of 100 or less. Only 0x4 leads to
            // building the plain order string, so that string is built only when it will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankOrder100) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Suffixes are added after the branch check. Order 7 gives "我的排名: 7位" and catchNum
                // 3 gives "抓取娃娃数量: 3个".
                rankOrderText = (rankOrderText) + ("位");
                rankCatchNumJavaLangString = (rankCatchNumJavaLangString) + ("个");
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read ("") + (rank.order)
                rankOrderJavaLangString = ("") + (rankOrder);
        }

        // At the boundary, order 100 still shows "100" and order 101 shows "未上榜".
        if ((dirtyFlags & 0x3L) != 0) {

                // read (rankOrder100) ? ("未上榜") : (("") + (rank.order))
                rankOrderNumberJavaLangString = ((rankOrder100) ? ("未上榜") : (rankOrderJavaLangString));
        }
        // All five views are set together, since mask 0x3 is the only condition for writing any of
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, rankOrderNumberJavaLangString);
            TextViewBindingAdapter.setText(this.rankCacthNum, rankCatchNumJavaLangString);
            BindingAdapters.loadRoundImage(this.rankIcon, rankImage);
            TextViewBindingAdapter.setText(this.rankName, rankName);
            TextViewBindingAdapter.setText(this.rankOrder, rankOrderText);
        }
    }
    @NonNull
    public static MainRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainRankInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.main_rank_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params before the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.main_rank_info, null, false), bindingComponent);
    }
    @NonNull
    public static MainRankInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRankInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/main_rank_info_0". A view from any other layout
        // throws RuntimeException.
        if (!"layout/main_rank_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainRankInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
