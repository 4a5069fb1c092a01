/*
 * Shows one finished claw round, passed as a serializable extra named data: the doll image and
 * name, the creation time, the outcome and the remote game id. A missing record shows a toast and
 * closes the screen. A round that caught nothing shows a problem button, which opens the report
 * screen with the same record.
 */
package com.valnonor.sdk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.ClawRecord;
import com.quavelor.mddwwj.loader.GlideImageLoader;

import java.text.SimpleDateFormat;

public class GameDetailActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.doll_image)
    ImageView dollImage;
    @BindView(R.id.currency_detail)
    TextView currencyDetail;
    @BindView(R.id.game_id)
    TextView gameId;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_post_problem)
    LinearLayout llPostProblem;
    @BindView(R.id.post_problem)
    Button postProblem;
    @BindView(R.id.rl_game_detail)
    RelativeLayout rlGameDetail;

    /**
     * Set by initArg; when it is null, the screen shows a toast and closes.
     */
    ClawRecord clawRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        initArg();
        initData();
    }

    /**
     * The null check is needed because finish in initArg does not stop onCreate from going on to
     * call this method.
     */
    private void initData() {
        if (clawRecord != null) {
            GlideImageLoader.loadIamge(clawRecord.getClawerImge(), dollImage);
            currencyDetail.setText(clawRecord.getClawerName());
            // The creation time is shown as year/month/day with seconds.
            time.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(clawRecord.getCreateTime()));
            // A result of "0" means nothing was caught: black text, and the problem report area is
            // shown. Any other value is shown as a success in green, with the area hidden.
            tvPrice.setText("0".equals(clawRecord.getResult()) ? "没有抓到娃娃" : "抓取娃娃成功");
            tvPrice.setTextColor("0".equals(clawRecord.getResult()) ? Color.parseColor("#0a0a0a") : Color.parseColor("#47c508"));
            llPostProblem.setVisibility("0".equals(clawRecord.getResult()) ? View.VISIBLE : View.GONE);
            gameId.setText(clawRecord.getRemoteGameId() + "");
        }
    }

    private void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clawRecord = (ClawRecord) bundle.getSerializable("data");
        }

        if (clawRecord == null) {
            Toast.makeText(this, "游戏数据错误,请重新打开", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick({R.id.tv_close, R.id.post_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.post_problem:
                // Passes the record to the report screen and closes this one.
                ActivityIntent.startProbrem(this, clawRecord);
                finish();
                break;
        }
    }
}
