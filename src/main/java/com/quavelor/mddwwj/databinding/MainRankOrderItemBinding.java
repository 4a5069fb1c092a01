/*
 * Binds one ranking-row layout to two variables, an is-last flag and a UserRank, and pushes their
 * values into seven mapped views. Setters record which variable changed in a dirty-bit mask (0x1
 * for isLast, 0x2 for rank, 0x4 for a full refresh) and schedule a rebind. executeBindings later
 * takes and clears the mask under the object lock, then updates only the views tied to the set
 * bits. Static inflate and bind methods create instances, and bind first rejects any root view
 * whose tag is not the expected layout tag.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavelor.mddwwj.home.vo.UserRankResp;

public class MainRankOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView orderCatchNum;
    @NonNull
    public final ImageView orderIcon;
    @NonNull
    public final ImageView orderImg;
    @NonNull
    public final TextView orderName;
    @NonNull
    public final TextView orderNumber;
    @Nullable
    private boolean mIsLast;
    @Nullable
    private UserRankResp.UserRank mRank;

    /**
     * Pending-change mask. It starts with every bit set, and the constructor's invalidateAll then
     * replaces it with 0x4, so the first executeBindings fills every view.
     */
    private long mDirtyFlags = -1L;

    public MainRankOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's hierarchy into a 7-slot array indexed as the layout numbers
        // its views, with slot 0 holding the root LinearLayout; each field below is cast from its
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[6];
        // Clears the layout-assigned tag that mapBindings used to find the view, leaving the tag
        // free for other use.
        this.line.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCatchNum = (TextView) bindings[5];
        this.orderCatchNum.setTag(null);
        this.orderIcon = (ImageView) bindings[3];
        this.orderIcon.setTag(null);
        this.orderImg = (ImageView) bindings[2];
        this.orderImg.setTag(null);
        this.orderName = (TextView) bindings[4];
        this.orderName.setTag(null);
        this.orderNumber = (TextView) bindings[1];
        this.orderNumber.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x4 bit alone passes both the 0x5 and 0x6 tests in
            // executeBindings, so both view groups refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including the full-refresh bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 13 and 19 are the same numbers the setters pass to notifyPropertyChanged. An
        // unknown id returns false so callers can tell that the variable is not in this layout.
        // Casting to boolean throws if a null or non-Boolean value arrives for id 13.
        if (13 == variableId) {
            setIsLast((boolean) variable);
        } else if (19 == variableId) {
            setRank((com.quavelor.mddwwj.home.vo.UserRankResp.UserRank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized (this) {
            // Only the 0x1 bit is set, so the next pass recomputes just the divider and leaves the
            // rank views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    public boolean getIsLast() {
        return mIsLast;
    }

    public void setRank(@Nullable UserRankResp.UserRank Rank) {
        this.mRank = Rank;
        synchronized (this) {
            // The 0x2 bit refreshes every text and image in the row except the divider.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Taking the mask and zeroing it inside the lock means a setter running during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankImage = null;
        java.lang.String rankName = null;
        int rankOrder = 0;
        boolean rankOrderInt4 = false;
        boolean rankOrderInt3 = false;
        java.lang.String javaLangStringRankOrder = null;
        int rankOrderIcon = 0;
        java.lang.String javaLangStringRankCatchNum = null;
        int rankCatchNum = 0;

        boolean isLast = mIsLast;
        boolean IsLast1 = false;
        com.quavelor.mddwwj.home.vo.UserRankResp.UserRank rank = mRank;


        // Bit 0x1 or the full-refresh bit 0x4. The divider's adapter gets the negation of isLast,
        // so a last row passes false and any other row passes true.
        if ((dirtyFlags & 0x5L) != 0) {
            IsLast1 = !isLast;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null rank the locals keep their defaults: null name and image, order 0 and
            // catch count 0. Order 0 then gives rankOrderInt4 true, rankOrderInt3 false and number
            // text "0".
            if (rank != null) {
                rankImage = rank.image;
                rankName = rank.name;
                rankOrder = rank.order;
                rankOrderIcon = rank.orderIcon();
                rankCatchNum = rank.catchNum;
            }
            // Splits the row at order 3/4. For example, order 2 gives rankOrderInt4 true and
            // rankOrderInt3 false, while order 5 gives the reverse. The two tests are complements
            // for every int.
            if (rankOrder < 4)
                rankOrderInt4 = true;
            else
                rankOrderInt4 = false;
            if (rankOrder > 3)
                rankOrderInt3 = true;
            else
                rankOrderInt3 = false;
            // Concatenating with "" turns the ints into Strings, so setText shows the digits
            // instead of treating the int as a resource id.
            javaLangStringRankOrder = rankOrder + "";
            javaLangStringRankCatchNum = rankCatchNum + "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.quavelor.mddwwj.home.utils.BindingAdapters.showHide(this.line, IsLast1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.orderCatchNum, javaLangStringRankCatchNum);
            com.quavelor.mddwwj.home.utils.BindingAdapters.loadRoundImage(this.orderIcon, rankImage);
            // rankOrderIcon stays 0 when rank is null, and that 0 is still passed to loadImageRes.
            com.quavelor.mddwwj.home.utils.BindingAdapters.loadImageRes(this.orderImg, rankOrderIcon);
            // orderImg and orderNumber receive complementary flags, so exactly one of the pair is
            // passed true for any order.
            com.quavelor.mddwwj.home.utils.BindingAdapters.showHideInvisible(this.orderImg, rankOrderInt4);
            TextViewBindingAdapter.setText(this.orderName, rankName);
            com.quavelor.mddwwj.home.utils.BindingAdapters.showHideInvisible(this.orderNumber, rankOrderInt3);
            TextViewBindingAdapter.setText(this.orderNumber, javaLangStringRankOrder);
        }
    }

    @NonNull
    public static MainRankOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.quavelor.mddwwj.databinding.MainRankOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for the root.
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.<com.quavelor.mddwwj.databinding.MainRankOrderItemBinding>inflate(inflater, com.vellevo.R.layout.main_rank_order_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.quavelor.mddwwj.databinding.MainRankOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.quavelor.mddwwj.databinding.MainRankOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root-tag check still applies.
        return bind(inflater.inflate(com.vellevo.R.layout.main_rank_order_item, null, false), bindingComponent);
    }

    @NonNull
    public static com.quavelor.mddwwj.databinding.MainRankOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.quavelor.mddwwj.databinding.MainRankOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check and throws, and the
        // message includes the tag that was actually found.
        if (!"layout/main_rank_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quavelor.mddwwj.databinding.MainRankOrderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): rank
        flag 2 (0x4L): null
    flag mapping end*/
}
