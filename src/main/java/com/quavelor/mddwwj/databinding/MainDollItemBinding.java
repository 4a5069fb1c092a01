/*
 * Binds one doll list row to a DollType and a click listener: it fills an image, a title, a status
 * label and a cost line, and reports clicks on the row's root layout. Each setter stores its
 * variable, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views that depend on them. Bit 0x1
 * marks the listener, 0x2 the item and 0x8 a full refresh, while 0x10 to 0x80 are local branch
 * markers set during a pass. Clicks go through one callback that reads the current fields when the
 * click happens.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.home.ui.doll.DollListFragment;
import com.quavelor.mddwwj.home.utils.BindingAdapters;

/**
 * Implements the callback listener so that the row's single OnClickListener, source id 1, routes
 * back into _internalCallbackOnClick.
 */
public class MainDollItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // dollImageBg is never bound in executeBindings. It is mapped by its id into slot 5 of the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.dollImageBg, 5);
    }
    // views
    @NonNull
    public final ImageView dollImageBg;
    @NonNull
    public final ImageView dollImageView;
    @NonNull
    public final TextView dollPriceView;
    @NonNull
    public final TextView dollStatusView;
    @NonNull
    public final TextView dollTitleView;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private DollType mDollType;
    @Nullable
    private boolean mIsScore;
    @Nullable
    private DollListFragment.DollClickListener mDollClick;

    public MainDollItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills slots 0 to 5, which the casts below rely on. Each mapped view then has
        // its binding tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dollImageBg = (ImageView) bindings[5];
        this.dollImageView = (ImageView) bindings[1];
        this.dollImageView.setTag(null);
        this.dollPriceView = (TextView) bindings[4];
        this.dollPriceView.setTag(null);
        this.dollStatusView = (TextView) bindings[2];
        this.dollStatusView.setTag(null);
        this.dollTitleView = (TextView) bindings[3];
        this.dollTitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Must run last, after every view field and mCallback are assigned, because it schedules
        // the first executeBindings, which uses them. Field initializers have already run by now,
        // so the all-ones mDirtyFlags is replaced by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x8 alone is enough because executeBindings
                // tests it both in the item mask 0xa and in the click-listener check.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 9 and 14 are the only ones accepted, and any other id returns false so the caller
        // can tell it was not handled. For id 14 the value is unboxed, so it must be a non-null
        // Boolean.
        if (8 == variableId) {
            setDollClick((DollListFragment.DollClickListener) variable);
        }
        else if (9 == variableId) {
            setDollType((DollType) variable);
        }
        else if (14 == variableId) {
            setIsScore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDollClick(@Nullable DollListFragment.DollClickListener DollClick) {
        this.mDollClick = DollClick;
        synchronized(this) {
            // executeBindings refreshes no view for bit 0x1. A new listener still takes effect
            // because the click callback reads mDollClick when the click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public DollListFragment.DollClickListener getDollClick() {
        return mDollClick;
    }
    public void setDollType(@Nullable DollType DollType) {
        this.mDollType = DollType;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so the next pass recomputes every text, color and
            // image taken from the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public DollType getDollType() {
        return mDollType;
    }
    public void setIsScore(boolean IsScore) {
        this.mIsScore = IsScore;
    }
    public boolean getIsScore() {
        return mIsScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is no field change to report.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DollListFragment.DollClickListener dollClick = mDollClick;
        // These defaults apply when dollType is null. Point and status stay 0, so the price branch
        // is taken and the status text color is "#0A0A0A".
        int dollTypePoint = 0;
        boolean dollTypePointInt0 = false;
        String dollTypePointJavaLangString = null;
        String dollTypeGetImg = null;
        String dollTypeGetStatusColor = null;
        String dollTypeGetStatusText = null;
        int dollTypeGetStatus = 0;
        DollType dollType = mDollType;
        boolean dollTypeGetStatusInt0 = false;
        String dollTypeInfoText = null;
        String dollTypeStatusColor = null;
        String dollTypeGetName = null;
        String dollTypePriceJavaLangString = null;
        String dollTypePrice = null;

        // Runs when the item changed (0x2) or on a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (dollType != null) {
                    // read dollType.point
                    dollTypePoint = dollType.getPoint();
                    // read dollType.status
                    dollTypeGetStatus = dollType.getStatus();
                    // read dollType.img
                    dollTypeGetImg = dollType.getImg();
                    // read dollType.statusColor
                    dollTypeGetStatusColor = dollType.getStatusColor();
                    // read dollType.statusText
                    dollTypeGetStatusText = dollType.getStatusText();
                    // read dollType.name
                    dollTypeGetName = dollType.getName();
                }


                // read dollType.point > 0
                dollTypePointInt0 = (dollTypePoint) > (0);
                // read dollType.status == 0
                dollTypeGetStatusInt0 = (dollTypeGetStatus) == (0);
                // read dollType.status == 0 ? "#0A0A0A" : "#FF0000"
                dollTypeStatusColor = ((dollTypeGetStatusInt0) ? ("#0A0A0A") : ("#FF0000"));
            // Records the cost branch in local bits, 0x20 for points and 0x10 for price, so only
            // the chosen string is built below.
            if((dirtyFlags & 0xaL) != 0) {
                if(dollTypePointInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dollTypeGetStatusInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read dollType.point + "积分"
                dollTypePointJavaLangString = (dollTypePoint) + ("");
                dollTypePointJavaLangString = (dollTypePointJavaLangString) + ("积分");
        }
        // The price is read only when point is 0 or less. For example, price "10" gives "10娃娃币".
        if ((dirtyFlags & 0x10L) != 0) {

                if (dollType != null) {
                    // read dollType.price
                    dollTypePrice = dollType.getPrice();
                }
                // read dollType.price + "娃娃币"
                dollTypePriceJavaLangString = (dollTypePrice) + ("");
                dollTypePriceJavaLangString = (dollTypePriceJavaLangString) + ("娃娃币");
        }

        // Joins the chosen branch with "/次": point 5 yields "5积分/次", while point 0 with price "10"
        // yields "10娃娃币/次".
        if ((dirtyFlags & 0xaL) != 0) {

                // read (dollType.point > 0 ? dollType.point + "积分" : dollType.price + "娃娃币") + "/次"
                dollTypeInfoText = ((dollTypePointInt0) ? (dollTypePointJavaLangString) : (dollTypePriceJavaLangString));
                dollTypeInfoText = ("") + (dollTypeInfoText);
                dollTypeInfoText = (dollTypeInfoText) + ("/次");
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.loadImage(this.dollImageView, dollTypeGetImg);
            TextViewBindingAdapter.setText(this.dollPriceView, dollTypeInfoText);
            // The status view gets two colors. Its text color comes from the status code (0 gives
            // "#0A0A0A", anything else "#FF0000"), and its tint comes from the item's own
            // statusColor string.
            BindingAdapters.textColor(this.dollStatusView, dollTypeStatusColor);
            BindingAdapters.tint(this.dollStatusView, dollTypeGetStatusColor);
            TextViewBindingAdapter.setText(this.dollStatusView, dollTypeGetStatusText);
            TextViewBindingAdapter.setText(this.dollTitleView, dollTypeGetName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaching only on a full refresh is enough, because mCallback never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // dollType
        DollType dollType = mDollType;
        // dollClick != null
        boolean dollClickJavaLangObjectNull = false;
        // dollClick
        DollListFragment.DollClickListener dollClick = mDollClick;



        // Both fields are read at click time, so a null listener makes the click a no-op. The item
        // passed is the one set last, even if the row has not rebound yet. sourceId is not
        // consulted.
        dollClickJavaLangObjectNull = (dollClick) != (null);
        if (dollClickJavaLangObjectNull) {

            dollClick.onDollClick(dollType);
        }
    }
    @NonNull
    public static MainDollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainDollItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.main_doll_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainDollItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // binds through the tag check below.
        return bind(inflater.inflate(R.layout.main_doll_item, null, false), bindingComponent);
    }
    @NonNull
    public static MainDollItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDollItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag "layout/main_doll_item_0". Any other view throws
        // RuntimeException before the constructor's casts run.
        if (!"layout/main_doll_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainDollItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
