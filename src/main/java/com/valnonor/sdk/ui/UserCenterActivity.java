/*
 * Builds the user center screen: a header with name, ID, avatar and prize count, and a 15-row
 * RecyclerView menu of entries separated by dividers. onCreate binds the views, creates the shared
 * UserService, installs the adapter and then calls loadData, which fills the rows and starts the
 * user-info, point and prize-count requests; onResume refreshes the coin balance. The async
 * callbacks write into rows 0 and 4 by fixed index and redraw only those rows, and itemClick maps
 * fixed positions to screens, so the row order set in loadData must match all of them. Three item
 * delegates split the positions between entries, thin dividers and tall dividers.
 */
package com.valnonor.sdk.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.user.UserService;
import com.quavelor.valnonor.view.CircleImageView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivity extends BasicActivity {
    private final String TAG = "UserCenterActivity";

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.user_face)
    CircleImageView userFace;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.prize_count)
    TextView prizeCount;
    @BindView(R.id.ll_my_doll)
    LinearLayout llMyDoll;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    MultiItemTypeAdapter recyclerAdapter;
    List<Prize> prizeList = new ArrayList<>();
    UserService userService;
    List<DollType> dollTypeList = new ArrayList<>();
    /**
     * Backs the adapter directly, so any change needs a notify call. Positions are fixed by
     * loadData: 0 to 14, with menu entries at even positions.
     */
    ArrayList<UserCenterActivityItmeData> activityItmeDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Binding must run before initRecyclerView, because recyclerList is null until ButterKnife
        // assigns it.
        ButterKnife.bind(UserCenterActivity.this);
        // Created before loadData and before the first onResume, both of which send requests
        // through it.
        userService = new UserService(this);
        // Must come before loadData, which calls notifyDataSetChanged on recyclerAdapter.
        initRecyclerView();
        loadData();
    }

    @OnClick({R.id.tv_close, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_help:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter picks, for each position, the delegate whose isForViewType returns true. The
        // three delegates split the positions with no overlap: even positions are entries, odd
        // positions other than 7 and 11 are thin dividers, and 7 and 11 are tall dividers.
        recyclerAdapter = new MultiItemTypeAdapter(this, activityItmeDataArrayList);
        recyclerAdapter.addItemViewDelegate(new ItemViewDialogt());
        recyclerAdapter.addItemViewDelegate(new DivideDelegate());
        recyclerAdapter.addItemViewDelegate(new DivideHeightDelegate());
        recyclerList.setAdapter(recyclerAdapter);

    }


    /**
     * Adds 15 rows, 8 entries and 7 dividers. The value field starts empty and is filled later by
     * the coin and point callbacks. The coin row at 0 is the only one given an action label.
     */
    private void loadData() {
        // Even positions are menu entries, odd positions are dividers
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_dolldom_money, "我的娃娃币", "", "充值"));
        // Divider rows use the empty constructor, so all their fields stay null or 0. The divider
        // delegates never read them.
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_bill, "娃娃币账单", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_integral, "我的积分", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_my_doll, "我的娃娃", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_join, "邀请奖励", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_input_join, "输入邀请码", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_setting, "设置", "", ""));
        activityItmeDataArrayList.add(new UserCenterActivityItmeData());
        activityItmeDataArrayList.add(new UserCenterActivityItmeData(R.mipmap.ic_call, "客服", "", ""));
        // One full refresh after all 15 rows are added. Later updates refresh single rows.
        recyclerAdapter.notifyDataSetChanged();


        // The code argument is not checked here. Name, "ID:" plus the id, and the avatar are set
        // from whatever Userinfo arrives.
        userService.getUserInfo(new UserService.UserLoginControl() {
            @Override
            public void onLogin(Userinfo userinfo, int code) {
                userName.setText(userinfo.getName());
                userId.setText("ID:" + userinfo.getId());
                // Activity.isDestroyed exists only from API 17, so the guard that skips loading
                // into a destroyed screen applies only there. On older versions the image loads
                // unconditionally.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!UserCenterActivity.this.isDestroyed()) {
                        GlideImageLoader.loadIamge(userinfo.getHeadImgUrl(), userFace);
                    }
                } else {
                    GlideImageLoader.loadIamge(userinfo.getHeadImgUrl(), userFace);
                }

            }
        });
        // The point and prize-count requests are started independently of the user-info request
        // and of each other.
        getUserPoint();
        getMyPrizeSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the coin
        // value in row 0 is fetched again each time.
        loadCoin();
    }

    /**
     * No-argument overload bound only to ll_my_doll. It opens the same screen as the entry at
     * position 6.
     */
    @OnClick(R.id.ll_my_doll)
    public void onViewClicked() {
        ActivityIntent.startMyDollactivity(this);
    }


    /**
     * Receives the adapter position stored in the row's tag. Only the eight even positions 0 to 14
     * are handled, and divider rows set no listener. Inserting a row in loadData shifts every
     * later case; for example, a new row at 2 would make position 2 open the bill screen's
     * neighbour.
     */
    void itemClick(int position) {
        switch (position) {
            case 0:
                ActivityIntent.startSubstituteActivity(UserCenterActivity.this);
                break;
            case 8://邀请奖励
                ActivityIntent.startCouuponActivity(this);
                break;
            case 2://娃娃币账单
                new ActivityIntent().startMyDollCurrencyActivity(this);
                break;
            case 4://我的积分
                ActivityIntent.startPointRecoders(this);
                break;
            case 14://客服
                ActivityIntent.startCallMeActivity(this);
                break;
            case 6://我的娃娃
                ActivityIntent.startMyDollactivity(this);
                break;
            case 10://输入邀请码
                ActivityIntent.startInputCouponActivity(this);
                break;
            case 12://设置
                ActivityIntent.startSettingActivity(this);
                break;
        }
    }

    void loadCoin() {
        userService.getUserCoin(new UserService.UserCoinControl() {
            @Override
            public void onUserControl(long coin) {
                // Writes the coin count as text into row 0's value and redraws only that row. For
                // example, a coin of 25 shows "25" in item_describe.
                activityItmeDataArrayList.get(0).setValue(coin + "");
                recyclerAdapter.notifyItemChanged(0);
            }
        });
    }

    void getUserPoint() {
        userService.getMyPoint(new UserService.MyPointContorl() {
            @Override
            public void onGetMyPoint(int point) {
                // Same pattern for points at row 4. The index must match the points entry in
                // loadData.
                activityItmeDataArrayList.get(4).setValue(point + "");
                recyclerAdapter.notifyItemChanged(4);
            }
        });
    }

    private void getMyPrizeSize() {
        // Requests page 0 of the user's dolls. Only the returned total count is used, shown in the
        // header.
        userService.getUserDoll(0, new UserService.PrizeControl() {
            @Override
            public void onPrizes(List<Prize> prizeList, int count) {
                prizeCount.setText(count + "");
            }
        });
    }


    /**
     * Delegate for the menu entries. It binds icon, title, value and action label, and routes row
     * taps to itemClick.
     */
    public class ItemViewDialogt implements ItemViewDelegate<UserCenterActivityItmeData> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.user_center_contorl_item;
        }

        @Override
        public boolean isForViewType(UserCenterActivityItmeData item, int position) {
            Log.d(TAG, "isForViewType() returned: " + position);
            // Claims every even position. Odd positions fall to the two divider delegates.
            return position % 2 == 0;
        }

        @Override
        public void convert(ViewHolder holder, UserCenterActivityItmeData userCenterActivityItmeData, int position) {
            holder.setImageResource(R.id.item_image, userCenterActivityItmeData.getIconRes());
            holder.setText(R.id.item_title, userCenterActivityItmeData.getTitle());
            holder.setText(R.id.item_describe, userCenterActivityItmeData.getValue());
            holder.setText(R.id.item_action, userCenterActivityItmeData.getDoStr());
            holder.setTextColor(R.id.item_action, Color.rgb(223, 50, 168));
            // The position is re-stored on every bind, so a recycled view reports its current row
            // when clicked rather than the row it was first created for.
            holder.getView(R.id.item_view).setTag(position);
            holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick((Integer) v.getTag());
                }
            });
            holder.getView(R.id.item_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Raw-typed delegate for thin dividers. The item is never read.
     */
    public class DivideDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.diviede;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            // Example: position 3 gives true, while 7 and 11 give false and are left to
            // DivideHeightDelegate. Changing which positions are tall dividers means editing both
            // delegates together, or a position could match twice or not at all.
            return (position % 2 != 0) && (position != 7) && (position != 11);
        }

        @Override
        public void convert(ViewHolder holder, Object o, int position) {

        }


    }

    // Taller dividers separating the menu groups
    public class DivideHeightDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.diviede_height;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            // These two positions must stay odd and must be the same ones excluded in
            // DivideDelegate.
            return position == 7 || position == 11;
        }

        @Override
        public void convert(ViewHolder holder, Object o, int position) {

        }

    }

    /**
     * One row of the menu: drawable id, title, value text shown in item_describe, and action
     * label. Entries get all four through the full constructor, and dividers leave them unset.
     */
    public class UserCenterActivityItmeData {
        int iconRes;
        String title;
        String value;
        String doStr;

        public UserCenterActivityItmeData() {
        }

        public UserCenterActivityItmeData(int iconRes, String title, String value, String doStr) {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
            this.doStr = doStr;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDoStr() {
            return doStr;
        }

        public void setDoStr(String doStr) {
            this.doStr = doStr;
        }
    }
}
