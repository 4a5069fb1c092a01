/*
 * Binds the views of the game_result_frag layout. Only the coin text view carries an expression,
 * which shows a fixed prefix joined with the coin string. Title, image, coin tip, wait button and
 * retry view are plain references exposed as public fields. setCoin, or setVariable with id 6,
 * stores the string, raises bit 0x1 and requests a rebind, while invalidateAll raises 0x2.
 * executeBindings takes and clears the bits under a lock and rewrites the coin text whenever
 * either bit is set. The static inflate and bind methods create the binding after checking the
 * root view's tag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.home.widgets.CDTextView;

public class GameResultFragBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.coin_tip, 4);
        sViewsWithIds.put(R.id.wait, 5);
        sViewsWithIds.put(R.id.retry, 6);
    }

    @NonNull
    public final TextView coin;
    @NonNull
    public final TextView coinTip;
    @NonNull
    public final ImageView image;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CDTextView retry;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button wait;

    /**
     * Bits are 0x1 for coin and 0x2 for a full invalidation. The constructor's invalidateAll
     * replaces this start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mCoin;

    public GameResultFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots. Only the root and the coin text are found through binding tags, so only
        // those two tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coin = (TextView) bindings[1];
        this.coin.setTag(null);
        this.coinTip = (TextView) bindings[4];

        this.image = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.retry = (CDTextView) bindings[6];

        this.title = (TextView) bindings[2];
        
        this.wait = (Button) bindings[5];
        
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
        if (6 == variableId) {
            // Id 6 expects a String or null, and a value of another type fails the cast with
            // ClassCastException. Any other id returns false.
            setCoin((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoin(@Nullable String Coin) {
        // Assigned before the locked flag update, so the next pass that sees bit 0x1 reads this
        // value.
        this.mCoin = Coin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public String getCoin() {
        return mCoin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // stringConcatString
        String stringConcatString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // coin
        String coin = null;
        // coin
        coin = mCoin;

        // Example: setCoin("25") gives the fixed prefix immediately followed by 25, with no
        // separator. A null coin appends the four characters null, because Java string
        // concatenation converts null to that text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ("\u4f60\u8fd8\u6709") + (coin)
            stringConcatString = ("\u4f60\u8fd8\u6709") + (coin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either dirty bit leads here, so the first pass after construction writes the text
            // even if setCoin was never called.
            TextViewBindingAdapter.setText(this.coin, stringConcatString);
        }
    }

    @NonNull
    public static GameResultFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameResultFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GameResultFragBinding) DataBindingUtil.inflate(inflater, R.layout.game_result_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameResultFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameResultFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.game_result_frag, null, false), bindingComponent);
    }

    @NonNull
    public static GameResultFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameResultFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag, including a null tag, throws before any
        // view is mapped.
        if (!"layout/game_result_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameResultFragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): coin
        flag 1 (0x2L): null
    flag mapping end*/
}
