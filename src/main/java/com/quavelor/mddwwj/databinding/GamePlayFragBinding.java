/*
 * Connects the game play layout's views to eleven bindable values and keeps the views in step with
 * them. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed; bit 2048 forces every update on the first bind or after invalidateAll. Clicks on the
 * player card and the three live-user avatars come back through _internalCallbackOnClick, which
 * reads the current fields and passes a user id to the info listener. Instances come from the
 * static inflate and bind methods, which require the root view to carry this layout's tag.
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
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.home.ui.GameActivity;
import com.quavelor.mddwwj.home.utils.BindingAdapters;
import com.quavelor.mddwwj.home.vo.ClawLiveUserResp;
import com.quavelor.mddwwj.home.vo.ClawStatus;
import com.quavelor.mddwwj.home.widgets.CDTextView;
import com.quavelor.mddwwj.home.widgets.GameButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Implementing the click Listener lets the four OnClickListener objects built in the constructor
 * route every click back here, each tagged with its own numeric source id.
 */
public class GamePlayFragBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per value awaiting a rebind: 1 menu, 2 op listener, 4 startable, 8 video index, 16
     * user, 32 clawer, 64 info listener, 128 operable, 256 coin, 512 state, 1024 live users, 2048
     * everything. It starts at -1 (all bits set), so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 2048.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView beginGame;
    @NonNull
    public final GameButton btnCatch;
    @NonNull
    public final RelativeLayout coinCharge;
    @NonNull
    public final TextView coinPrice;
    @NonNull
    public final TextView coinTotal;
    @NonNull
    public final TXCloudVideoView frontVideo;
    @NonNull
    public final Guideline gameOpL;
    @NonNull
    public final ConstraintLayout gameVideoLayout;
    @NonNull
    public final Guideline glBL;
    @NonNull
    public final Guideline glBR;
    @NonNull
    public final Guideline glMessageLeft;
    @NonNull
    public final Guideline glMessageRight;
    @NonNull
    public final Guideline glRL;
    @NonNull
    private final ImageView liveUser0Avatar;
    @NonNull
    private final ImageView liveUser1Avatar;
    @NonNull
    private final ImageView liveUser2Avatar;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout rightVideoFrame;
    @NonNull
    private final TextView liveUserCount;
    @NonNull
    private final FrameLayout frontVideoFrame;
    @NonNull
    private final TextView priceLabel;
    @NonNull
    private final GameButton leftOpButton;
    @NonNull
    private final GameButton rightOpButton;
    @NonNull
    private final GameButton forwardOpButton;
    @NonNull
    private final GameButton backwardOpButton;
    @NonNull
    private final RelativeLayout playerCard;
    @NonNull
    private final LinearLayout liveUserBar;
    @NonNull
    public final ImageView msgBtn;
    @Nullable
    private ClawStatus mState;
    /**
     * True shows the start, charge, price and message views; false shows the catch button and the
     * direction pad instead.
     */
    @Nullable
    private boolean mMenuVisible;
    @Nullable
    private boolean mOperable;
    /**
     * 0 shows the front video and 1 shows the side video; any other value hides both.
     */
    @Nullable
    private int mVideoIndex;
    @Nullable
    private Clawer mClawer;
    /**
     * No view update reads this; it is used only as the id fallback when the player card is
     * clicked.
     */
    @Nullable
    private Userinfo mUser;
    @Nullable
    private boolean mStartable;
    @Nullable
    private String mUserCoin;
    /**
     * Receives user ids from the click callbacks; no view update reads it.
     */
    @Nullable
    private GameActivity.ClawerInfoListener mClawerListListener;
    @Nullable
    private GameButton.GameOperListener mGameOpListener;
    @Nullable
    private List<ClawLiveUserResp.LiveUser> mLiveUserList;
    @NonNull
    public final TextView name;
    @NonNull
    public final FrameLayout oprBtns;
    @NonNull
    public final TXCloudVideoView rightVideo;
    @NonNull
    public final TextView status;
    @NonNull
    public final ImageView switchCamera;
    @NonNull
    public final CDTextView timer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout video0Load;
    @NonNull
    public final FrameLayout video1Load;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 for the
     * player card and 2 to 4 for avatars 0 to 2.
     */
    @Nullable
    private final View.OnClickListener liveUser0Callback;
    @Nullable
    private final View.OnClickListener playerCallback;
    @Nullable
    private final View.OnClickListener liveUser1Callback;
    @Nullable
    private final View.OnClickListener liveUser2Callback;

    static {
        // Slots 26 to 36 are filled through these ids, after the 26 slots reserved for views found
        // by binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gameVideoLayout, 26);
        sViewsWithIds.put(R.id.video1_load, 27);
        sViewsWithIds.put(R.id.video0_load, 28);
        sViewsWithIds.put(R.id.switchCamera, 29);
        sViewsWithIds.put(R.id.timer, 30);
        sViewsWithIds.put(R.id.gl_message_left, 31);
        sViewsWithIds.put(R.id.gl_message_right, 32);
        sViewsWithIds.put(R.id.gl_b_l, 33);
        sViewsWithIds.put(R.id.gl_b_r, 34);
        sViewsWithIds.put(R.id.game_op_l, 35);
        sViewsWithIds.put(R.id.gl_r_l, 36);
    }

    public GamePlayFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds all 37 views in one pass over the hierarchy; slots 0 to 25 come from binding tags
        // and 26 to 36 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.beginGame = (ImageView) bindings[15];
        // Views found by binding tag get that tag cleared. The catch button and the two video
        // views are the exception: they get the fixed string tags "grab", "video0" and "video1".
        this.beginGame.setTag(null);
        this.btnCatch = (GameButton) bindings[25];
        this.btnCatch.setTag("grab");
        this.coinCharge = (RelativeLayout) bindings[17];
        this.coinCharge.setTag(null);
        this.coinPrice = (TextView) bindings[18];
        this.coinPrice.setTag(null);
        this.coinTotal = (TextView) bindings[19];
        this.coinTotal.setTag(null);
        this.frontVideo = (TXCloudVideoView) bindings[4];
        this.frontVideo.setTag("video0");
        // Views found only by id keep whatever tag they already had.
        this.gameOpL = (Guideline) bindings[35];
        this.gameVideoLayout = (ConstraintLayout) bindings[26];
        this.glBL = (Guideline) bindings[33];
        this.glBR = (Guideline) bindings[34];
        this.glMessageLeft = (Guideline) bindings[31];
        this.glMessageRight = (Guideline) bindings[32];
        this.glRL = (Guideline) bindings[36];
        this.icon = (ImageView) bindings[6];
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightVideoFrame = (FrameLayout) bindings[1];
        this.rightVideoFrame.setTag(null);
        this.liveUserCount = (TextView) bindings[10];
        this.liveUserCount.setTag(null);
        this.liveUser0Avatar = (ImageView) bindings[11];
        this.liveUser0Avatar.setTag(null);
        this.liveUser1Avatar = (ImageView) bindings[12];
        this.liveUser1Avatar.setTag(null);
        this.liveUser2Avatar = (ImageView) bindings[13];
        this.liveUser2Avatar.setTag(null);
        this.priceLabel = (TextView) bindings[16];
        this.priceLabel.setTag(null);
        this.leftOpButton = (GameButton) bindings[21];
        this.leftOpButton.setTag(null);
        this.rightOpButton = (GameButton) bindings[22];
        this.rightOpButton.setTag(null);
        this.forwardOpButton = (GameButton) bindings[23];
        this.forwardOpButton.setTag(null);
        this.backwardOpButton = (GameButton) bindings[24];
        this.backwardOpButton.setTag(null);
        this.frontVideoFrame = (FrameLayout) bindings[3];
        this.frontVideoFrame.setTag(null);
        this.playerCard = (RelativeLayout) bindings[5];
        this.playerCard.setTag(null);
        this.liveUserBar = (LinearLayout) bindings[9];
        this.liveUserBar.setTag(null);
        this.msgBtn = (ImageView) bindings[14];
        this.msgBtn.setTag(null);
        this.name = (TextView) bindings[7];
        this.name.setTag(null);
        this.oprBtns = (FrameLayout) bindings[20];
        this.oprBtns.setTag(null);
        this.rightVideo = (TXCloudVideoView) bindings[2];
        this.rightVideo.setTag("video1");
        this.status = (TextView) bindings[8];
        this.status.setTag(null);
        this.switchCamera = (ImageView) bindings[29];
        this.timer = (CDTextView) bindings[30];
        this.video0Load = (FrameLayout) bindings[28];
        this.video1Load = (FrameLayout) bindings[27];
        // Links the root view back to this binding.
        setRootTag(root);
        this.liveUser0Callback = new OnClickListener(this, 2);
        this.playerCallback = new OnClickListener(this, 1);
        this.liveUser1Callback = new OnClickListener(this, 3);
        this.liveUser2Callback = new OnClickListener(this, 4);
        // Marks everything dirty. The first executeBindings then applies every value and also runs
        // the 2048-only block that sets outlines and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
            // includes 2048 and so covers any bits that were already pending.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the same id each setter later passes to notifyPropertyChanged, for example
        // 16 for menu visibility. An id not listed stores nothing and returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setMenuVisible((Boolean) variable);
        } else if (11 == variableId) {
            setGameOpListener((GameButton.GameOperListener) variable);
        } else if (22 == variableId) {
            setStartable((Boolean) variable);
        } else if (26 == variableId) {
            setVideoIndex((Integer) variable);
        } else if (24 == variableId) {
            setUser((Userinfo) variable);
        } else if (3 == variableId) {
            setClawer((Clawer) variable);
        } else if (5 == variableId) {
            setClawerListListener((GameActivity.ClawerInfoListener) variable);
        } else if (18 == variableId) {
            setOperable((Boolean) variable);
        } else if (25 == variableId) {
            setUserCoin((String) variable);
        } else if (23 == variableId) {
            setState((ClawStatus) variable);
        } else if (15 == variableId) {
            setLiveUserList((List<ClawLiveUserResp.LiveUser>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuVisible(boolean MenuVisible) {
        // The value is stored before its bit is raised, so the rebind requested just after always
        // reads the new value. Every setter below follows the same pattern with its own bit.
        this.mMenuVisible = MenuVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public boolean getMenuVisible() {
        return this.mMenuVisible;
    }

    public void setGameOpListener(@Nullable GameButton.GameOperListener GameOpListener) {
        this.mGameOpListener = GameOpListener;
        synchronized (this) {
            // Bit 2 re-attaches the listener to the catch button and all four direction buttons.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public GameButton.GameOperListener getGameOpListener() {
        return this.mGameOpListener;
    }

    public void setStartable(boolean Startable) {
        this.mStartable = Startable;
        synchronized (this) {
            // Bit 4 drives only the start button's enabled or grey state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean getStartable() {
        return this.mStartable;
    }

    public void setVideoIndex(int VideoIndex) {
        this.mVideoIndex = VideoIndex;
        synchronized (this) {
            // Bit 8 picks which video frame is visible and re-tags the four direction buttons.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public int getVideoIndex() {
        return this.mVideoIndex;
    }

    public void setUser(@Nullable Userinfo User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 16 matches no update mask, so a new user changes no view.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public Userinfo getUser() {
        return this.mUser;
    }

    public void setClawer(@Nullable Clawer Clawer) {
        this.mClawer = Clawer;
        synchronized (this) {
            // Bit 32 refreshes both video streams and both price texts.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Clawer getClawer() {
        return this.mClawer;
    }

    public void setClawerListListener(@Nullable GameActivity.ClawerInfoListener ClawerListListener) {
        this.mClawerListListener = ClawerListListener;
        synchronized (this) {
            // Bit 64 also drives no view; the listener is read only when a click arrives.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public GameActivity.ClawerInfoListener getClawerListListener() {
        return this.mClawerListListener;
    }

    public void setOperable(boolean Operable) {
        this.mOperable = Operable;
        synchronized (this) {
            // Bit 128 enables or greys out the catch button and the four direction buttons.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean getOperable() {
        return this.mOperable;
    }

    public void setUserCoin(@Nullable String UserCoin) {
        this.mUserCoin = UserCoin;
        synchronized (this) {
            // Bit 256 refreshes only the coin total text.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public String getUserCoin() {
        return this.mUserCoin;
    }

    public void setState(@Nullable ClawStatus State) {
        this.mState = State;
        synchronized (this) {
            // Bit 512 refreshes the player card, its avatar, the name and the status text.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public ClawStatus getState() {
        return this.mState;
    }

    public void setLiveUserList(@Nullable List<ClawLiveUserResp.LiveUser> LiveUserList) {
        this.mLiveUserList = LiveUserList;
        synchronized (this) {
            // Bit 1024 refreshes the viewer count and the three avatars.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public List<ClawLiveUserResp.LiveUser> getLiveUserList() {
        return this.mLiveUserList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observable fields, so no field is ever registered and
        // no field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called while the views
            // update raises fresh bits and gets another pass, rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each value is read once into a local. Each derived local keeps its default unless its
        // mask matches, and the view updates below read only locals whose mask they share.
        boolean menuVisible = this.mMenuVisible;
        boolean menuHidden = false;
        GameButton.GameOperListener gameOpListener = this.mGameOpListener;
        boolean startable = this.mStartable;
        boolean operable = this.mOperable;
        int videoIndex = this.mVideoIndex;
        boolean videoIndexEq0 = false;
        boolean videoIndexEq1 = false;
        String forwardOrLeft = null;
        String leftOrBackward = null;
        String rightOrForward = null;
        String backwardOrRight = null;
        Clawer clawer = this.mClawer;
        String clawerCamera1 = null;
        String clawerCamera2 = null;
        DollType clawerDollType = null;
        int clawerDollTypePoint = 0;
        boolean hasPoint = false;
        String clawerDollTypePrice = null;
        String pointText = null;
        String priceText = null;
        String coinPriceText = null;
        String priceLabelText = null;
        String userCoin = this.mUserCoin;
        String userCoinText = null;
        ClawStatus state = this.mState;
        Userinfo stateUser = null;
        int stateStatus = 0;
        String stateUserHeadImgUrl = null;
        String stateUserName = null;
        boolean stateUserNotNull = false;
        List<ClawLiveUserResp.LiveUser> liveUserList = this.mLiveUserList;
        int liveUserListSize = 0;
        ClawLiveUserResp.LiveUser liveUser0 = null;
        ClawLiveUserResp.LiveUser liveUser1 = null;
        ClawLiveUserResp.LiveUser liveUser2 = null;
        boolean liveUserCountGt0 = false;
        boolean liveUserCountGt1 = false;
        boolean liveUserCountGt2 = false;
        String liveUserCountText = null;
        String liveUser0HeadImageUrl = null;
        String liveUser1HeadImageUrl = null;
        String liveUser2HeadImageUrl = null;
        if ((dirtyFlags & 2049) != 0) {
            menuHidden = !menuVisible;
        }
        if ((dirtyFlags & 2056) != 0) {
            // Both tests fail for any index other than 0 or 1, so both video frames are then
            // hidden.
            videoIndexEq0 = videoIndex == 0;
            videoIndexEq1 = videoIndex == 1;
            if ((dirtyFlags & 2056) != 0) {
                if (videoIndexEq0) {
                    dirtyFlags = dirtyFlags | 8192 | 131072 | 524288 | 2097152;
                } else {
                    dirtyFlags = dirtyFlags | 4096 | 65536 | 262144 | 1048576;
                }
            }
            // the direction tags swap when the side camera is shown
            forwardOrLeft = videoIndexEq0 ? "forward" : "left";
            leftOrBackward = videoIndexEq0 ? "left" : "backward";
            rightOrForward = videoIndexEq0 ? "right" : "forward";
            backwardOrRight = videoIndexEq0 ? "backward" : "right";
        }
        if ((dirtyFlags & 2080) != 0) {
            // A null clawer leaves both camera values null and the point value 0, so the price
            // branch is taken below.
            if (clawer != null) {
                clawerCamera1 = clawer.getCamera1();
                clawerCamera2 = clawer.getCamera2();
                clawerDollType = clawer.getDollType();
            }
            if (clawerDollType != null) {
                clawerDollTypePoint = clawerDollType.getPoint();
            }
            // Only a point value above zero selects the point text. Bit 32768 or 16384 records the
            // choice so that only the chosen text is built.
            hasPoint = clawerDollTypePoint > 0;
            if ((dirtyFlags & 2080) != 0) {
                if (hasPoint) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
        }
        if ((dirtyFlags & 2304) != 0) {
            // Prefixes the coin string with a fixed label. It is rebuilt only when bit 256 or 2048
            // is set.
            userCoinText = new StringBuilder().append("余额").append(userCoin).toString();
        }
        if ((dirtyFlags & 2560) != 0) {
            if (state != null) {
                // A null state leaves status 0 and a null user, which hides the player card.
                stateUser = state.user;
                stateStatus = state.status;
            }
            if (stateUser != null) {
                stateUserHeadImgUrl = stateUser.getHeadImgUrl();
                stateUserName = stateUser.getName();
            }
            stateUserNotNull = stateUser != null;
        }
        if ((dirtyFlags & 3072) != 0) {
            if (liveUserList != null) {
                // getFromList returns null for an index at or past the end, so a two-entry list
                // leaves liveUser2 null.
                liveUserListSize = liveUserList.size();
                liveUser2 = getFromList(liveUserList, 2);
                liveUser1 = getFromList(liveUserList, 1);
                liveUser0 = getFromList(liveUserList, 0);
            }
            // Example: a two-entry list gives the text "2人", shows avatars 0 and 1 and hides
            // avatar 2. A null list counts as 0 and hides all three.
            liveUserCountGt2 = liveUserListSize > 2;
            liveUserCountText = new StringBuilder().append(liveUserListSize).append("人").toString();
            liveUserCountGt0 = liveUserListSize > 0;
            liveUserCountGt1 = liveUserListSize > 1;
            if (liveUser2 != null) {
                liveUser2HeadImageUrl = liveUser2.headImageUrl;
            }
            if (liveUser1 != null) {
                liveUser1HeadImageUrl = liveUser1.headImageUrl;
            }
            if (liveUser0 != null) {
                liveUser0HeadImageUrl = liveUser0.headImageUrl;
            }
        }
        if ((dirtyFlags & 32768) != 0) {
            // Example: a point value of 5 gives "5积分".
            pointText = new StringBuilder().append(clawerDollTypePoint).append("积分").toString();
        }
        if ((dirtyFlags & 16384) != 0) {
            if (clawerDollType != null) {
                // Reached only when the point value is 0 or less, so a priced doll's text never
                // mixes in the point count.
                clawerDollTypePrice = clawerDollType.getPrice();
            }
            priceText = new StringBuilder().append(clawerDollTypePrice).append("币").toString();
        }
        if ((dirtyFlags & 2080) != 0) {
            // dolls with points cost points, the rest cost coins
            String cost = hasPoint ? pointText : priceText;
            // Example: a point value of 5 gives "本次5积分/次" for coinPrice and "5积分/次" for
            // priceLabel. A point value of 0 with price "10" gives "本次10币/次" and "10币/次".
            String thisTimeCost = new StringBuilder().append("本次").append(cost).toString();
            // Appending to an empty string yields the bare cost, which the price label shows
            // without the prefix.
            String costText = new StringBuilder().append("").append(cost).toString();
            coinPriceText = new StringBuilder().append(thisTimeCost).append("/次").toString();
            priceLabelText = new StringBuilder().append(costText).append("/次").toString();
        }
        if ((dirtyFlags & 2052) != 0) {
            // Only the start button depends on startable; the play controls follow operable
            // instead.
            BindingAdapters.setEnableGray(this.beginGame, startable);
        }
        if ((dirtyFlags & 2049) != 0) {
            // The menu group and the play group always take opposite visibility, so exactly one of
            // them is shown at a time.
            BindingAdapters.showHideInvisible(this.beginGame, menuVisible);
            BindingAdapters.showHideInvisible(this.btnCatch, menuHidden);
            BindingAdapters.showHideInvisible(this.coinCharge, menuVisible);
            BindingAdapters.showHideInvisible(this.priceLabel, menuVisible);
            BindingAdapters.showHideInvisible(this.msgBtn, menuVisible);
            BindingAdapters.showHideInvisible(this.oprBtns, menuHidden);
        }
        if ((dirtyFlags & 2176) != 0) {
            // One flag enables or greys all five play controls together, so they cannot get out of
            // step.
            BindingAdapters.setEnableGray(this.btnCatch, operable);
            BindingAdapters.setEnableGray(this.leftOpButton, operable);
            BindingAdapters.setEnableGray(this.rightOpButton, operable);
            BindingAdapters.setEnableGray(this.forwardOpButton, operable);
            BindingAdapters.setEnableGray(this.backwardOpButton, operable);
        }
        if ((dirtyFlags & 2050) != 0) {
            // The same listener object goes to all five buttons. Each button's tag, set below, is
            // what tells their actions apart.
            BindingAdapters.setGameOpListener(this.btnCatch, gameOpListener);
            BindingAdapters.setGameOpListener(this.leftOpButton, gameOpListener);
            BindingAdapters.setGameOpListener(this.rightOpButton, gameOpListener);
            BindingAdapters.setGameOpListener(this.forwardOpButton, gameOpListener);
            BindingAdapters.setGameOpListener(this.backwardOpButton, gameOpListener);
        }
        if ((dirtyFlags & 2080) != 0) {
            TextViewBindingAdapter.setText(this.coinPrice, coinPriceText);
            // camera1 always goes to the front video and camera2 to the side video; a null clawer
            // passes null to both.
            BindingAdapters.startLiveWatch(this.frontVideo, clawerCamera1);
            TextViewBindingAdapter.setText(this.priceLabel, priceLabelText);
            BindingAdapters.startLiveWatch(this.rightVideo, clawerCamera2);
        }
        if ((dirtyFlags & 2304) != 0) {
            TextViewBindingAdapter.setText(this.coinTotal, userCoinText);
        }
        if ((dirtyFlags & 2048) != 0) {
            // Runs only on a full invalidate. It applies fixed radius arguments (18 for the
            // videos, 20 for the player card and viewer bar, -1 for the icon and avatars) and
            // attaches click listeners once; later value changes never repeat it.
            BindingAdapters.setRadiusOutLine(this.frontVideo, 18);
            BindingAdapters.setRadiusOutLine(this.icon, -1);
            BindingAdapters.setRadiusOutLine(this.liveUser0Avatar, -1);
            this.liveUser0Avatar.setOnClickListener(this.liveUser0Callback);
            BindingAdapters.setRadiusOutLine(this.liveUser1Avatar, -1);
            this.liveUser1Avatar.setOnClickListener(this.liveUser1Callback);
            BindingAdapters.setRadiusOutLine(this.liveUser2Avatar, -1);
            this.liveUser2Avatar.setOnClickListener(this.liveUser2Callback);
            BindingAdapters.setRadiusOutLine(this.playerCard, 20);
            this.playerCard.setOnClickListener(this.playerCallback);
            BindingAdapters.setRadiusOutLine(this.liveUserBar, 20);
            BindingAdapters.setRadiusOutLine(this.rightVideo, 18);
        }
        if ((dirtyFlags & 2056) != 0) {
            // Each video and its frame share one flag, so they are shown or hidden together.
            BindingAdapters.showHideInvisible(this.frontVideo, videoIndexEq0);
            BindingAdapters.showHideInvisible(this.rightVideoFrame, videoIndexEq1);
            // With index 0 each button is tagged with its own direction. Otherwise left becomes
            // "backward", right becomes "forward", forward becomes "left" and backward becomes
            // "right".
            this.leftOpButton.setTag(leftOrBackward);
            this.rightOpButton.setTag(rightOrForward);
            this.forwardOpButton.setTag(forwardOrLeft);
            this.backwardOpButton.setTag(backwardOrRight);
            BindingAdapters.showHideInvisible(this.frontVideoFrame, videoIndexEq0);
            BindingAdapters.showHideInvisible(this.rightVideo, videoIndexEq1);
        }
        if ((dirtyFlags & 2560) != 0) {
            BindingAdapters.loadImage(this.icon, stateUserHeadImgUrl);
            BindingAdapters.showHideInvisible(this.playerCard, stateUserNotNull);
            TextViewBindingAdapter.setText(this.name, stateUserName);
            // The raw status integer is passed on, and it is 0 when there is no state.
            BindingAdapters.setClawerStatusText(this.status, stateStatus);
        }
        if ((dirtyFlags & 3072) != 0) {
            // Avatar visibility uses the list size, while the image URL is null for any missing
            // entry.
            TextViewBindingAdapter.setText(this.liveUserCount, liveUserCountText);
            BindingAdapters.loadImage(this.liveUser0Avatar, liveUser0HeadImageUrl);
            BindingAdapters.showHide(this.liveUser0Avatar, liveUserCountGt0);
            BindingAdapters.loadImage(this.liveUser1Avatar, liveUser1HeadImageUrl);
            BindingAdapters.showHide(this.liveUser1Avatar, liveUserCountGt1);
            BindingAdapters.loadImage(this.liveUser2Avatar, liveUser2HeadImageUrl);
            BindingAdapters.showHide(this.liveUser2Avatar, liveUserCountGt2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source ids match those given to the OnClickListener objects in the constructor.
        switch (sourceId) {
            case 1: {
                Userinfo user = this.mUser;
                ClawStatus state = this.mState;
                GameActivity.ClawerInfoListener clawerListListener = this.mClawerListListener;
                // The click does nothing unless both a listener and a state are set and the state
                // carries a user.
                if (clawerListListener != null && state != null) {
                    Userinfo stateUser = state.user;
                    if (stateUser != null) {
                        Long stateUserId = stateUser.getIdLong();
                        // falls back to the current user's id when the player has none
                        if (stateUserId == null) {
                            // When the player has no id and there is no current user, the click is
                            // dropped.
                            if (user != null) {
                                clawerListListener.showClawerInfo(user.getIdLong());
                            }
                        } else {
                            clawerListListener.showClawerInfo(stateUserId);
                        }
                    }
                }
                break;
            }
            case 2: {
                List<ClawLiveUserResp.LiveUser> liveUserList = this.mLiveUserList;
                GameActivity.ClawerInfoListener clawerListListener = this.mClawerListListener;
                if (clawerListListener != null && liveUserList != null) {
                    // Avatar 0 reads list index 0 at click time. If the list has shrunk since
                    // binding, getFromList gives null and the click is ignored.
                    ClawLiveUserResp.LiveUser liveUser = getFromList(liveUserList, 0);
                    if (liveUser != null) {
                        clawerListListener.showClawerInfo(liveUser.id);
                    }
                }
                break;
            }
            case 3: {
                List<ClawLiveUserResp.LiveUser> liveUserList = this.mLiveUserList;
                GameActivity.ClawerInfoListener clawerListListener = this.mClawerListListener;
                if (clawerListListener != null && liveUserList != null) {
                    // Same lookup for avatar 1 at index 1.
                    ClawLiveUserResp.LiveUser liveUser = getFromList(liveUserList, 1);
                    if (liveUser != null) {
                        clawerListListener.showClawerInfo(liveUser.id);
                    }
                }
                break;
            }
            case 4: {
                List<ClawLiveUserResp.LiveUser> liveUserList = this.mLiveUserList;
                GameActivity.ClawerInfoListener clawerListListener = this.mClawerListListener;
                if (clawerListListener != null && liveUserList != null) {
                    // Same lookup for avatar 2 at index 2.
                    ClawLiveUserResp.LiveUser liveUser = getFromList(liveUserList, 2);
                    if (liveUser != null) {
                        clawerListListener.showClawerInfo(liveUser.id);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static GamePlayFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamePlayFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching the result to
        // root only when attachToRoot is true.
        return (GamePlayFragBinding) DataBindingUtil.inflate(inflater, R.layout.game_play_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GamePlayFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamePlayFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the view is not attached to any container.
        return bind(inflater.inflate(R.layout.game_play_frag, null, false), bindingComponent);
    }

    @NonNull
    public static GamePlayFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamePlayFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, including one
        // with no tag, throws.
        if ("layout/game_play_frag_0".equals(view.getTag())) {
            return new GamePlayFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
