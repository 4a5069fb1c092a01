/*
 * Lists the latest successful catches for the current clawer, showing at most ten. It observes the
 * recent-catch list of the activity-scoped GameViewModel. The binding is created in onCreateView,
 * and onActivityCreated relies on it to attach the adapter before observing.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GameRecentCatchFragBinding;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.utils.AutoClearedValue;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RecentCatchFragment extends Fragment implements Injectable {


    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private GameViewModel gameViewModel;
    private AutoClearedValue<RecentCatchListAdapter> recentCatchListAdapter;
    private GameRecentCatchFragBinding viewBinding;
    public static Fragment newInstance() {

        return new RecentCatchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.game_recent_catch_frag, container, false);

        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);
        // The adapter is set on the RecyclerView before the observer is added, so the first result
        // already has a list to fill.
        recentCatchListAdapter = new AutoClearedValue<>(this, new RecentCatchListAdapter());
        viewBinding.recentRv.setAdapter(recentCatchListAdapter.get());

        gameViewModel.gameRecentCatchList().observe(this, results -> {

            fillListToUI(results, recentCatchListAdapter);
        });

    }

    /**
     * A null result shows an empty list. A list longer than ten is cut to its first ten, so
     * fifteen results show items 0 to 9.
     */
    private void fillListToUI(List<Result> results, AutoClearedValue<RecentCatchListAdapter> adapter) {


        if (results != null) {
            // subList is a view over results, not a copy.
            List<Result> list = results.size()>10? results.subList(0, 10):results;
            adapter.get().replace(list);
        } else {
            adapter.get().replace(Collections.emptyList());
        }
    }
}
