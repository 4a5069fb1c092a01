/*
 * Lets the user create or edit a contact address (name, phone, province/city/county region and
 * street detail) and sends it to the server. onCreate reads an optional Address extra and loads
 * the region tree from the area.json asset into three parallel picker lists. It then sets the
 * screen to MODIFY, prefilling the fields, when an Address was passed, or to ADD with a fresh
 * Address. The mode is kept as the submit button's tag. The single createAddress object collects
 * the picked region and the typed fields before addAddress or modifyAddress posts it, and each of
 * those closes the screen on success.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.vellevo.R;
import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.entity.Area;
import com.quavelor.mddwwj.entity.ProvinceBean;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.BaseResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyAddressAcvitity extends BasicActivity {
    public static final String TAG = "ModifyAddressAcvitity";
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.my_address)
    TextView myAddress;
    @BindView(R.id.address_content)
    EditText addressContent;
    @BindView(R.id.add_or_modify)
    TextView addOrModify;

    /**
     * The address being built: the passed-in one in MODIFY mode, a new one in ADD mode. Picker
     * selections and form fields are written into it before submit.
     */
    Address createAddress;
    List<Address> addressList = new ArrayList<>();
    ADDRESS_STATUS addressStatus;
    /**
     * Serves both as the SharedPreferences file name and as the key inside that file.
     */
    public static String ADDRESS_LIST = "ADDRSSS_LIST";
    Area area;
    /**
     * These three lists stay aligned by province position. options1Items[p] is the province,
     * options2Items[p] holds its city names, and options3Items[p][c] holds the county names of
     * city c. The picker handler relies on this alignment to turn its three indices into names.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public enum ADDRESS_STATUS {
        ADD, MODIFY
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        ButterKnife.bind(this);
        // initArg must run before initData, which chooses the mode by whether an Address came in.
        initArg();
        hasJsonData();
        initData();
    }

    void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, createAddress stays null, which initData treats as ADD.
            createAddress = (Address) bundle.getSerializable("data");
        }
    }

    private void initData() {
        if (createAddress != null) {
            // The region line is the province, municipality and county joined with no separator.
            addOrModify.setText("确认修改");
            addressStatus = ADDRESS_STATUS.MODIFY;
            userName.setText(createAddress.getContact());
            userPhone.setText(createAddress.getPhoneNumber());
            myAddress.setText(createAddress.getProvince() + createAddress.getMunicipality() + createAddress.getCounty());
            addressContent.setText(createAddress.getAddress());
        } else {
            addressStatus = ADDRESS_STATUS.ADD;
            createAddress = new Address();
        }

        // The submit handler reads the mode back from this tag, so the tag must be set before any
        // click.
        addOrModify.setTag(addressStatus);
    }

    @OnClick({R.id.tv_close, R.id.my_address, R.id.add_or_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.my_address:
                // Hides the soft keyboard first so it does not cover the picker. The token from
                // userName identifies the window that holds the keyboard focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(userName.getWindowToken(), 0);
                }
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // The indices map through the parallel lists. For example, options 2,0,1
                        // picks the third province, that province's first city and that city's
                        // second county.
                        createAddress.setProvince(options1Items.get(options1).getName());
                        createAddress.setMunicipality(options2Items.get(options1).get(options2));
                        createAddress.setCounty(options3Items.get(options1).get(options2).get(options3));

                        myAddress.setText(createAddress.getProvince() + createAddress.getMunicipality() + createAddress.getCounty());
                    }
                }).build();

                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.add_or_modify:
                // Only an exactly empty string fails, so text of only spaces passes. The region
                // counts as set once createAddress has a province, which in MODIFY mode comes from
                // the passed Address.
                if ("".equals(userName.getText().toString())
                        || "".equals(userPhone.getText().toString())
                        || createAddress.getProvince() == null
                        || "".equals(addressContent.getText().toString())
                        ) {
                    Toast.makeText(ModifyAddressAcvitity.this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                    break;
                }
                createAddress.setContact(userName.getText().toString());
                createAddress.setPhoneNumber(userPhone.getText().toString());
                createAddress.setAddress(addressContent.getText().toString());
                // The tag set in initData decides between the add and the modify request.
                switch ((ADDRESS_STATUS) addOrModify.getTag()) {
                    case ADD:
                        addAddress(createAddress);
                        break;
                    case MODIFY:
                        modifyAddress(createAddress);
                        break;
                }
                // Runs right after the request is queued, without waiting for its reply, so it
                // happens whatever the server answers.
                Gson gson = new Gson();
                getSharedPreferences(ADDRESS_LIST, Context.MODE_PRIVATE).edit().putString(ADDRESS_LIST, gson.toJson(addressList)).commit();
                break;
        }
    }

    void addAddress(Address address) {
        // The request is asynchronous, so the callback runs later. Only an HTTP success whose body
        // has errcode 0 shows the success message and closes the screen. Any other reply leaves
        // the screen open with no message, and only onFailure shows the failure toast.
        NetApi.getApiService().address(address).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0) {
                        Toast.makeText(ModifyAddressAcvitity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(ModifyAddressAcvitity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void modifyAddress(Address address) {
        // Follows the same outcome rules as addAddress, but calls the modify endpoint.
        NetApi.getApiService().modifyAddress(address).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0) {
                        Toast.makeText(ModifyAddressAcvitity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }


            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(ModifyAddressAcvitity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void hasJsonData() {

        Gson gson = new Gson();
        try {
            // Reads the whole asset into one buffer sized by available(), decodes it as UTF-8 and
            // maps it onto Area with Gson.
            InputStream in = getAssets().open("area.json");
            int count = in.available();

            byte[] bytes = new byte[count];
            in.read(bytes);
            in.close();

            String json = new String(bytes, "UTF-8");
            area = gson.fromJson(json, Area.class);


            for (Area.RootBean provice : area.getRoot()) {
                String provinceName = provice.getProvince();
                ArrayList<Area.RootBean.CitiesBean> cities = provice.getCities();



                // The picker handler later reads only the name from this bean; the other
                // constructor arguments are fixed values.
                options1Items.add(new ProvinceBean(0, provinceName, "", ""));
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                ArrayList<String> options2Items_01 = new ArrayList<>();
                if(cities != null) {
                    for (Area.RootBean.CitiesBean city : cities) {

                        options2Items_01.add(city.getCity());
                        ArrayList<Area.RootBean.CitiesBean.CountiesBean> counties = city.getCounties();
                        ArrayList<String> options3Items_01_01 = new ArrayList<>();
                        if (counties != null) {
                            for (Area.RootBean.CitiesBean.CountiesBean  county : counties) {
                                options3Items_01_01.add(county.getCounty());
                            }
                            options3Items_01.add(options3Items_01_01);
                        } else
                        {
                            // A city without counties gets a single empty county, so its index
                            // still exists in the third level.
                            options3Items_01_01.add("");
                            options3Items_01.add(options3Items_01_01);
                        }
                    }
                    options2Items.add(options2Items_01);
                } else
                {
                    // A province without cities gets one empty city name, so its second-level list
                    // is never empty.
                    options2Items_01.add("");
                    options2Items.add(options2Items_01);
                }
                options3Items.add(options3Items_01);


                // This province's county list, already added to options3Items, gets one more
                // single-empty entry after its cities. For a province with no cities, that entry
                // sits at index 0 and matches the empty city name.
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                options3Items_01_01.add("");
                options3Items_01.add(options3Items_01_01);
            }
        } catch (IOException e) {
            // A read or parse error is only logged, and the picker lists keep whatever was built
            // before the error.
            e.printStackTrace();
        }
    }
}
