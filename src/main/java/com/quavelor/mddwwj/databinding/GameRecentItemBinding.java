/*
 * Binds one row of the game_recent_item layout to a Result and an isLast flag. The user's head
 * image URL goes to an oval image adapter, the user's name and the result's creation time go to
 * two text views, and isLast drives the divider's visibility. Each setter stores its value, raises
 * its own dirty bit and requests a rebind, while invalidateAll raises a third bit that covers
 * everything. executeBindings takes and clears the bits under a lock and updates only the views
 * whose inputs changed: the result views under mask 0x6 and the divider under 0x5. Nulls along the
 * result-to-user chain leave the derived values null instead of throwing.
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
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.home.utils.BindingAdapters;

import java.util.Date;

public class GameRecentItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView icon;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final View divider;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;
    /**
     * Bits are 0x1 for isLast, 0x2 for resultData and 0x4 for a full invalidation. The
     * constructor's invalidateAll replaces this start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private boolean mIsLast;
    @Nullable
    private Result mResultData;

    public GameRecentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then icon, name, time and divider. All are found through
        // binding tags, which are cleared as each field is assigned.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Id 13 needs a non-null Boolean, because unboxing null for setIsLast throws
            // NullPointerException.
            setIsLast((Boolean) variable);
        } else if (20 == variableId) {
            // Id 20 takes a Result or null; any other id returns false and changes nothing.
            setResultData((Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized (this) {
            // Only bit 0x1 is set, so the next pass touches only the divider unless other bits are
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public boolean getIsLast() {
        return mIsLast;
    }

    public void setResultData(@Nullable Result ResultData) {
        this.mResultData = ResultData;
        synchronized (this) {
            // Bit 0x2 on its own refreshes icon, name and time but leaves the divider alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public Result getResultData() {
        return mResultData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for field changes, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isLast = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isLast
        isLast = mIsLast;
        // resultData.getUser()
        Userinfo resultDataUser = null;
        // resultData.getUser().getName()
        String resultDataUserName = null;
        // resultData.getCreateTime()
        Date resultDataCreateTime = null;
        // resultData
        Result resultData = mResultData;
        // resultData.getUser().getHeadImgUrl()
        String resultDataUserHeadImgUrl = null;

        // Example: after only setResultData, the flags are 0x2. Since 0x2 & 0x6 is nonzero, the
        // three result views update; since 0x2 & 0x5 is zero, the divider keeps its current state.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null result leaves the user and the time null. A null user then leaves the name
            // and image URL null, and those nulls still reach the adapters below.
            if (resultData != null) {
                // read resultData.getUser()
                resultDataUser = resultData.getUser();
                // read resultData.getCreateTime()
                resultDataCreateTime = resultData.getCreateTime();
            }


            if (resultDataUser != null) {
                // read resultData.getUser().getName()
                resultDataUserName = resultDataUser.getName();
                // read resultData.getUser().getHeadImgUrl()
                resultDataUserHeadImgUrl = resultDataUser.getHeadImgUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three views are rewritten together, even if only one of the underlying values
            // changed.
            BindingAdapters.ovalImage(this.icon, resultDataUserHeadImgUrl);
            TextViewBindingAdapter.setText(this.name, resultDataUserName);
            BindingAdapters.setFriendlyTime(this.time, resultDataCreateTime);
        }
        // Mask 0x5 pairs isLast with the full-invalidation bit. The first pass therefore sets the
        // divider even if setIsLast was never called, using the default value false.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.showHideInvisible(this.divider, isLast);
        }
    }

    @NonNull
    public static GameRecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GameRecentItemBinding) DataBindingUtil.inflate(inflater, R.layout.game_recent_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.game_recent_item, null, false), bindingComponent);
    }

    @NonNull
    public static GameRecentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRecentItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag, including a null tag, throws before any
        // view is mapped.
        if (!"layout/game_recent_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameRecentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): resultData
        flag 2 (0x4L): null
    flag mapping end*/
}
