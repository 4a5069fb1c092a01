/*
 * Binds the express info layout to an ExpressInfoActivity and an ExpressInfo. It shows the courier
 * company and tracking number in two text views, and it makes the close image finish the activity.
 * Setters store the value, set a dirty bit and request a rebind, and executeBindings takes and
 * clears the bits under the lock. Bit 0x2 drives the two texts and 0x4 refreshes everything,
 * including attaching the click listener. The activity is read only when a click comes in, so
 * setting it alone changes no view.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.net.entity.ExpressInfo;
import com.valnonor.sdk.ui.ExpressInfoActivity;

public class ActivityExpressinfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_help and view_list have ids but no expressions; they take slots 4 and 5 after the
        // four tagged views.
        sViewsWithIds.put(R.id.tv_help, 4);
        sViewsWithIds.put(R.id.view_list, 5);
    }

    @Nullable
    private ExpressInfoActivity mActivity;
    @Nullable
    private ExpressInfo mExpress;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final ImageView tvClose;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final RecyclerView viewList;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityExpressinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: four tagged views, 0 to 3, plus the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvClose = (ImageView) bindings[1];
        this.tvClose.setTag(null);
        this.tvHelp = (TextView) bindings[4];
        this.viewList = (RecyclerView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks used in executeBindings, so the texts and the listener are
            // all set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the activity and id 10 the express info; any other id returns false.
        if (1 == variableId) {
            setActivity((ExpressInfoActivity) variable);
        } else if (10 == variableId) {
            setExpress((ExpressInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ExpressInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, so this pass updates no view. The new activity
            // is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ExpressInfoActivity getActivity() {
        return mActivity;
    }
    public void setExpress(@Nullable ExpressInfo Express) {
        this.mExpress = Express;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ExpressInfo getExpress() {
        return mExpress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressInfoActivity activity = mActivity;
        java.lang.String expressExpressNumber = null;
        java.lang.String expressExpressCompany = null;
        ExpressInfo express = mExpress;

        // A null ExpressInfo leaves both strings null, which clears the two text views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (express != null) {
                    // read Express.expressCompany
                    expressExpressCompany = express.getExpressCompany();
                    // read Express.expressNumber
                    expressExpressNumber = express.getExpressNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, expressExpressCompany);
            TextViewBindingAdapter.setText(this.mboundView3, expressExpressNumber);
        }
        // The listener is attached only on a full refresh: after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvClose.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ExpressInfoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click that comes before any activity is set, or after it was set to null, does
        // nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    @NonNull
    public static ActivityExpressinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExpressinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpressinfoBinding)DataBindingUtil.<ActivityExpressinfoBinding>inflate(inflater, R.layout.activity_expressinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExpressinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExpressinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_expressinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityExpressinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExpressinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws.
        if (!"layout/activity_expressinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpressinfoBinding(bindingComponent, view);
    }
}
