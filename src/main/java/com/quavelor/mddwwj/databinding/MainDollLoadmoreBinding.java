/*
 * Shows or hides a load-more footer's root layout according to one boolean, nomore. setNomore
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock and, when either bit is set, passes the current
 * value to BindingAdapters.showHide on the root.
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

import com.vellevo.R;
import com.quavelor.mddwwj.home.utils.BindingAdapters;

public class MainDollLoadmoreBinding extends ViewDataBinding {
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
    // variables
    @Nullable
    private boolean mNomore;

    public MainDollLoadmoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Covers the first pass after construction, when nomore has not been set and still
                // holds its default false.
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
        // 17 is the only id handled. The value is unboxed, so it must be a non-null Boolean.
        if (17 == variableId) {
            setNomore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNomore(boolean Nomore) {
        this.mNomore = Nomore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public boolean getNomore() {
        return mNomore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setNomore call made during this
            // pass set fresh bits and schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the latest stored value is applied even if the bits
        // came from an earlier call.
        boolean nomore = mNomore;
        // Mask 0x3 joins the variable bit and the full-refresh bit. The root view is the only
        // target.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.showHide(this.mboundView0, nomore);
        }
    }
    @NonNull
    public static MainDollLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainDollLoadmoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.main_doll_loadmore, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainDollLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params before the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.main_doll_loadmore, null, false), bindingComponent);
    }
    @NonNull
    public static MainDollLoadmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollLoadmoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the "layout/main_doll_loadmore_0" tag throws RuntimeException rather than
        // being cast in the constructor.
        if (!"layout/main_doll_loadmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainDollLoadmoreBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
