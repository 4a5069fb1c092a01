/*
 * Shows the user's point records as a list, fetched one page at a time from UserService. onCreate
 * binds the views, builds the adapter over pintLists and requests page listPage, which starts at
 * 0. The callback appends a non-empty page, advances listPage and refreshes the list. An empty
 * page only shows a toast, and a null result is ignored.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.PointRecords;
import com.quavelor.mddwwj.net.user.UserService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UserPointDetailActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;


    /**
     * Shared with the adapter, so appended pages appear after notifyDataSetChanged.
     */
    List<PointRecords> pintLists = new ArrayList<>();
    CommonAdapter<PointRecords> myPointCommonAdapter;
    /**
     * The next page to request. It advances only after a non-empty page, so an empty or null reply
     * leaves it unchanged.
     */
    int listPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_point_detail);
        ButterKnife.bind(this);
        initAdapter();
        loadPointRecolser(listPage);

    }

    void initAdapter() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the coin-history row layout. The time, description and amount views hold a
        // record's time, text and point value.
        myPointCommonAdapter = new CommonAdapter<PointRecords>(UserPointDetailActivity.this, R.layout.layout_my_doll_currency_item, pintLists) {
            @Override
            protected void convert(ViewHolder holder, PointRecords pointRecords, int position) {

                // A new formatter per bind, using the default locale, giving year/month/day and
                // 24-hour hour:minute.
                holder.setText(R.id.time, new SimpleDateFormat("yyyy/MM/dd HH:mm").format(pointRecords.getCreateTime()));
                holder.setText(R.id.currency_detail, pointRecords.getText());
                holder.setText(R.id.tv_price, pointRecords.getPoint() + "");

            }
        };
        recyclerList.setAdapter(myPointCommonAdapter);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }


    void loadPointRecolser(int page) {
        new UserService(this).getMyPointRecords(page, new UserService.MyPointRecordsControl() {
            @Override
            public void onMyPointRecords(List<PointRecords> pointRecordsList) {
                // A null list is dropped with no message. An empty one shows "no more data"
                // without changing listPage.
                if (pointRecordsList != null) {
                    if (pointRecordsList.size() > 0) {
                        pintLists.addAll(pointRecordsList);
                        listPage++;
                        myPointCommonAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(UserPointDetailActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }


}
