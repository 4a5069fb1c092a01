/*
 * Fills the card reward dialog from two variables: a card type string for the title and a
 * RewardResp.Reward for the daily coins and remaining days lines. Each setter stores its value,
 * sets its own dirty bit (0x1 for the card type, 0x2 for the reward) and requests a pass, while
 * invalidateAll sets 0x4. executeBindings then builds strings only for the parts whose bits are
 * set and writes them to the three text views. The confirm button is only exposed, for the caller
 * to wire up.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.home.vo.RewardResp;

/**
 * Week or month card reward dialog: the card name, the daily coins, the days left and the claim
 * button.
 */
public class LoginRewardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is reached by plain id, and it takes slot 4; slots 1 to 3 are the
        // data-bound texts.
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    public final Button confirm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private String mCardType;
    @Nullable
    private RewardResp.Reward mReward;

    public LoginRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, three texts and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit lies in both masks, 0x5 and 0x6, so the first pass writes all
                // three texts.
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
        // Id 2 is the card type and id 21 the reward. Other ids return false, and a value of the
        // wrong type makes the cast throw.
        if (2 == variableId) {
            setCardType((String) variable);
        }
        else if (21 == variableId) {
            setReward((RewardResp.Reward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardType(@Nullable String CardType) {
        this.mCardType = CardType;
        synchronized(this) {
            // The bit is ORed in, so bits already pending from the other setter or from
            // invalidateAll are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getCardType() {
        return mCardType;
    }
    public void setReward(@Nullable RewardResp.Reward Reward) {
        this.mReward = Reward;
        synchronized(this) {
            // Setting only the reward leaves bit 0x1 clear, so the title text is not rebuilt on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public RewardResp.Reward getReward() {
        return mReward;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied once so that each string is built from a single consistent value.
        String cardType = mCardType;
        RewardResp.Reward reward = mReward;
        String cardTypeJavaLangString = null;
        boolean rewardJavaLangObjectNull = false;
        Long rewardCoinsPerDay = null;
        Long rewardRemainDays = null;
        String rewardCoinsText = null;
        String rewardDaysText = null;

        // String concatenation turns a null card type into the text null followed by the suffix;
        // it does not throw.
        if ((dirtyFlags & 0x5L) != 0) {
                // read cardType + "奖励"
                cardTypeJavaLangString = (cardType) + ("奖励");
        }
        // Example: a reward with coinsPerDay 10 and remainDays 7 gives the texts 每天10币 and 剩余7天. A
        // null reward gives two empty strings.
        if ((dirtyFlags & 0x6L) != 0) {
                // read reward == null
                rewardJavaLangObjectNull = (reward) == (null);
                // Both counts are boxed Longs, so a reward with a null count shows null inside its
                // text.
                if (reward != null) {
                    // read reward.coinsPerDay
                    rewardCoinsPerDay = reward.coinsPerDay;
                    // read reward.remainDays
                    rewardRemainDays = reward.remainDays;
                }
                // read reward == null ? "" : "每天" + reward.coinsPerDay + "币"
                rewardCoinsText = ((rewardJavaLangObjectNull) ? ("") : ((("每天") + (rewardCoinsPerDay)) + ("币")));
                // read reward == null ? "" : "剩余" + reward.remainDays + "天"
                rewardDaysText = ((rewardJavaLangObjectNull) ? ("") : ((("剩余") + (rewardRemainDays)) + ("天")));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, cardTypeJavaLangString);
        }
        // Example: setCardType alone leaves dirtyFlags at 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the title view is written.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, rewardCoinsText);
            TextViewBindingAdapter.setText(this.mboundView3, rewardDaysText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginRewardBinding>inflate(inflater, R.layout.login_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.login_reward, null, false), bindingComponent);
    }
    @NonNull
    public static LoginRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or not tagged at all, throws before any cast.
        if (!"layout/login_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginRewardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cardType
        flag 1 (0x2L): reward
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
