/*
 * Dagger module that collects the screens' ViewModels into a map keyed by ViewModel class, and
 * binds ViewModelFactory as the app's ViewModelProvider.Factory. The factory can draw on this map
 * to create a ViewModel when a screen asks for a class.
 */
package com.quavelor.mddwwj.home.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.quavelor.mddwwj.home.ui.banner.BannerViewModel;
import com.quavelor.mddwwj.home.ui.doll.DollViewModel;
import com.quavelor.mddwwj.home.ui.game.GameViewModel;
import com.quavelor.mddwwj.home.ui.rank.RankViewModel;
import com.quavelor.mddwwj.home.ui.reward.RewardViewModel;
import com.quavelor.mddwwj.home.viewmodel.ViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
abstract class ViewModelModule {





    /**
     * Each binding adds a map entry; the key class and the parameter type must match, or lookups
     * by class return the wrong ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BannerViewModel.class)
    abstract ViewModel bindBannerViewModel(BannerViewModel bannerViewModel);



    @Binds
    @IntoMap
    @ViewModelKey(RewardViewModel.class)
    abstract ViewModel bindRewardViewModel(RewardViewModel rewardViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DollViewModel.class)
    abstract ViewModel bindDollViewModel(DollViewModel dollViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GameViewModel.class)
    abstract ViewModel bindGameViewModel(GameViewModel gameViewModel);

    /**
     * Every bound ViewModel type must itself be obtainable from the graph, or the component fails
     * to build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RankViewModel.class)
    abstract ViewModel bindRankViewModel(RankViewModel rankViewModel);





    /**
     * Anywhere ViewModelProvider.Factory is injected, this ViewModelFactory is supplied in its
     * place.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);



}
