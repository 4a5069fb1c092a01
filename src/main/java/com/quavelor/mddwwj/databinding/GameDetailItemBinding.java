/*
 * Binds the single image view of the game_detail_item layout to a DollDetailResp.DollDetailVo,
 * passing its imageUrl to BindingAdapters.loadImage and its getRatioStr value to
 * BindingAdapters.ratio. setDetailVo, or setVariable with id 7, stores the object, raises dirty
 * bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes and
 * clears both bits under a lock, reads the two values from the stored object and hands them to the
 * adapters; if no object is set, it hands them nulls. The static inflate and bind methods create
 * the binding after checking the root view's tag.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellevo.R;
import com.quavelor.mddwwj.home.utils.BindingAdapters;
import com.quavelor.mddwwj.home.vo.DollDetailResp;

public class GameDetailItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private DollDetailResp.DollDetailVo mDetailVo;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView detailImage;
    /**
     * Dirty bits are 0x1 for a new detail object and 0x2 for a full invalidation. The
     * constructor's invalidateAll replaces this start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the image. Both are found through binding tags,
        // which the following lines clear.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailImage = (ImageView) bindings[1];
        this.detailImage.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Id 7 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            setDetailVo((DollDetailResp.DollDetailVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailVo(@Nullable DollDetailResp.DollDetailVo DetailVo) {
        // The field is assigned before the locked flag update. A pass that later takes the lock
        // and sees bit 0x1 therefore also sees the new object.
        this.mDetailVo = DetailVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks that id 7 changed, then schedules the binding
        // pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public DollDetailResp.DollDetailVo getDetailVo() {
        return mDetailVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // detailVo.getRatioStr()
        String detailVoGetRatioStr = null;
        // detailVo
        DollDetailResp.DollDetailVo detailVo = mDetailVo;
        // detailVo.imageUrl
        String detailVoImageUrl = null;

        // Mask 0x3 covers both a new object and a full invalidation, and either one re-reads both
        // values.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no object, both values stay null and are still passed to the adapters below.
            if (detailVo != null) {
                // read detailVo.getRatioStr()
                detailVoGetRatioStr = detailVo.getRatioStr();
                // read detailVo.imageUrl
                detailVoImageUrl = detailVo.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapters are called on every pass that has a dirty bit, even when the values
            // are unchanged.
            BindingAdapters.loadImage(this.detailImage, detailVoImageUrl);
            BindingAdapters.ratio(this.detailImage, detailVoGetRatioStr);
        }
    }

    @NonNull
    public static GameDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GameDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.game_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.game_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static GameDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameDetailItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag, including a null tag, throws before any
        // view is mapped.
        if (!"layout/game_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detailVo
        flag 1 (0x2L): null
    flag mapping end*/
}
