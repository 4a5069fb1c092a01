/*
 * Shows the avatar and name from BasicApp.userinfo and a two-column grid of the user's prizes,
 * with pull-to-refresh. Each time the screen comes forward, onResume fetches the doll types and
 * reloads the first page of prizes. The adapter fills each prize's name, picture and time by
 * matching its doll type id against the loaded types. Until the types arrive, binding a row
 * requests them again, and the type callback redraws the grid once they do. Tapping a matched row
 * opens the prize detail screen with that prize, which by then carries its type's name, image and
 * coin value.
 */
package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.doll.DollService;
import com.quavelor.mddwwj.net.user.UserService;
import com.quavelor.valnonor.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyDollActivity extends BasicActivity {
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.user_face)
    CircleImageView userFace;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.show_detail)
    TextView showDetail;
    @BindView(R.id.catch_count)
    TextView catchCount;
    @BindView(R.id.doll_list)
    RecyclerView dollList;
    CommonAdapter<Prize> dollLisAdapter;
    List<Prize> prizeList = new ArrayList<>();
    /**
     * Page counter: reset to 0 on refresh and on resume, and raised by one after each non-empty
     * page.
     */
    int prizePage = 0;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while a prize request is in flight; only the refresh listener checks it.
     */
    boolean isLoding;
    /**
     * Null until getAllDollType gets a reply whose error code is 1000.
     */
    List<DollType> allDollType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doll);
        ButterKnife.bind(this);
        initUse();
        // The adapter must exist before onResume runs, because the load callbacks call
        // notifyDataSetChanged on it.
        initAdapter();

    }

    void initAdapter() {
        dollList.setLayoutManager(new GridLayoutManager(this, 2));
        dollLisAdapter = new CommonAdapter<Prize>(this, R.layout.layout_my_doll_itme, prizeList) {
            @Override
            protected void convert(ViewHolder holder, Prize prize, int position) {

                if (allDollType != null && allDollType.size() > 0) {
                    // A prize whose type id matches no loaded type shows an empty row that opens
                    // nothing, not what the recycled row showed before.
                    holder.setImageResource(R.id.im_dolltype_img, R.drawable.user_image);
                    holder.setText(R.id.doll_name, "");
                    holder.setText(R.id.doll_time, "");
                    holder.getView(R.id.ll_item).setOnClickListener(null);
                    // Every type with a matching id is applied in turn, so if ids repeat, the last
                    // match wins.
                    for (DollType dollType : allDollType) {
                        if (prize.getDollTypeId() == dollType.getId()) {
                            holder.setText(R.id.doll_name, dollType.getName());
                            GlideImageLoader.loadIamge(dollType.getImg(), (ImageView) holder.getView(R.id.im_dolltype_img));
                            holder.setText(R.id.doll_time, new SimpleDateFormat("yyy/MM/dd HH:mm").format(prize.getCreateTime()));
                            // Copies the type details onto the prize so the detail screen gets
                            // them from the Prize alone.
                            prize.setDollName(dollType.getName());
                            prize.setDollImg(dollType.getImg());
                            prize.setConvertCoinCount(dollType.getConvertCoinCount());
                            holder.getView(R.id.ll_item).setTag(prize);
                            holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Prize pz = (Prize) v.getTag();
                                    new ActivityIntent().startPrizeDetailActivity(MyDollActivity.this, pz);
                                }
                            });
                        }
                    }
                } else {
                    // Each row bound before the types load sends another type request; the
                    // callback's notify then redraws the rows.
                    getAllDollType();
                }
            }
        };
        dollList.setAdapter(dollLisAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared even when a load is in flight. That load's result then
                // becomes the new first page, and its callback also stops the spinner.
                prizePage = 0;
                prizeList.clear();
                if (!isLoding) {
                    loadaUserDoll(prizePage);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllDollType();
        // Clears and reloads without checking isLoding, so returning to the screen always starts
        // again from the first page.
        prizePage = 0;
        prizeList.clear();
        loadaUserDoll(prizePage);
    }

    void initUse() {
        GlideImageLoader.loadIamge(BasicApp.userinfo.getHeadImgUrl(), userFace);
        userName.setText(BasicApp.userinfo.getName());
    }

    void loadaUserDoll(int page) {
        isLoding = true;
        new UserService(this).getUserDoll(page, new UserService.PrizeControl() {
            @Override
            public void onPrizes(List<Prize> prizeList, int count) {
                isLoding = false;
                swipeRefreshLayout.setRefreshing(false);
                if (prizeList != null && prizeList.size() > 0) {
                    // The callback parameter shadows the field, hence the qualified name. An empty
                    // page leaves the page counter unchanged, but the count label and grid still
                    // update.
                    MyDollActivity.this.prizeList.addAll(prizeList);
                    prizePage++;

                }
                catchCount.setText("共抓中" + count + "次");
                dollLisAdapter.notifyDataSetChanged();
            }
        });

    }

    void getAllDollType() {
        new DollService(this).getAllDollType(new DollService.DollTypeControl() {
            @Override
            public void onDllTypeResponse(List<DollType> list, int error) {
                // Only error code 1000 replaces the types. Any other code keeps the old list, or
                // null, so rows stay blank and keep re-requesting.
                if (error == 1000) {
                    allDollType = list;
                    dollLisAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.show_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.show_detail:
                ActivityIntent.startGaimeDetailList(this);
                break;
        }
    }
}
