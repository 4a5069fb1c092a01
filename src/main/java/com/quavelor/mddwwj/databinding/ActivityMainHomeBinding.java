/*
 * Binds the views of the activity_main_home layout to fields and wires its two image buttons to
 * handlers that call ActivityIntent start methods with the clicked view's context. The constructor
 * maps the inflated tree into an array by slot, keeps typed references and calls invalidateAll.
 * invalidateAll sets the single dirty bit and schedules a rebind. executeBindings later consumes
 * that bit and attaches the two OnClickListener instances created in the constructor. Clicks come
 * back through _internalCallbackOnClick with the source id each listener was built with. The
 * static inflate and bind methods are the entry points, and bind rejects a root view whose tag is
 * not this layout's tag.
 */
package com.quavelor.mddwwj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.vellevo.R;
import com.valnonor.sdk.ui.ActivityIntent;

public class ActivityMainHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.applayout, 3);
        sViewsWithIds.put(R.id.toollayout, 4);
        sViewsWithIds.put(R.id.bannerContainer, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    @NonNull
    public final AppBarLayout applayout;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageButton myDollButton;
    @NonNull
    private final ImageButton userCenterButton;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final CollapsingToolbarLayout toollayout;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    private final View.OnClickListener myDollCallback;
    @Nullable
    private final View.OnClickListener userCenterCallback;
    /**
     * Bit set of pending rebind work, of which only 0x1 is used here. The constructor's
     * invalidateAll replaces this all-ones start value with 0x1 before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // use mapBindings API to get include views
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The array has 8 slots. Each cast must match the view type declared in the layout at that
        // slot, or construction fails with ClassCastException.
        this.applayout = (AppBarLayout) bindings[3];
        this.bannerContainer = (FrameLayout) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings read from the root and both buttons, leaving
        // each of those tags null.
        this.rootLayout.setTag(null);
        this.myDollButton = (ImageButton) bindings[1];
        this.myDollButton.setTag(null);
        this.userCenterButton = (ImageButton) bindings[2];
        this.userCenterButton.setTag(null);
        this.tablayout = (TabLayout) bindings[6];
        this.toollayout = (CollapsingToolbarLayout) bindings[4];
        this.viewpager = (ViewPager) bindings[7];
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        this.myDollCallback = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on, so
        // changing either id means changing the matching case.
        this.userCenterCallback = new OnClickListener(this, 2);
        // Comes last, after every field is assigned, because the pass it schedules reads both
        // buttons and both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With only one dirty bit, invalidation sets exactly 0x1 instead of OR-ing it into
                // the current value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass rather than running one here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock invalidateAll uses. An invalidation
        // that arrives during this pass therefore sets fresh bits for the next pass and is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a pass that follows invalidateAll, and they stay attached
        // across later passes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.myDollButton.setOnClickListener(myDollCallback);
            this.userCenterButton.setOnClickListener(userCenterCallback);
        }
    }

    // sourceId 1: my doll button, sourceId 2: user center button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Dispatches on the id given to each OnClickListener constructor. A null view or an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if ((view != null)) {
                    view.getContext();

                    android.content.Context context = view.getContext();

                    // The start call receives the context of the clicked view, which is the
                    // context this layout was inflated with.
                    ActivityIntent.startMyDollactivity(context);
                }
                break;
            }
            case 2: {
                if ((view != null)) {
                    view.getContext();

                    android.content.Context context = view.getContext();

                    ActivityIntent.startUserCenterActivity(context);
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it builds for it, cast to
        // this class.
        return (ActivityMainHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_main_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one whose tag is
        // null, throws here rather than failing at a cast later.
        if (!"layout/activity_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0: null
    flag mapping end*/
}
