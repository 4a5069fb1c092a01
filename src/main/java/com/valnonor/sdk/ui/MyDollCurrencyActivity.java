/*
 * Shows the user's coin balance and a paged list of coin records, with pull-to-refresh. onCreate
 * sets up the adapter and refresh listener, then requests the first page of records and the
 * balance independently. Each record-page callback clears the loading flag, stops the spinner and
 * appends the page, moving listPage forward only when the page had items. A refresh during a
 * running load only dismisses the spinner.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.bill.BillService;
import com.quavelor.mddwwj.entity.BillList;
import com.quavelor.mddwwj.net.user.UserService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyDollCurrencyActivity extends BasicActivity {

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.user_coin)
    TextView userCoin;
    @BindView(R.id.list_currency)
    RecyclerView listCurrency;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    ArrayList<BillList> billListData = new ArrayList<>();
    CommonAdapter<BillList> commonAdapter;
    boolean isLoding = false;
    /**
     * Page to request next; each non-empty reply raises it by one.
     */
    int listPage = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doll_currency);
        ButterKnife.bind(this);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        listCurrency.setLayoutManager(new LinearLayoutManager(this));
        // The listener uses commonAdapter, which is assigned just below and so exists before any
        // refresh can fire.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoding) {
                    listPage = 0;
                    billListData.clear();
                    // Notifies at once so the emptied list shows while page 0 loads.
                    commonAdapter.notifyDataSetChanged();
                    loadBillList(listPage);
                } else
                {
                    // A load that is already running keeps its data, and the spinner is simply
                    // dismissed.
                    refreshView.setRefreshing(false);
                }
            }
        });
        commonAdapter = new CommonAdapter<BillList>(this, R.layout.layout_my_doll_currency_item, billListData) {
            @Override
            protected void convert(ViewHolder holder, BillList billList, int position) {
                holder.setText(R.id.currency_detail, billList.getText());
                // Four-digit year, month and day, then 24-hour time.
                holder.setText(R.id.time, new SimpleDateFormat("yyyy/MM/dd HH:mm").format(billList.getCreateTime()));
                // Only amounts above zero are green with a plus sign. Zero and spending (which
                // carries its own minus sign) are red.
                if (billList.getCoin() > 0) {
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_item_green));
                    holder.setText(R.id.tv_price, "+" + billList.getCoin());
                } else {
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_item_red));
                    holder.setText(R.id.tv_price, "" + billList.getCoin());
                }
            }
        };
        listCurrency.setAdapter(commonAdapter);
    }

    private void loadData() {

        // At creation nothing is in flight yet, so the first page is requested alongside the
        // balance.
        if (!isLoding) {
            loadBillList(listPage);
        }
        loadCoin();
    }

    void loadBillList(int page) {
        isLoding = true;
        new BillService().getCoinRecords(page, new BillService.CoinRecords() {
            @Override
            public void onCoinRecords(List<BillList> billLists, boolean loadOk) {
                isLoding = false;
                refreshView.setRefreshing(false);
                // On an error, the list and page counter are kept and only a message shows. A
                // successful but empty page shows a no-more-data message instead.
                if (!loadOk) {
                    Toast.makeText(MyDollCurrencyActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    if (billLists != null && billLists.size() > 0) {
                        billListData.addAll(billLists);
                        listPage++;
                    } else {
                        Toast.makeText(MyDollCurrencyActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    void loadCoin() {
        new UserService(this).getUserCoin(new UserService.UserCoinControl() {
            @Override
            public void onUserControl(long coin) {
                // The balance is shown as the bare number, with no unit.
                userCoin.setText(coin + "");
            }
        });
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
