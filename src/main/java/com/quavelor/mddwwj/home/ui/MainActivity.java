/*
 * Home screen with a tab per doll type plus fixed "All" and rank tabs. Doll types loaded from
 * RemoteRepo are passed to MainTabPagerAdapter. RewardViewModel's week and month results each open
 * a RewardFetchDialog when the reward is not yet received and has days left. Rewards are refreshed
 * at creation, whenever the app's charge LiveData emits a non-null value, and on each
 * SubStituteEventBus message. Back must be pressed twice within 2 seconds to leave.
 */
package com.quavelor.mddwwj.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vellevo.R;
import com.quavelor.mddwwj.databinding.ActivityMainHomeBinding;
import com.quavelor.mddwwj.eventbus.SubStituteEventBus;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.di.core.DIFActivity;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.ui.reward.RewardFetchDialog;
import com.quavelor.mddwwj.home.ui.reward.RewardViewModel;
import com.quavelor.mddwwj.home.vo.DollTypeResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends DIFActivity  {
    @Inject
    RemoteRepo remoteRepo;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private RewardViewModel rewardViewModel;
    MainTabPagerAdapter mPageAdapter;

    ActivityMainHomeBinding mViewBind;
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 means the
     * first press always shows it.
     */
    Long pressBackTime = 0l;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        rewardViewModel = ViewModelProviders.of(this, viewModelFactory).get(RewardViewModel.class);
        mViewBind = DataBindingUtil.setContentView(this, R.layout.activity_main_home);

        // With autoRefresh set to true, the tabs are rebuilt from the adapter's page titles
        // whenever the adapter's data changes.
        mViewBind.tablayout.setupWithViewPager(mViewBind.viewpager, true);
        mViewBind.tablayout.setTabMode(TabLayout.MODE_FIXED); // 填充模式, 会填充到TabLayout中,但是当Tab个数超过TabLayout时,会导致Tab大小为0

        // The adapter starts with no pages; tabs appear only after updateTagList runs.
        mPageAdapter = new MainTabPagerAdapter(getSupportFragmentManager());
        mViewBind.viewpager.setAdapter(mPageAdapter);

        //加载游戏分类标签
        remoteRepo.loadAllDollTypeList().observe(this, dollTypeRespApiResponse -> {
            // Only a non-null type list replaces the tabs; otherwise the pager keeps its current
            // pages, which are none on the first load.
            DollTypeResp body = dollTypeRespApiResponse.body;
            if (body != null) {
                if (body.dollTypeList != null) {
                    mPageAdapter.updateTagList(body.dollTypeList);
                }
            }
        });
        // 周奖励的显示
        rewardViewModel.weekReward().observe(this,rewardResp -> {
           // A dialog appears only for an unreceived reward with remainDays above 0; for example,
           // remainDays of 0 shows nothing.
           if (rewardResp != null && rewardResp.getData() != null && !rewardResp.isRecieved() && rewardResp.getData().remainDays > 0){
           RewardFetchDialog dialog =  RewardFetchDialog.createDialog("week");
              dialog.show(getSupportFragmentManager(),"reward-week");
               Timber.i("week Response:%s",new Gson().toJson(rewardResp));
           }

        });
        // Same rule as the weekly reward, but with the "month" dialog and its own fragment tag.
        rewardViewModel.monthReward().observe(this,rewardResp -> {
            if (rewardResp != null && rewardResp.getData() != null && !rewardResp.isRecieved() && rewardResp.getData().remainDays > 0){
                RewardFetchDialog dialog =  RewardFetchDialog.createDialog("month");
                dialog.show(getSupportFragmentManager(),"reward-month");
                Timber.i("month Response:%s",new Gson().toJson(rewardResp));
            }

        });

        // Every non-null charge value re-requests the reward state.
        BasicApp.getInstance().getChargeLiveData().observe(this,(e)->{
            if (e != null) {
                rewardViewModel.refreshReward();
            }
        });
        // Initial reward request, made after both reward observers are attached.
        rewardViewModel.refreshReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubStituteEventBus event) {
        Log.d("充值通知", "onMessageEvent() returned: ");
        rewardViewModel.refreshReward();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void collsape(){
        // Does nothing while the binding or the app bar is not available.
        if (mViewBind != null && mViewBind.applayout != null) {
            // 收起顶部的AppBarLayout
            mViewBind.applayout.setExpanded(false,true);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and is consumed; a press at 11500 ms is
            // within 2000 ms and falls through to the default handling; a press at 13000 ms would
            // have shown the toast again.
            if ((System.currentTimeMillis() - pressBackTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                pressBackTime = System.currentTimeMillis();
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);

    }
}
