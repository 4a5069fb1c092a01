/*
 * Binds the clawer list layout to two variables, a Clawer and a machine count, and fills three
 * text views from them. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then rebuilds only the texts whose
 * inputs changed. Bit 0x1 marks the count, 0x2 the Clawer and 0x4 a full refresh. 0x8 and 0x10 are
 * set only inside one pass, to choose between price text and points text.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.DollType;

public class ActivityClawerlistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have ids but no expressions their slots, 4 to 6, in the bindings array.
     * Slots 0 to 3 are the bound views found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.datalist, 6);
    }

    @NonNull
    public final ImageButton back;
    @NonNull
    public final RecyclerView datalist;
    @Nullable
    private Clawer mClawer;
    @Nullable
    private int mClawerCount;
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 0x4, which
     * both masks 0x5 and 0x6 match, so the first pass fills every text.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final SwipeRefreshLayout refresh;

    public ActivityClawerlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the total slot count: four bound views plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageButton) bindings[4];
        this.datalist = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag from each bound view once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the refresh-all bit; it overlaps both 0x5 (count texts) and 0x6 (Clawer
            // texts).
            mDirtyFlags = 0x4L;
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
        // Id 4 sets the count and id 3 the Clawer. Any other id returns false. A null value for id
        // 4 fails when it is unboxed to int.
        if (4 == variableId) {
            setClawerCount((int) variable);
        } else if (3 == variableId) {
            setClawer((Clawer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClawerCount(int ClawerCount) {
        // The field is written before its bit is set, so a pass that sees the bit also sees the
        // new value.
        this.mClawerCount = ClawerCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public int getClawerCount() {
        return mClawerCount;
    }
    public void setClawer(@Nullable Clawer Clawer) {
        this.mClawer = Clawer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Clawer getClawer() {
        return mClawer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. A setter that runs after
            // this sets its bit again and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String clawerDollTypeName = null;
        String clawerDollTypePointText = null;
        String clawerPriceOrPointText = null;
        int clawerCount = mClawerCount;
        Clawer clawer = mClawer;
        String clawerDollTypePriceText = null;
        int clawerDollTypePoint = 0;
        DollType clawerDollType = null;
        String clawerCountText = null;
        boolean clawerDollTypePointInt0 = false;
        String clawerDollTypePrice = null;

        // Rebuilt when the count or refresh bit is set; a count of 12 gives "共12台".
        if ((dirtyFlags & 0x5L) != 0) {
            // read "共" + ClawerCount + "台"
            clawerCountText = "共" + clawerCount + "台";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (clawer != null) {
                // read Clawer.dollType
                clawerDollType = clawer.getDollType();
            }

            // When the Clawer or its doll type is null, the name stays null and the point stays 0,
            // so the price branch is chosen.
            if (clawerDollType != null) {
                // read Clawer.dollType.Name
                clawerDollTypeName = clawerDollType.getName();
                // read Clawer.dollType.point
                clawerDollTypePoint = clawerDollType.getPoint();
            }
            // read Clawer.dollType.point > 0
            clawerDollTypePointInt0 = (clawerDollTypePoint) > (0);
            // Exactly one of 0x10 (points) or 0x8 (price) is added, so only the text that will be
            // shown is built.
            if((dirtyFlags & 0x6L) != 0) {
                if(clawerDollTypePointInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read Clawer.dollType.point + "积分"
            clawerDollTypePointText = clawerDollTypePoint + "积分";
        }
        // A null doll type leaves the price null, and string concatenation turns it into the text
        // "null".
        if ((dirtyFlags & 0x8L) != 0) {
            if (clawerDollType != null) {
                // read Clawer.dollType.price
                clawerDollTypePrice = clawerDollType.getPrice();
            }
            // read Clawer.dollType.price + "娃娃币"
            clawerDollTypePriceText = clawerDollTypePrice + "娃娃币";
        }
        // Example: point 30 gives "30积分/次"; point 0 with price "5" gives "5娃娃币/次".
        if ((dirtyFlags & 0x6L) != 0) {
            // read "" + ((Clawer.dollType.point > 0) ? point text : price text) + "/次"
            clawerPriceOrPointText = "" + ((clawerDollTypePointInt0) ?
                    (clawerDollTypePointText) :
                    (clawerDollTypePriceText)) + "/次";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The name and the price-or-points text always change together, on any Clawer change
            // or full refresh.
            TextViewBindingAdapter.setText(this.mboundView1, clawerDollTypeName);
            TextViewBindingAdapter.setText(this.mboundView2, clawerPriceOrPointText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, clawerCountText);
        }
    }
    @NonNull
    public static ActivityClawerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClawerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClawerlistBinding)DataBindingUtil.<ActivityClawerlistBinding>inflate(inflater, R.layout.activity_clawerlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClawerlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClawerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_clawerlist, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityClawerlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClawerlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws before a
        // binding is built.
        if (!"layout/activity_clawerlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClawerlistBinding(bindingComponent, view);
    }
}
