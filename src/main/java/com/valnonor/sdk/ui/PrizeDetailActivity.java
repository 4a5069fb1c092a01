/*
 * Shows one claimed prize passed in through the launching intent and offers the actions its status
 * allows: close, request shipping, convert to coins, or open delivery tracking. onCreate binds the
 * views, reads the serialized Prize, then fills the text and picks the visible action panels from
 * the prize status. For any status other than 0 or 1 it asks PrizeService for the shipping
 * invoice; the callback fills the contact rows and stores the invoice id that the tracking click
 * needs. Conversion goes through a confirmation dialog and closes this screen on success.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.entity.PrizeInvoice;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.entity.ConvertConis;
import com.quavelor.mddwwj.net.prize.PrizeService;

public class PrizeDetailActivity extends BasicActivity {
    private final String TAG = "PrizeDetailActivity";
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.doll_img)
    ImageView dollImg;
    @BindView(R.id.doll_name)
    TextView dollName;
    @BindView(R.id.doll_num)
    TextView dollNum;
    @BindView(R.id.doll_po)
    TextView dollPo;
    @BindView(R.id.post_doll)
    TextView postDoll;
    @BindView(R.id.convert_coin)
    TextView convertCoin;
    @BindView(R.id.prize_status_convert)
    LinearLayout prizeStatusConvert;
    @BindView(R.id.prize_status_request_post)
    LinearLayout prizeStatusRequestPost;
    @BindView(R.id.prize_status_posting)
    LinearLayout prizeStatusPosting;
    @BindView(R.id.prize_status)
    TextView prizeStatus;
    @BindView(R.id.prize_convert)
    TextView prizeConvert;
    @BindView(R.id.name_and_phone)
    TextView nameAndPhone;
    @BindView(R.id.address_content)
    TextView addressContent;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_state)
    TextView orderState;

    /**
     * Set only by initArg; stays null when the intent has no extras or no "data" entry, and then
     * initData leaves every view as laid out.
     */
    Prize prize;
    DollType dollType;

    /**
     * Zero means no invoice has arrived yet; it is set asynchronously in the loadaInvoice
     * callback, so it can still be zero right after the screen opens.
     */
    int invoiceId=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_detail);
        // Binding has to come first, because the annotated view fields are null until ButterKnife
        // fills them and initData writes to them.
        ButterKnife.bind(this);
        // initArg must run before initData, which reads prize.
        initArg();
        initData();
    }

    private void initArg() {
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null){
            // The "data" extra has to hold a Prize; any other Serializable type makes this cast
            // throw ClassCastException.
            prize = (Prize) mBundle.getSerializable("data");
        }
    }

    private void initData() {
        if (prize != null) {
            dollName.setText(prize.getDollName());
            GlideImageLoader.loadIamge(prize.getDollImg(), dollImg);
            // The empty-string concatenation turns the int into text; TextView.setText(int) would
            // instead look the number up as a string resource id.
            convertCoin.setText(prize.getConvertCoinCount()+"");
            dollPo.setText(prize.getClawRecordId()+"");
            prizeStatus.setText(prize.getStatusText());
            orderState.setText(prize.getStatusText());
            // Status 0 shows the convert and request-post panels, status 1 hides all three, and
            // any other value shows only the posting panel and starts the invoice lookup.
            if (prize.getStatus() == 0) {
                prizeStatusConvert.setVisibility(View.VISIBLE);
                prizeStatusRequestPost.setVisibility(View.VISIBLE);
                prizeStatusPosting.setVisibility(View.GONE);
            }else if(prize.getStatus() == 1){
                prizeStatusConvert.setVisibility(View.GONE);
                prizeStatusRequestPost.setVisibility(View.GONE);
                prizeStatusPosting.setVisibility(View.GONE);
            } else {
                prizeStatusConvert.setVisibility(View.GONE);
                prizeStatusRequestPost.setVisibility(View.GONE);
                prizeStatusPosting.setVisibility(View.VISIBLE);
                loadaInvoice(prize.getId());
            }
        }
    }

    @OnClick({R.id.tv_close, R.id.post_doll, R.id.prize_convert, R.id.prize_status_posting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.post_doll:
                // The activity finishes right after starting the address screen, so pressing back
                // there does not return to this prize.
                new ActivityIntent().startAddressActivity(this,dollType);
                finish();
                break;
            case R.id.prize_convert:
                showDialog(prize.getConvertCoinCount(),prize.getId());
                break;
            case R.id.prize_status_posting:
                // Clicks that arrive before the invoice callback has set an id are ignored.
                if(invoiceId != 0){
                    ActivityIntent.startExpressActivity(this,invoiceId);
                }
                break;
        }
    }

    /**
     * Builds a custom confirm dialog for converting one prize into coins. It is shown before its
     * window content is replaced because AlertDialog installs its own layout when first shown,
     * which would otherwise overwrite dialog_convert.
     */
    void showDialog( final int convertCoin,final int prizeid) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_convert);

        TextView strTv = (TextView) alertDialog.getWindow().findViewById(R.id.dialog_tv_text);
        // The message embeds the coin count, so a prize worth 50 coins reads as a confirmation for
        // 50 coins.
        strTv.setText("确定兑换娃娃币，本次兑换" + convertCoin + "娃娃币");

        TextView strtitle = (TextView) alertDialog.getWindow().findViewById(R.id.dialog_tv_title);
        strtitle.setText("换成娃娃币");

        alertDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().findViewById(R.id.sure).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                    // convertCoin takes an array of prize ids; the single prize is wrapped in a
                    // one-element array.
                    Integer pids[] = {prizeid};
                    PrizeService service = new PrizeService(PrizeDetailActivity.this);
                    service.convertCoin(pids, new PrizeService.ConvertCoinControl() {
                        @Override
                        public void onConvertCoin(ConvertConis convertConis) {
                            // A null result counts as failure and keeps the screen open; success
                            // finishes the activity.
                            if (convertConis != null) {
                                Toast.makeText(PrizeDetailActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PrizeDetailActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                // The dialog closes as soon as the request is sent, without waiting for the
                // conversion callback.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the invoice for a shipped prize. A null invoice leaves the contact rows blank and
     * invoiceId at 0, so the tracking click stays inert.
     */
    void loadaInvoice(int prizeId){
        PrizeService service = new PrizeService(this);
        service.getInvoiceByPrizeId(prizeId, new PrizeService.InvoiceInfoControl() {
            @Override
            public void onInvoiceByPrize(PrizeInvoice prizeInvoice) {
                Log.d(TAG, "onInvoiceByPrize() returned: " + prizeInvoice);
                if (prizeInvoice != null) {
                    invoiceId = prizeInvoice.getId();
                    // Contact name and phone number share one line, separated by two spaces.
                    nameAndPhone.setText(prizeInvoice.getContact()+"  "+prizeInvoice.getPhone_number());
                    addressContent.setText(prizeInvoice.getAddress());
                    orderNum.setText(prizeInvoice.getCode());
                }
            }
        });
    }
}
