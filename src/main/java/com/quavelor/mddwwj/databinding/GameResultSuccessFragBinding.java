/*
 * Fills the win dialog from one DollType: its image goes to mboundView1 through
 * BindingAdapters.loadImage, and its name goes to the mboundView2 text. setDollType, or
 * setVariable with id 9, stores the value, sets dirty bit 0x1 and requests a pass; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits, and when either is set it reads
 * the doll once and pushes both values to the views. The close and share buttons are only located
 * and exposed, with no binding logic.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.utils.BindingAdapters;

/**
 * Win dialog: the doll won, a close button and the two WeChat share buttons.
 */
public class GameResultSuccessFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by plain id take slots 3 to 5. Slots 1 and 2 are the data-bound image and
        // text, found by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.wechat, 4);
        sViewsWithIds.put(R.id.wechatCycle, 5);
    }
    // views
    @NonNull
    public final ImageView close;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final Button wechat;
    @NonNull
    public final Button wechatCycle;
    // variables
    @Nullable
    private DollType mDollType;

    public GameResultSuccessFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, one for each view field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // The bound views' tags are cleared once mapping has read them.
        this.mboundView2.setTag(null);
        this.wechat = (Button) bindings[4];
        this.wechatCycle = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit, and the 0x3 mask in executeBindings treats it like a
                // doll change.
                mDirtyFlags = 0x2L;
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
        // Id 9 is the dollType variable. The cast throws ClassCastException for a value that is
        // not a DollType, and any other id returns false.
        if (9 == variableId) {
            setDollType((DollType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDollType(@Nullable DollType DollType) {
        this.mDollType = DollType;
        synchronized(this) {
            // The bit is ORed in so that a pending rebind-all is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 matches the one setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public DollType getDollType() {
        return mDollType;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so both views come from the same DollType even if the setter runs
        // again.
        DollType dollType = mDollType;
        String dollTypeImg = null;
        String dollTypeName = null;

        // Example: after setDollType alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both
        // values are read. With a null doll they stay null, and both views still receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dollType != null) {
                    // read dollType.img
                    dollTypeImg = dollType.getImg();
                    // read dollType.name
                    dollTypeName = dollType.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingAdapters.loadImage(this.mboundView1, dollTypeImg);
            TextViewBindingAdapter.setText(this.mboundView2, dollTypeName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static GameResultSuccessFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameResultSuccessFragBinding>inflate(inflater, R.layout.game_result_success_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GameResultSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.game_result_success_frag, null, false), bindingComponent);
    }
    @NonNull
    public static GameResultSuccessFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultSuccessFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker string must match the tag on the layout root; otherwise a RuntimeException
        // carrying the found tag is thrown.
        if (!"layout/game_result_success_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameResultSuccessFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dollType
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
