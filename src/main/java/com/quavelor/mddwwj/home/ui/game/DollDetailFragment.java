/*
 * Inflates a data-bound layout and fills its detailRv view from the activity's GameViewModel.
 * onCreateView makes the binding, and onActivityCreated, which runs after it, gets the view model,
 * attaches the adapter and observes gameDetailResult. Each new Resource replaces the adapter's
 * whole list.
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
import com.quavelor.mddwwj.databinding.GameDolldetailFragBinding;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.utils.AutoClearedValue;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Shows the detail images of the doll type held by the shared GameViewModel.
 */
public class DollDetailFragment extends Fragment implements Injectable {

    /**
     * Filled by injection, which must happen before onActivityCreated reads it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private GameViewModel gameViewModel;
    private AutoClearedValue<DollDetailImageAdapter> detailImageAdapter;
    private GameDolldetailFragBinding viewBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.game_dolldetail_frag, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so the doll type id set by the activity drives these images.
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);
        // Wrapped so that the adapter is dropped when this fragment's view is destroyed, instead
        // of outliving it.
        detailImageAdapter = new AutoClearedValue<>(this, new DollDetailImageAdapter());
        viewBinding.detailRv.setAdapter(detailImageAdapter.get());

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment goes
        // away.
        gameViewModel.gameDetailResult().observe(this, listResource -> {
            if (listResource != null && listResource.data != null) {
                detailImageAdapter.get().replace(listResource.data);
            } else {
                // A resource that is null or has no data, such as loading or an error with nothing
                // cached, shows no images rather than the previous ones.
                detailImageAdapter.get().replace(Collections.emptyList());
            }
        });
    }
}
