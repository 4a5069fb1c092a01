/*
 * Lists the user's saved addresses with one extra trailing row for adding a new one. The list
 * reloads on every resume, so edits made in the modify screen appear on return. Two item delegates
 * split the rows by position: every position but the last is an address row, and the last is the
 * add row. Tapping an address body returns it to the caller as RESULT_OK under "data" and
 * finishes. The edit button and the add row open the modify screen for result, with the address or
 * with null.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.AddressList;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddressListActivity extends BasicActivity {
    public static final String TAG = "AddressListActivity";
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Always ends with an empty Address placeholder for the add row. The delegates rely on that
     * position, not on what the items contain.
     */
    List<Address> addressList = new ArrayList<>();
    MultiItemTypeAdapter<Address> addressMultiItemTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initRecyclerView();
        // onResume calls initData again right after this, so a first launch sends two requests,
        // and each reply rebuilds the list from the start.
        initData();
    }

    void initRecyclerView() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        addressMultiItemTypeAdapter = new MultiItemTypeAdapter<>(this, addressList);
        addressMultiItemTypeAdapter.addItemViewDelegate(new AddressDelecte());
        addressMultiItemTypeAdapter.addItemViewDelegate(new AddAddressDelegate());
        recyclerList.setAdapter(addressMultiItemTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // After clearing, only the add row is shown until the reply arrives, and stays if the
        // request fails.
        addressList.clear();
        addressList.add(new Address());
        addressMultiItemTypeAdapter.notifyDataSetChanged();
        NetApi.getApiService().getAddressList().enqueue(new retrofit2.Callback<AddressList>() {
            @Override
            public void onResponse(Call<AddressList> call, Response<AddressList> response) {
                if (response.isSuccessful()) {
                    // A non-zero errcode keeps the add-only list left by the clear above.
                    if (response.body().getErrcode() == 0) {
                        // Clearing first means that when both startup replies arrive, the rows are
                        // not doubled.
                        addressList.clear();
                        addressList.addAll(response.body().getAddresses());
                        // Trailing placeholder item renders the "add address" row
                        addressList.add(new Address());
                        Log.d(TAG, "onResponse() returned: " + addressList);
                        addressMultiItemTypeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressList> call, Throwable t) {
                Toast.makeText(AddressListActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick({R.id.tv_close})
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles every row except the last and binds the address's contact, phone and text.
     */
    public class AddressDelecte implements ItemViewDelegate<Address> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_address_item;
        }

        @Override
        public boolean isForViewType(Address item, int position) {
            // With 3 items, two addresses and the placeholder, positions 0 and 1 match here.
            return position < addressList.size() - 1;
        }

        @Override
        public void convert(ViewHolder holder, Address o, int position) {
            holder.setText(R.id.name_and_phone, o.getContact() + " " + o.getPhoneNumber());
            holder.setText(R.id.address_content, o.getAddress());
            // The tag lets the listener read the Address of the row the view is bound to.
            holder.getView(R.id.modify_address).setTag(o);
            holder.getView(R.id.modify_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Address address = (Address) v.getTag();
                    // Opens the modify screen for result with request code 100. This activity does
                    // not override onActivityResult, so changes appear through the reload in
                    // onResume.
                    new ActivityIntent().startModifyActivity(AddressListActivity.this, address);
                }
            });
            holder.getView(R.id.address_content_line).setTag(o);
            holder.getView(R.id.address_content_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Address address = (Address) v.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("data", address);
                    // Hands the Address back to the caller. Only a caller that started this screen
                    // for result, such as AddressActivity, receives it.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * A raw ItemViewDelegate, so items arrive as Object, and only the position decides the match.
     */
    public class AddAddressDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_add_address_item;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            // Matches only the last position; with 3 items that is position 2, the placeholder.
            return position == addressList.size() - 1;
        }

        @Override
        public void convert(ViewHolder holder, Object o, int position) {

            holder.getView(R.id.add_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null address makes startModifyActivity attach no extras.
                    new ActivityIntent().startModifyActivity(AddressListActivity.this, null);
                }
            });

        }
    }
}
