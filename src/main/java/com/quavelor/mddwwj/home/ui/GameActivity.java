/*
 * Game screen for one claw machine. beginGame passes the machine id, the doll type id and a Gson
 * snapshot of the machine. initData stores the ids in GameViewModel, binds the snapshot at once
 * when it parses, and later binds the detail the view model fetches. onStart and onStop tell the
 * view model whether the user is present and start or stop the background music. onDestroy
 * releases the loader. A two-tab icon bar stays in step with a ViewPager in both directions.
 */
package com.quavelor.mddwwj.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GameActivityBinding;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.home.di.core.DIFActivity;
import com.quavelor.mddwwj.home.ui.game.GameViewModel;
import com.quavelor.mddwwj.loader.MusicLoader;
import com.valnonor.sdk.ui.ActivityIntent;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 游戏界面
 */
public class GameActivity extends DIFActivity {
    public interface ClawerInfoListener{
        void showClawerInfo(Long clawerId);
    }
    /**
     * Assigned in onStart, not onCreate, so getMusicLoader returns null until the screen has first
     * started.
     */
    MusicLoader musicLoader; //声音加载器
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private GameViewModel gameViewModel;

    private GameActivityBinding mGameBinding;


    /**
     * The three extra keys must match those read in initData; the JSON snapshot lets the screen
     * show the machine before any network detail arrives.
     */
    public static void beginGame(Context context, Clawer clawer, Long clawerId, Long dollTypeId) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("clawerId", clawerId);
        intent.putExtra("dolltypeId", dollTypeId);
        intent.putExtra("data", new Gson().toJson(clawer));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameBinding = DataBindingUtil.setContentView(this, R.layout.game_activity);
        initTab();
        initData();
    }

    private void initData() {
        // Both ids fall back to -1 when the extra is missing.
        Long clawerId = getIntent().getLongExtra("clawerId", -1L);
        Long dollTypeId = getIntent().getLongExtra("dolltypeId", -1L);
        String jsonClawer = getIntent().getStringExtra("data");

        //加载到ViewModel中
        gameViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(GameViewModel.class)
                .setClawerId(clawerId) //娃娃机ID
                .setDollTypeId(dollTypeId); //娃娃类型ID

        // A snapshot that is missing or fails to parse is skipped silently, and the screen then
        // waits for the network detail.
        if (!TextUtils.isEmpty(jsonClawer)) {
            try {
                Clawer clawer = new Gson().fromJson(jsonClawer, Clawer.class);
                if (clawer != null) {
                    onDetailSuccess(clawer);
                }
            } catch (Throwable ignorable) {
            }
        }

        //娃娃机详情
        gameViewModel.clawerDetailResult().observe(this, clawerDetailApiResponse -> {
            // Only a successful response that carries a machine replaces what is shown; failures
            // leave the snapshot in place.
            if (clawerDetailApiResponse != null
                    && clawerDetailApiResponse.isSuccessful()
                    && clawerDetailApiResponse.body != null
                    && clawerDetailApiResponse.body.clawer != null) {
                onDetailSuccess(clawerDetailApiResponse.body.clawer);
            }
        });

        // Hint changes are only logged here.
        gameViewModel.userHintChangeData().observe(this, hintResponse -> Timber.i("%s", hintResponse));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with setUserState(false) in onStop, so the view model sees presence follow the
        // visible lifecycle.
        gameViewModel.setUserState(true);

        // A loader is obtained again on every start and its music begins; onStop stops the music
        // again.
        musicLoader = MusicLoader.getInstence(this);
        musicLoader.startBGMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //游戏中离开
        gameViewModel.setUserState(false);

        musicLoader.stopBGMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader obtained in onStart.
        musicLoader.destroy();
    }

    /**
     * Both the parsed snapshot and the network detail arrive here, so the later of the two wins.
     */
    private void onDetailSuccess(Clawer clawer) {
        gameViewModel.bindClawer(clawer);
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        mGameBinding.actBack.setOnClickListener(v -> {
            finish();
        });
        mGameBinding.actQuestion.setOnClickListener(v->{
            ActivityIntent.startGaimeDetailList(this);
        });
        // 1. 初始化TabLayout
        TabLayout detailTab = mGameBinding.detailTab;

        // 2. 准备tab(顺序,Icon)
        TabLayout.Tab tab;
        ImageView iconImageView;

        // The detail tab goes at index 0 and is selected; the catch-list tab goes at index 1.
        tab = detailTab.newTab();
        iconImageView = new ImageView(this);
        iconImageView.setImageResource(R.drawable.ic_tab_detail);
        tab.setCustomView(iconImageView);
        detailTab.addTab(tab, 0, true);

        tab = detailTab.newTab();
        iconImageView = new ImageView(this);
        iconImageView.setImageResource(R.drawable.ic_tab_catch_list);
        tab.setCustomView(iconImageView);
        detailTab.addTab(tab, 1, false);

        // 3. 绑定ViewPager
        TabPagerAdapter mPageAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mGameBinding.detailPager.setAdapter(mPageAdapter);

        // 4. Tab和ViewPager的联动
        mGameBinding.detailPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(detailTab));
        detailTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mGameBinding.detailPager));
    }

    public MusicLoader getMusicLoader() {
        return musicLoader;
    }
}
