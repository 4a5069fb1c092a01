/*
 * Shows the claw machines of one doll type, whose id arrives in the launching intent under "dtid".
 * Each true value posted to refreshToken, on every resume and on each pull-to-refresh, goes
 * through switchMap into a new list request. The observer stops the refresh spinner, binds the
 * first machine and the machine count to the layout, and hands the whole list to
 * ClawerListAdapter. Tapping a row opens GameActivity for that machine.
 */
package com.quavelor.mddwwj.home.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.ActivityClawerlistBinding;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.home.di.core.DIActivity;
import com.quavelor.mddwwj.home.ui.game.GameViewModel;
import com.quavelor.mddwwj.home.utils.AbsentLiveData;
import com.quavelor.mddwwj.net.NetApiService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 娃娃机列表界面
 */
public class ClawerListActivity extends DIActivity {
    /**
     * Filled in by ClawerListActivity_MembersInjector, and read only inside the switchMap function
     * when a refresh actually runs.
     */
    @Inject
    NetApiService apiService;

    ActivityClawerlistBinding viewBinding;

    /**
     * Output of switchMap over refreshToken, so each new token swaps in a new source and results
     * from the previous request no longer reach the observer.
     */
    LiveData<List<Clawer>> clawerListData;
    /**
     * Only a true value starts a request; false or null maps to AbsentLiveData instead.
     */
    final MutableLiveData<Boolean> refreshToken = new MutableLiveData<>();
    private ClawerListAdapter mListAdapter;
    /**
     * Stays -1 when the intent carries no "dtid", and that -1 is then sent as doll_type_id.
     */
    private Integer dtId = -1;

    /**
     * The "dtid" key written here must match the key that onCreate reads back.
     */
    public static void boot(Context context, Integer dollTypeId) {
        Intent intent = new Intent(context, ClawerListActivity.class);
        intent.putExtra("dtid", dollTypeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_clawerlist);
        // 去掉列表的局部刷新动画
        RecyclerView.ItemAnimator itemAnimator = viewBinding.datalist.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);

        // Read before the first refresh, so every request built in the switchMap function below
        // uses this id.
        dtId = getIntent().getIntExtra("dtid", -1);

        // Each row's tap passes the machine, its id and its doll type id straight to
        // GameActivity.beginGame.
        mListAdapter = new ClawerListAdapter(clawer -> GameActivity.beginGame(this, clawer, clawer.getId(), clawer.getDollTypeId()));

        viewBinding.back.setOnClickListener(v -> finish());

        viewBinding.datalist.setAdapter(mListAdapter);

        clawerListData = GameViewModel.switchMap(refreshToken, token -> {
            LiveData<List<Clawer>> data = null;
            if (token != null && token) {
                Map<String, Integer> request = new HashMap<>();

                request.put("doll_type_id", dtId);
                // A single request for page 0 with a page size of 200; no further pages are
                // fetched.
                request.put("pageindex", 0);
                request.put("pagecount", 200);

                // Unwraps the response to its machine list; a null response or a null body yields
                // a null list, which the observer treats as empty.
                data = Transformations.map(apiService.getClawerList2(request), input -> {
                    if (input != null && input.body != null) {
                        return input.body.getClawers();
                    }
                    return null;
                });
            } else {
                data = AbsentLiveData.create();
            }
            return data;
        });

        clawerListData.observe(this, clawers -> {
            // Any result, including null, ends the pull-to-refresh spinner.
            if (viewBinding.refresh.isRefreshing()) {
                viewBinding.refresh.setRefreshing(false);
            }

            // Null and empty results clear the header binding and set the count to 0, so a failed
            // load blanks the screen.
            if (clawers == null || clawers.isEmpty()) {
                viewBinding.setClawer(null);
                viewBinding.setClawerCount(0);
                mListAdapter.replace(Collections.emptyList());
            } else {
                // The header binds the first machine; for example, a list of 5 machines binds
                // element 0 and a count of 5.
                viewBinding.setClawer(clawers.get(0));
                viewBinding.setClawerCount(clawers.size());
                mListAdapter.replace(clawers);
            }
        });

        // postValue delivers on the main thread later, and several posts made before delivery
        // collapse into one refresh.
        viewBinding.refresh.setOnRefreshListener(() -> refreshToken.postValue(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example after returning from GameActivity,
        // and this also triggers the first load.
        refreshToken.postValue(true);
    }

    /**
     * Callback bound into each row layout by ClawerListAdapter and used to report which machine
     * was tapped.
     */
    public interface ClawerOpenHandler {
        void onOpenClawer(Clawer clawer);
    }
}
