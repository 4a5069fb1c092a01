/*
 * Shows the user's invitation code, two share buttons and a horizontal strip of four reward tiers,
 * then fetches how many people used the code. onCreate fills in the code from BasicApp.userinfo,
 * builds the adapter over listdata and starts the request. When the reply arrives, every tier's
 * curentItme is set to the use count and the adapter redraws, which recolours the line segments.
 * The share buttons pass the user's name and code to ShareLoader, either as a direct share or a
 * share to circle.
 */
package com.valnonor.sdk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.loader.ShareLoader;
import com.quavelor.mddwwj.net.entity.InvitationCodeUsedInfo;
import com.quavelor.mddwwj.net.user.UserService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BasicActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_invitationCode)
    TextView tvInvitationCode;
    @BindView(R.id.bt_share)
    ImageView btShare;
    @BindView(R.id.bt_share_to)
    ImageView btShareTo;
    @BindView(R.id.iv_person)
    TextView ivPerson;
    @BindView(R.id.iv_size)
    TextView ivSize;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;

    List<CouponItme> listdata = new ArrayList<>();
    MultiItemTypeAdapter<CouponItme> multiItemTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initInvitationCdoe();
        initAdapter();
        // The request must start after initAdapter, because its reply updates listdata and
        // notifies multiItemTypeAdapter.
        getinvitationCodeUserInfo();
    }

    void initInvitationCdoe(){
        tvInvitationCode.setText(BasicApp.userinfo.getInvitationCode());
    }

    private void initAdapter() {
        // Each tier is (current count, points, people needed): 360 points at 5 people, 720 at 10
        // and 1080 at 15, after a zero starting tier. The current count starts at 0 until the
        // fetched use count replaces it.
        listdata.add(new CouponItme(0, 0, 0));
        listdata.add(new CouponItme(0, 360, 5));
        listdata.add(new CouponItme(0, 720, 10));
        listdata.add(new CouponItme(0, 1080, 15));

        multiItemTypeAdapter = new CommonAdapter<CouponItme>(CouponActivity.this, R.layout.layout_coupon_list, listdata) {
            @Override
            protected void convert(ViewHolder holder, CouponItme couponItme, int position) {
                // The right segment turns orange only once the count has passed this tier's
                // threshold.
                if (couponItme.curentItme > couponItme.person) {
                    holder.getView(R.id.right_line).setBackground(new ColorDrawable(Color.parseColor("#ff7e00")));
                } else {
                    holder.getView(R.id.right_line).setBackground(new ColorDrawable(Color.parseColor("#a6a6a6")));
                }
                // The left segment is orange when the count has passed this tier, or lies inside
                // it (above the previous threshold and at most this one). With 7 uses, tier 10
                // gets an orange left line because 7 > 5 and 7 <= 10, but its right line stays
                // grey. Tier 5 is orange on both sides, and tier 15 stays grey. Position 0 never
                // qualifies.
                if ((position > 0) && ((couponItme.curentItme <= couponItme.person && couponItme.curentItme >listdata.get(position - 1).person)||couponItme.curentItme > couponItme.person)) {
                    holder.getView(R.id.left_line).setBackground(new ColorDrawable(Color.parseColor("#ff7e00")));
                } else {
                    holder.getView(R.id.left_line).setBackground(new ColorDrawable(Color.parseColor("#a6a6a6")));
                }

                holder.setText(R.id.point, ""+couponItme.getPointsize());
                holder.setText(R.id.person,""+couponItme.getPerson());
                // The first tier has no segment before it, so its left line is hidden but still
                // takes up space.
                holder.getView(R.id.left_line).setVisibility(position == 0? View.INVISIBLE:View.VISIBLE);
            }
        };
        couponList.setLayoutManager(new LinearLayoutManager(CouponActivity.this, LinearLayoutManager.HORIZONTAL,false));

        couponList.setAdapter(multiItemTypeAdapter);

    }
    /**
     * Row model for one reward tier. The adapter reads its fields both directly and through the
     * getters.
     */
    public class CouponItme{
        public int getCurentItme() {
            return curentItme;
        }

        public void setCurentItme(int curentItme) {
            this.curentItme = curentItme;
        }

        int curentItme;

        public int getPointsize() {
            return pointsize;
        }

        public void setPointsize(int pointsize) {
            this.pointsize = pointsize;
        }

        int pointsize;
        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        int person;


        public CouponItme(int curentItme,int pointsize, int person) {
            this.curentItme = curentItme;
            this.pointsize = pointsize;
            this.person = person;
        }
    }

    private void getinvitationCodeUserInfo(){
        new UserService(CouponActivity.this).invitationCodeUserInfo(new UserService.InvitationCodeUserInfoControl() {
            @Override
            public void onInvitationCodeUserInfo(InvitationCodeUsedInfo invitationCodeUsedInfo) {
               // Runs when UserService delivers the reply. Each tier is updated in place, because
               // the adapter draws from this same listdata.
               ivPerson.setText("已邀请:"+invitationCodeUsedInfo.getUse_count()+"人");
                ivSize.setText(""+invitationCodeUsedInfo.getTotal_reward_conis());
                if (listdata.size()>0){
                    for (CouponItme couponItme : listdata){
                        couponItme.setCurentItme(invitationCodeUsedInfo.getUse_count());
                    }
                }
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.bt_share, R.id.bt_share_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_share:
                new ShareLoader().shareCoupon(CouponActivity.this,BasicApp.userinfo.getName(),BasicApp.userinfo.getInvitationCode());
                break;
            case R.id.bt_share_to:
                new ShareLoader().shareCouponToCircle(CouponActivity.this,BasicApp.userinfo.getName(),BasicApp.userinfo.getInvitationCode());
                break;
        }
    }
}
