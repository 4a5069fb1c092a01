/*
 * Binds one machine row to a Clawer and a click handler. setClawer and setHandler store their
 * value, set bit 0x1 or 0x2 and request a pass. executeBindings then pushes the picture, name and
 * status to the three child views and, on the rebind-all bit 0x4 only, installs mCallback1 on the
 * row. A click travels from that listener into _internalCallbackOnClick, which reads the current
 * clawer and handler fields at that moment and calls handler.onOpenClawer, so changing the handler
 * needs no view update.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.mddwwj.home.utils.BindingAdapters;

/**
 * One machine row of the machine list: picture, name and state. A click on the row hands the
 * machine to the handler.
 */
public class ItemClawerListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has a plain id to look up; every slot, 0 to 3, is found through binding tags in
        // the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private Clawer mClawer;
    @Nullable
    private ClawerListActivity.ClawerOpenHandler mHandler;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemClawerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the row root, its image and its two texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 exists, so the first pass, which sees bit 0x4, has a listener
        // to install on the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit, separate from the clawer bit 0x1 and the handler bit
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 maps to the clawer and id 12 to the handler. A value of the wrong type makes the
        // cast throw, and other ids return false.
        if (3 == variableId) {
            setClawer((Clawer) variable);
        }
        else if (12 == variableId) {
            setHandler((ClawerListActivity.ClawerOpenHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClawer(@Nullable Clawer Clawer) {
        this.mClawer = Clawer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Clawer getClawer() {
        return mClawer;
    }
    public void setHandler(@Nullable ClawerListActivity.ClawerOpenHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so a handler change alone
            // updates no view. The new handler is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public ClawerListActivity.ClawerOpenHandler getHandler() {
        return mHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the three reads below all come from one Clawer.
        Clawer clawer = mClawer;
        String clawerImage = null;
        String clawerName = null;
        int clawerStatus = 0;

        // 0x5 covers the clawer bit and rebind-all. With a null clawer, the image and name stay
        // null and the status stays 0, and those defaults are still pushed to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (clawer != null) {
                    // read clawer.image
                    clawerImage = clawer.image;
                    // read clawer.name
                    clawerName = clawer.getName();
                    // read clawer.status
                    clawerStatus = clawer.getStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: setClawer alone gives dirtyFlags 0x1. 0x1 & 0x4 is zero, so the listener is
        // left as it is, and 0x1 & 0x5 is nonzero, so the three views are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            BindingAdapters.loadRoundImage5(this.mboundView1, clawerImage);
            TextViewBindingAdapter.setText(this.mboundView2, clawerName);
            // The status goes in as an int; the text shown for it comes from
            // BindingAdapters.setClawerStatusText.
            BindingAdapters.setClawerStatusText(this.mboundView3, clawerStatus);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // clawer
        Clawer clawer = mClawer;
        // handler
        ClawerListActivity.ClawerOpenHandler handler = mHandler;

        // Both fields were copied into locals first, so the null check and the call use the same
        // handler object.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // The clawer is passed as read, which may be null if none was set. sourceId is not
            // consulted because this binding has only one callback.
            handler.onOpenClawer(clawer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemClawerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClawerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemClawerListBinding>inflate(inflater, R.layout.item_clawer_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClawerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClawerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_clawer_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClawerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClawerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, before the
        // constructor casts its views.
        if (!"layout/item_clawer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClawerListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clawer
        flag 1 (0x2L): handler
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
