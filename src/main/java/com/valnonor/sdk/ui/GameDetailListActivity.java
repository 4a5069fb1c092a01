/*
 * Shows the user's claw records as a list, one page at a time, and fills each row from the doll
 * type whose id matches the record. On create it requests all doll types and the first record page
 * at the same time; rows bound before the types arrive stay blank and are rebound when they come.
 * Each non-empty page is appended and advances clawRecordPage, and scrolling to the end while no
 * request is pending asks for the next page. Tapping a filled row opens the detail screen for that
 * record.
 */
package com.valnonor.sdk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.quavelor.mddwwj.entity.ClawRecord;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.doll.DollService;
import com.quavelor.mddwwj.net.user.UserService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GameDetailListActivity extends BasicActivity {
    List<ClawRecord> clawRecordList = new ArrayList<>();
    CommonAdapter<ClawRecord> clawRecordCommonAdapter;
    /**
     * Index of the next page to request; it is raised only after a page with at least one record,
     * so an empty or null reply lets the same page be asked for again on the next scroll to the
     * end.
     */
    int clawRecordPage=0;
    /**
     * True while the doll type request is pending, so rows bound during that time do not start a
     * second request.
     */
    boolean loadDollType = false;
    /**
     * True while a claw record page request is in flight, so scrolling does not request the same
     * page twice.
     */
    boolean loadClawRecord = false;
    /**
     * Null until the doll type reply arrives, and null again if that reply is null; convert()
     * checks it before binding every row.
     */
    List<DollType> dollTypeList;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_list);
        // Binding must come before initAdatper(), which uses recyclerList.
        ButterKnife.bind(this);
        initAdatper();
        loadDollType();
        loadClawRecord();
    }

    private void loadClawRecord() {
        loadClawRecord = true;
        new UserService(this).getClawRecords(clawRecordPage, new UserService.GetClawRecods() {
            @Override
            public void onGetClwRecods(List<ClawRecord> clawRecords) {
                // Cleared first, so even a null reply, which changes nothing else, lets the next
                // scroll to the end retry.
                loadClawRecord = false;
                if (clawRecords != null) {

                    // With clawRecordPage at 2, a reply of five records appends them and moves on
                    // to page 3; an empty reply shows a no-more-data toast and stays at page 2.
                    if (clawRecords.size()>0) {
                        clawRecordList.addAll(clawRecords);
                        clawRecordPage += 1;
                        clawRecordCommonAdapter.notifyDataSetChanged();

                    }else{
                        Toast.makeText(GameDetailListActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
    private void loadDollType() {
        loadDollType = true;
        new DollService(this).getAllDollType(new DollService.DollTypeControl() {
            @Override
            public void onDllTypeResponse(List<DollType> dollTypeList, int result) {
                loadDollType = false;

                GameDetailListActivity.this.dollTypeList = dollTypeList;
                // Rebinding lets the rows that returned early fill in now. After a null reply the
                // rows are not rebound, as that would request the types again at once.
                if (dollTypeList != null) {
                    clawRecordCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void initAdatper() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this));

        clawRecordCommonAdapter =new CommonAdapter<ClawRecord>(this, R.layout.layout_game_detail_itme,clawRecordList){
            @Override
            protected void convert(ViewHolder holder, final ClawRecord clawRecord, int position) {

                // Doll types are needed to render a record; wait for them (or request them) first
                if (GameDetailListActivity.this.dollTypeList == null){
                    if (!loadDollType) {
                        loadDollType();
                    }
                    return;
                }
                // A record whose type id matches no doll type shows an empty row whose tap opens
                // nothing, not what the recycled row showed before.
                holder.setImageResource(R.id.doll_image, R.drawable.user_image);
                holder.setText(R.id.currency_detail, "");
                holder.setText(R.id.time, "");
                holder.setText(R.id.tv_price, "");
                holder.getView(R.id.rl_game_detail).setTag(null);
                // The loop does not stop at a match, so if several types share the id, the last
                // one decides what the row shows.
                for (DollType dollType:GameDetailListActivity.this.dollTypeList
                     ) {
                    if (dollType.getId() == clawRecord.getDollTypeId()){
                        GlideImageLoader.loadIamge(dollType.getImg(), (ImageView) holder.getView(R.id.doll_image));
                        holder.setText(R.id.time,new SimpleDateFormat("yyyy/MM/dd HH:mm").format(clawRecord.getCreateTime()));
                        holder.setText(R.id.currency_detail,dollType.getName());
                        String result = clawRecord.getResult();

                        // Only the result "0" counts as a miss and is shown in dark text; any
                        // other value, null included, shows the success text in green.
                        holder.setText(R.id.tv_price,"0".equals(result)?"没有抓到娃娃":"抓取娃娃成功");
                        holder.setTextColor(R.id.tv_price,"0".equals(result)?Color.parseColor("#0a0a0a"):Color.parseColor("#47c508"));
                        View view = holder.getView(R.id.rl_game_detail);
                        // The name and image are copied onto the record so that the detail screen,
                        // which gets only the record through the tag, can show them.
                        clawRecord.setClawerImge(dollType.getImg());
                        clawRecord.setClawerName(dollType.getName());
                        view.setTag(clawRecord);
                        // A recycled row keeps this listener after a later bind clears its tag, so
                        // the null branch below shows an error toast instead of opening a stale
                        // record.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Object tag = v.getTag();
                                if (tag!= null){
                                    ClawRecord clawRecord = (ClawRecord) tag;
                                    ActivityIntent.startGamenDetailActivity(GameDetailListActivity.this,clawRecord);
                                }else{
                                    Toast.makeText(GameDetailListActivity.this,"游戏数据错误,请重新打开",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                }


            }
        };
        recyclerList.setAdapter(clawRecordCommonAdapter);
        // The next page is requested once the list is scrolled to its end.
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, which
                // also holds when all rows fit on screen; the pending flag stops a second request
                // for the same page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !loadClawRecord) {
                    loadClawRecord();
                }
            }
        });
    }
}
