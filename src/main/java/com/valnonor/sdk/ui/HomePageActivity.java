/*
 * Shows doll types as a two-column grid under an ad banner header and loads them from DollService
 * one page at a time. A page-0 load, whether from onCreate, a pull to refresh or the refresh text,
 * clears the list when its reply arrives; later pages are appended, and a fling that ends at the
 * last row requests the next one. Every load also fetches the ad posters again and restarts the
 * banner with them. Tapping a grid cell looks up the claw machines for that doll type and opens a
 * game on the first one.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Poster;
import com.quavelor.mddwwj.loader.GlideImageLoader;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.ad.AdService;
import com.quavelor.mddwwj.net.clawer.ClawerService;
import com.quavelor.mddwwj.net.doll.DollService;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BasicActivity {
    private final String TAG ="HomePageActivity";
    @BindView(R.id.tv_refresh_list)
    TextView tvRefreshList;
    @BindView(R.id.tv_user_ww)
    TextView tvUserWw;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    /**
     * Index of the last page requested; it is raised before a scroll load and lowered again when
     * that page comes back empty.
     */
    int page = 0;
    /**
     * Page size of the first load and of scroll loads, so each page starts after the rows shown.
     * Refreshes ask for 20.
     */
    int pageCount = 20;

    /**
     * True for the whole time a doll type page is pending; the scroll listener does not start
     * another load while it is set.
     */
    boolean isloading = false;
    DollService dollService;
    /**
     * The adapter reads this list on every bind and count, so it is changed only by clear and
     * addAll, each followed by a notify on the wrapper.
     */
    List<DollType> dollTypeList = new ArrayList<>();
    Banner banner;
    HomepageAdatper homepageAdatper;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        dollService = new DollService(this);
        initAdapter();
        loadaData(page, pageCount);
    }

    private void initAdapter() {
        homepageAdatper = new HomepageAdatper(this);
        // The wrapper puts the banner layout at position 0, ahead of the doll types, and it, not
        // the inner adapter, is attached to the list and notified.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(homepageAdatper);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_ad_item, null);
        banner = (Banner) inflate.findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        // Slides change every 1500 ms once loadaData has set the images.
        banner.setDelayTime(1500);
        mHeaderAndFooterWrapper.addHeaderView(inflate);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(mHeaderAndFooterWrapper);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once a fling reaches the end of the list
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // The count includes the banner header, so with 20 types it is 21 and the last
                    // row is at position 20; if that row is visible during a fling, itemCount - 1
                    // == 20 holds and page 1 is requested.
                    int itemCount = gridLayoutManager.getItemCount();
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    synchronized (this) {

                        if (!isloading && (itemCount == lastVisibleItemPosition || itemCount - 1 == lastVisibleItemPosition)) {
                            page++;
                            loadaData(page, pageCount);

                        }
                    }

                }


            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                loadaData(page, 20);
            }
        });
    }

    @OnClick({R.id.tv_refresh_list, R.id.tv_user_ww})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_list:
                page = 0;
                // The spinner is turned on by hand here because only a pull gesture starts it by
                // itself; the page-0 reply hides it.
                refreshView.setRefreshing(true);
                loadaData(page, 20);
                break;
            case R.id.tv_user_ww:
                ActivityIntent.startUserCenterActivity(HomePageActivity.this);
                break;
        }
    }

    /**
     * View holder for one grid cell; its click handler reads the doll type id that boundData()
     * stores as the cell's tag.
     */
    public class HomePageItme extends RecyclerView.ViewHolder {
        TextView homeNam;
        TextView tvPrice;
        ImageView imgDolltypeImg;
        ImageView imgHome;
        TextView tvStatus;
        LinearLayout gameTypeItme;
        Context mContext;
        public HomePageItme(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.layout_home_page_list_item, viewGroup, false));
            mContext = context;
            View view = itemView.findViewById(R.id.game_type_item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClawerService clawerService = new ClawerService(HomePageActivity.this);
                    // The tag holds an Integer id, which is turned into text and back into an int;
                    // only the first claw machine of a non-empty reply is used, and a null or
                    // empty reply makes the tap do nothing.
                    clawerService.getClawerList(Integer.parseInt(String.valueOf(view.getTag())), new ClawerService.OnGetClawerList() {
                        @Override
                        public void onGetClawerList(List<Clawer> clawers) {
                            if (clawers != null && !clawers.isEmpty()) {
                                Clawer clawer = clawers.get(0);
                                ActivityIntent.startGameActivity(mContext,clawer.getId(),(int)clawer.getDollTypeId());
                            }
                        }
                    });
                }
            });

            tvStatus = (TextView) itemView.findViewById(R.id.tv_state);
            homeNam = (TextView) itemView.findViewById(R.id.home_nam);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            imgDolltypeImg = (ImageView) itemView.findViewById(R.id.im_dolltype_img);
            imgHome = (ImageView) itemView.findViewById(R.id.home_state);
            gameTypeItme = (LinearLayout) itemView.findViewById(R.id.game_type_item);

        }

        public void boundData(DollType dollType) {
            if (dollType != null) {
                homeNam.setText(dollType.getName());
                tvPrice.setText(dollType.getPrice() + "娃娃币/次");
                // Status values other than 0 and 1 leave the text and icon as the recycled cell
                // last had them.
                switch (dollType.getStatus()) {
                    case 0:
                        tvStatus.setText("空闲中");
                        imgHome.setImageResource(R.mipmap.idle);
                        break;
                    case 1:
                        tvStatus.setText("游戏中");
                        imgHome.setImageResource(R.mipmap.normal);
                        break;
                }
                // The id is stored on each bind because holders are reused for other doll types.
                gameTypeItme.setTag(dollType.getId());
                Glide.with(HomePageActivity.this).load(NetApi.BASE_URL+"/"+dollType.getImg()).into(imgDolltypeImg);


            }
        }

    }
    public class HomepageAdatper extends RecyclerView.Adapter<HomePageItme> {

        Context context;

        public HomepageAdatper(Context context) {
            this.context = context;
        }

        @Override
        public HomePageItme onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomePageItme(context, parent);
        }

        @Override
        public void onBindViewHolder(HomePageItme holder, int position) {
            // Positions here belong to the inner adapter and do not count the header, so they
            // index dollTypeList directly.
            DollType dollType = dollTypeList.get(position);
            holder.boundData(dollType);
        }




        @Override
        public int getItemCount() {
            return dollTypeList.size();
        }
    }
    private void loadaData(int page, int pageSize) {
        isloading = true;
        dollService.LoadDollType(page, pageSize, new DollService.DollTypeControl() {
            @Override
            public void onDllTypeResponse(List<DollType> dollTypeData, int error) {
                isloading = false;
                // This page is the method argument, not the field; the list is cleared only when
                // the reply arrives, so the old rows stay visible during a refresh.
                if (page==0) {
                    dollTypeList.clear();
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    refreshView.setRefreshing(false);
                }
                if (dollTypeData == null||dollTypeData.isEmpty()) {

                    Toast.makeText(HomePageActivity.this,"无更多数据",Toast.LENGTH_SHORT).show();
                    // Stepping the field back makes the next fling ask for the same page again; a
                    // fling to page 3 that comes back empty, for example, returns page to 2.
                    if (page>0) {
                        HomePageActivity.this.page--;
                    }
                }else {
                    dollTypeList.addAll(dollTypeData);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }

            }
        });
        // The banner is reloaded on every page load, not only the first.
        new AdService(this).getAdList(new AdService.ONAdList() {
            @Override
            public void onAdlist(List<Poster> posters) {
                List<String> imges = new ArrayList<>();
                for (Poster poster: posters
                     ) {

                    imges.add(NetApi.BASE_URL+"/"+poster.getImg());
                }
                banner.setImages(imges);
                banner.start();
            }
        });
    }



}
