/*
 * A screen for shipping the user's prizes. It shows a delivery address, lists the prizes fetched
 * with status 0, and lets the user tick prizes and submit them. Three asynchronous requests fill
 * shared fields: the address list fills address and its views, the prize request fills prizeList,
 * and the doll-type request fills dollTypeList, which row binding needs before it draws anything.
 * Ticked prizes collect in postprizeList through one shared checkbox listener. Choosing another
 * address goes through AddressListActivity for result, and onActivityResult stores it before
 * onResume runs, so the resume fetch is skipped.
 */
package com.valnonor.sdk.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.doll.DollService;
import com.quavelor.mddwwj.net.entity.AddressList;
import com.quavelor.mddwwj.net.entity.SendPrizes;
import com.quavelor.mddwwj.net.prize.PrizeService;
import com.quavelor.mddwwj.net.user.UserService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddressActivity extends BasicActivity {
    private final String TAG = "AddressActivity";
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.my_address)
    TextView myAddress;
    @BindView(R.id.change_address)
    TextView changeAddress;
    @BindView(R.id.my_address_line)
    LinearLayout myAddressLine;
    @BindView(R.id.my_coin)
    TextView myCoin;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.prize_recyclerView)
    RecyclerView prizeRecyclerView;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.post_doll)
    TextView postDoll;
    /**
     * The delivery target. It stays null until the first listed address loads or an address comes
     * back from AddressListActivity, and posting requires it to be non-null.
     */
    Address address;
    /**
     * Kept as the same instance and refilled in place, because the adapter was built on this list.
     */
    List<Prize> prizeList = new ArrayList<>();
    /**
     * Prizes ticked for shipping, in tick order. contains and remove match entries through Prize
     * equality.
     */
    List<Prize> postprizeList = new ArrayList<>();
    /**
     * Null until the doll types load. While it is null, convert binds nothing, so rows stay blank.
     */
    List<DollType> dollTypeList;
    DollType dollType;
    CommonAdapter<Prize> prizeCommonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // initData starts requests whose callbacks call prizeCommonAdapter.notifyDataSetChanged,
        // so the adapter must be set before any reply is handled.
        initArg();
        initData();
        initAdapter();
    }

    private void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the intent carries no extras, as ActivityIntent.startAddressActivity
            // does for a null doll.
            dollType = (DollType) bundle.getSerializable("data");
        }
    }

    void initAdapter() {
        prizeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        prizeCommonAdapter = new CommonAdapter<Prize>(this, R.layout.layout_prize_address_item, prizeList) {
            @Override
            protected void convert(ViewHolder holder, Prize prize, int position) {
                // Rows are only bound once the doll types are loaded
                if (dollTypeList != null) {
                    // Finds the prize's doll type by a linear scan over the ids. With no match,
                    // the name and image views keep whatever a recycled row showed last.
                    for (DollType dollType : dollTypeList) {
                        if (dollType.getId() == prize.getDollTypeId()) {
                            holder.setText(R.id.doll_name, dollType.getName());
                            GlideImageLoader.loadIamge(dollType.getImg(),
                                    (ImageView) holder.getView(R.id.doll_img));
                            break;
                        }
                    }
                    CheckBox checkBox = holder.getView(R.id.select_doll);
                    // A recycled box shows whether its own prize is ticked; the listener is
                    // detached meanwhile, so this leaves the ship list as it is.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(postprizeList.contains(prize));
                    // The tag lets the shared listener know which prize this box belongs to.
                    checkBox.setTag(prize);
                    checkBox.setOnCheckedChangeListener(checkedChangeListener);
                }
            }

        };
        prizeRecyclerView.setAdapter(prizeCommonAdapter);
    }

    /**
     * Every row's checkbox shares this listener, which finds the prize from the tag.
     * CompoundButton calls it only when the checked state actually changes, so repeated checks do
     * not add a prize twice.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.d(TAG, "onCheckedChanged() returned: " + isChecked);
            if (isChecked) {
                postprizeList.add((Prize) buttonView.getTag());
            } else {
                // remove(Object) drops the first equal entry and does nothing if the prize is
                // absent.
                postprizeList.remove(buttonView.getTag());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onActivityResult, so an address already shown (loaded or
        // picked in the list) is kept.
        if (address != null) return;
        NetApi.getApiService().getAddressList().enqueue(new retrofit2.Callback<AddressList>() {
            @Override
            public void onResponse(Call<AddressList> call, Response<AddressList> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP reply with a non-zero errcode leaves the views as they
                    // are.
                    if (response.body().getErrcode() == 0) {
                        if (response.body().getAddresses() != null && response.body().getAddresses().size() > 0) {
                            // The first address in the reply becomes the default delivery target.
                            Address address = response.body().getAddresses().get(0);
                            userName.setText(address.getContact() + "  " +
                                    address.getPhoneNumber());
                            myAddress.setText(address.getAddress());
                            // It is stored only here, so a later resume skips the request. On an
                            // empty list or a failed request, address stays null and every resume
                            // asks again.
                            AddressActivity.this.address = address;
                            changeAddress.setVisibility(View.VISIBLE);
                        } else {
                            changeAddress.setVisibility(View.GONE);
                            userName.setText("添加地址");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressList> call, Throwable t) {
                userName.setText("添加地址");
            }
        });
    }

    private void initData() {
        if (dollType != null) {
        }
        UserService userService = new UserService(this);
        // Status 0 selects which prizes are fetched. Only a non-empty reply replaces prizeList, so
        // an empty or failed result keeps the old rows.
        userService.getUserDollByStatus(0, new UserService.PrizeControl() {
            @Override
            public void onPrizes(List<Prize> prizes, int error) {
                if (prizes != null && prizes.size() > 0) {
                    prizeList.clear();
                    prizeList.addAll(prizes);
                    prizeCommonAdapter.notifyDataSetChanged();
                }
            }
        });
        // Doll types load alongside the prizes. If prizes arrive first, their refresh still draws
        // blank rows, and the doll-type refresh then fills them; if types arrive first, the prize
        // refresh draws them at once.
        loadDollType();
    }

    private void loadDollType() {
        DollService dollService = new DollService(this);
        dollService.getAllDollType(new DollService.DollTypeControl() {
            @Override
            public void onDllTypeResponse(List<DollType> dollTypeList, int error) {
                // A null or empty type list leaves dollTypeList null, so rows are never drawn.
                if (dollTypeList != null && dollTypeList.size() > 0) {
                    AddressActivity.this.dollTypeList = dollTypeList;
                    prizeCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.tv_close, R.id.my_address_line, R.id.change_address, R.id.post_doll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            // The address line and the change link both open the picker with the current address,
            // and the choice returns in onActivityResult.
            case R.id.my_address_line:
                new ActivityIntent().startAddressListActivity(AddressActivity.this, address);
                break;
            case R.id.change_address:
                new ActivityIntent().startAddressListActivity(AddressActivity.this, address);
                break;
            case R.id.post_doll:
                Log.d(TAG, "onViewClicked() returned: " + address + postprizeList);
                // Posting needs an address and at least one ticked prize; otherwise only a toast
                // is shown.
                if (address != null && postprizeList.size() > 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(AddressActivity.this).create();
                    alertDialog.show();
                    // Called after show(), because showing runs the dialog's own content setup,
                    // which would otherwise replace this layout.
                    alertDialog.getWindow().setContentView(R.layout.dialog_convert);
                    TextView strTv = (TextView) alertDialog.getWindow().findViewById(R.id.dialog_tv_text);
                    // Two or more ticked prizes pick the first message and exactly one picks the
                    // second. The request sent is the same either way.
                    if (postprizeList.size() >= 2) {
                        strTv.setText(Html.fromHtml("本次快递免费，<br/>请确认收货地址和联系人无误，<br/>一经申请发货无法修改哟"));
                    } else {
                        strTv.setText(Html.fromHtml("一件娃娃消耗邮费：99娃娃币，<br/>请确认收货地址和联系人无误，<br/>一经申请发货无法修改哟"));
                    }
                    ((TextView) alertDialog.getWindow().findViewById(R.id.dialog_tv_title)).setText("温馨提示");
                    alertDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.getWindow().findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the ticked prize ids, in tick order, into the array the
                            // request takes.
                            Integer[] prizeIds = new Integer[postprizeList.size()];
                            for (int i = 0; i < postprizeList.size(); i++) {
                                prizeIds[i] = postprizeList.get(i).getId();
                            }
                            PrizeService prizeService = new PrizeService(AddressActivity.this);
                            // Sends all ticked ids together with the current address id in one
                            // request.
                            prizeService.sendPrize(prizeIds, address.getId(), new PrizeService.SendPrizeControl() {
                                @Override
                                public void onSendPrize(SendPrizes sendPrizes) {
                                    // A null result counts as failure and the screen stays open.
                                    // On success the screen finishes, so nothing is reloaded here.
                                    if (sendPrizes == null) {
                                        Toast.makeText(AddressActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(AddressActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                                        AddressActivity.this.finish();
                                    }
                                }
                            });
                            // The dialog closes at once, before the request answers, and the
                            // outcome is reported only by toast.
                            alertDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(this, "请核实地址信息和娃娃信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick()
    public void onViewClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // requestCode is not checked, so any RESULT_OK reply replaces address with the Address
            // stored under "data".
            address = (Address) data.getExtras().getSerializable("data");
            // onActivityResult runs before onResume, which then sees a non-null address and does
            // not fetch again.
            loadAddress();
        }
    }

    private void loadAddress() {
        if (address != null) {
            userName.setText(address.getContact() + "   " + address.getPhoneNumber());
            myAddress.setText(address.getAddress());
            changeAddress.setVisibility(View.VISIBLE);
        }
    }
}
