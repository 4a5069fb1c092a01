/*
 * Lets the user file a complaint about one game record by choosing one of four fixed reasons. The
 * ClawRecord passed as the "data" extra supplies the image shown and the id sent with the
 * complaint; without it, the screen closes at once. Tapping a reason copies its text into tvValue.
 * Submit sends that trimmed text through GameServcie and closes the screen only when the service
 * reports success.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.ClawRecord;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.game.GameServcie;
import com.quavelor.valnonor.view.MaxRecylerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostProbremActivity extends BasicActivity {
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.list_view)
    MaxRecylerView listView;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.doll_image)
    ImageView dollImage;
    CommonAdapter<String> commonAdapter;

    /**
     * Stays null when no record was passed, and initArg then closes the screen.
     */
    ClawRecord clawRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_probrem);
        ButterKnife.bind(this);
        initArg();
        initAdapter();

    }

    private void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clawRecord = (ClawRecord) bundle.getSerializable("data");
        }
        if (clawRecord == null) {
            Toast.makeText(PostProbremActivity.this, "游戏数据错误,请重新打开", Toast.LENGTH_SHORT).show();
            // finish() only schedules the close, so the return stops the image load from using a
            // null record. onCreate still goes on to initAdapter.
            finish();
            return;
        }
        GlideImageLoader.loadIamge(clawRecord.getClawerImge(), dollImage);

    }


    private void initAdapter() {
        // The reasons are fixed in code rather than fetched, and the order here is the on-screen
        // order.
        List<String> stringList = new ArrayList<>();
        stringList.add("游戏中工作人员补货");
        stringList.add("没能成功上机就扣币");
        stringList.add("爪子没反应，无法移动");
        stringList.add("弹出“机器正在维护”等提示后断线");
        listView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<String>(this, R.layout.layout_probrem_item, stringList) {
            @Override
            protected void convert(ViewHolder holder, String reason, int position) {
                holder.setText(R.id.item_problem, reason);
                // The reason is stored on the view's tag, so the click handler reads the text from
                // the view that was tapped.
                holder.getView(R.id.item_problem).setTag(reason);
                holder.getView(R.id.item_problem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking again replaces the earlier choice, so only one reason is ever
                        // sent.
                        tvValue.setText((String) v.getTag());
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    @OnClick({R.id.tv_close, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.commit:
                String textValue = tvValue.getText().toString();
                // Blank or whitespace-only text counts as no reason chosen, and nothing is sent.
                if (textValue.trim().equals("")) {
                    Toast.makeText(PostProbremActivity.this, "请选择申诉理由", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the trimmed reason with the record's id. On failure the screen stays
                    // open, so the user can submit again.
                    new GameServcie().submitComplaint(clawRecord.getId(), textValue.trim(), new GameServcie.SubmitComplaintControl() {
                        @Override
                        public void onSubmitComplaint(boolean success) {
                            if (success) {
                                Toast.makeText(PostProbremActivity.this, "申诉成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PostProbremActivity.this, "申诉失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }
}
