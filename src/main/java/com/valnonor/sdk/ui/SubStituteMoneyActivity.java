/*
 * Lists recharge items in a two-column grid, starts a payment when one is tapped, and handles the
 * payment outcome. onCreate binds the views and attaches an adapter over payItmeList; every
 * onResume asks BillService for the items again and refills that same list. A tap reads the
 * PayItme stored as the row's tag and calls ValnonorSDKManager.showPay. Success shows a toast,
 * posts a SubStituteEventBus event and closes the screen; failure shows the message and may open
 * login first.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.ValnonorSDKManager;
import com.quavelor.mddwwj.bill.BillService;
import com.quavelor.mddwwj.domain.OnPaymentListener;
import com.quavelor.mddwwj.domain.PaymentCallbackInfo;
import com.quavelor.mddwwj.domain.PaymentErrorMsg;
import com.quavelor.mddwwj.entity.PayItme;
import com.quavelor.mddwwj.eventbus.SubStituteEventBus;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows recharge items from BillService in a two-column grid. Tapping an item starts payment
 * through ValnonorSDKManager.
 */
public class SubStituteMoneyActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    List<SubStitueEntity> subStituteData = new ArrayList<>();

    CommonAdapter<PayItme>  payItmeCommonAdapter;
    MultiItemTypeAdapter typeAdapter;

    /**
     * Shared with the adapter by reference, so it must be changed in place (clear and addAll) and
     * never reassigned, or the grid would keep showing the old list.
     */
    List<PayItme> payItmeList = new ArrayList<>();

    /**
     * ButterKnife.bind must run after setContentView and before initAdapter, which uses
     * recyclerList.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitute_money);
        ButterKnife.bind(this);
        initAdapter();
    }

    /**
     * Reloads on every resume, so the items are fetched again after returning from the login or
     * help screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    /**
     * Help opens the currency screen through ActivityIntent; close just finishes.
     */
    @OnClick({R.id.tv_close, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_help:
                new ActivityIntent().startMyDollCurrencyActivity(this);
                break;
        }
    }

    //初始化recycleview
    void  initAdapter(){
        // Span count 2 gives two columns; e.g. five items fill three rows, the last one half full.
        recyclerList.setLayoutManager(new GridLayoutManager(this,2));
        // The adapter keeps payItmeList itself, which initdata later refills.
        payItmeCommonAdapter = new CommonAdapter<PayItme>(this,R.layout.layout_pay_item,payItmeList) {
            @Override
            protected void convert(ViewHolder holder, PayItme payItme, int position) {
                GlideImageLoader.loadIamge(payItme.getImgurl(), (ImageView) holder.getView(R.id.pay_item_imge));
                LinearLayout linearLayout = holder.getView(R.id.ll_pay_item);
                // The tag is set on every bind, so a recycled row pays for the item it currently
                // shows, not the one it showed before.
                linearLayout.setTag(payItme);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayItme pi = (PayItme) v.getTag();
                        startPay(pi);
                    }
                });
            }
        };
        recyclerList.setAdapter(payItmeCommonAdapter);
    }

    /**
     * A new BillService is created per call; the callback replaces the whole list with the result
     * and tells the adapter to redraw.
     */
    private void initdata(){
        //获取充值项
        BillService billService = new BillService();
        billService.getPayItems(new BillService.PayItmesControl() {
            @Override
            public void onPayItems(List<PayItme> payItmes) {
                // Clearing first means a repeated fetch replaces the items rather than adding
                // duplicates.
                payItmeList.clear();
                payItmeList.addAll(payItmes);
                payItmeCommonAdapter.notifyDataSetChanged();
            }
        });

    }

    //开始支付
    private void startPay(PayItme payItem){
        // Amount and id are turned into strings by concatenation with the empty string; the fixed
        // "1" and "20" are passed unchanged for every item.
        ValnonorSDKManager.getInstance(this).showPay(
                this,
                "1",
                "" + payItem.getAmount(),
                "20",
                payItem.getName(),
                payItem.getDescription(),
                "" + payItem.getId(),
                new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        Log.d("pay", "paymentSuccess() returned: " + paymentCallbackInfo.msg);
                        Toast.makeText(SubStituteMoneyActivity.this,"充值成功",Toast.LENGTH_SHORT).show();
                        //触发充值成功事件
                        SubStituteEventBus event = new SubStituteEventBus();
                        // Posting the event tells other screens the recharge succeeded before this
                        // one closes.
                        event.post();
                        SubStituteMoneyActivity.this.finish();
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        Log.d("充值通知", "paymentSuccess() returned: ");
                        // The null check guards startsWith; a message beginning with the login
                        // prefix opens login, and the message toast is shown in either case.
                        if(paymentErrorMsg.msg != null && paymentErrorMsg.msg.startsWith("请先登录")){
                            ActivityIntent.startLoginActivity(SubStituteMoneyActivity.this);
                        }
                        Toast.makeText(SubStituteMoneyActivity.this,paymentErrorMsg.msg,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Plain holder for one recharge tier: name, price, points, bonus count, credited amount and
     * description. As an inner class it needs an instance of this activity to be created.
     */
    public class SubStitueEntity{
        String name;
        int price;
        int point;
        int pointcount;
        int factpoint;
        String describe;

        public SubStitueEntity(String name, int price, int point, int pointcount, int factpoint, String describe) {
            this.name = name;
            this.price = price;
            this.point = point;
            this.pointcount = pointcount;
            this.factpoint = factpoint;
            this.describe = describe;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPointcount() {
            return pointcount;
        }

        public void setPointcount(int pointcount) {
            this.pointcount = pointcount;
        }

        public int getFactpoint() {
            return factpoint;
        }

        public void setFactpoint(int factpoint) {
            this.factpoint = factpoint;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    /**
     * Row delegate for a multi-type adapter, drawing a tier with its price, optional bonus and
     * credited coin count.
     */
    public class SimpleItmeType implements ItemViewDelegate<SubStitueEntity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_user_substitute_item;
        }

        @Override
        public boolean isForViewType(SubStitueEntity item, int position) {
            // Claims only positions 2 and up, so rows 0 and 1 need another delegate registered
            // with the same adapter.
            return position>=2;
        }

        @Override
        public void convert(ViewHolder holder, SubStitueEntity tier, int position) {
            // Example: price 6, pointcount 10, factpoint 70 shows "¥6", "送10" and "70币".
            holder.setText(R.id.substitute_money,"¥"+tier.getPrice());
            // When pointcount is 0 or less the bonus text is not set here and the view keeps its
            // current text.
            if(tier.getPointcount() > 0){
                holder.setText(R.id.substitute_song,"送"+tier.getPointcount());
            }
            holder.setText(R.id.substitute_count,tier.getFactpoint()+"币");

        }
    }

}
