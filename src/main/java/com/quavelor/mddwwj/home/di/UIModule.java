/*
 * Module that gives each listed fragment or dialog its own injector subcomponent. It is installed
 * into every activity subcomponent from ActivityModule. Because these entries list no modules of
 * their own, each fragment sees only the bindings of its host activity's subcomponent and the app
 * component, including the ViewModelProvider.Factory.
 */
package com.quavelor.mddwwj.home.di;

import com.quavelor.mddwwj.home.ui.banner.BannerFragment;
import com.quavelor.mddwwj.home.ui.doll.DollListFragment;
import com.quavelor.mddwwj.home.ui.game.DollDetailFragment;
import com.quavelor.mddwwj.home.ui.game.GameFailedResultFragment;
import com.quavelor.mddwwj.home.ui.game.GamePlayFragment;
import com.quavelor.mddwwj.home.ui.game.GameSuccessResultFragment;
import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment;
import com.quavelor.mddwwj.home.ui.rank.UserRankFragment;
import com.quavelor.mddwwj.home.ui.reward.RewardFetchDialog;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class UIModule {

    /**
     * Each method is never called; its return type names the class that gets an injector factory
     * keyed by that class.
     */
    @ContributesAndroidInjector
    abstract BannerFragment contributeBannerFragment();

    /**
     * Keyed in the support-Fragment map like the others, so RewardFetchDialog must be a support
     * Fragment subclass.
     */
    @ContributesAndroidInjector
    abstract RewardFetchDialog contributeRewardFetchDialog();

    @ContributesAndroidInjector
    abstract DollListFragment contributeDollListFragment();

    /**
     * Three game screens follow: the doll detail, and the failed and successful catch results.
     */
    @ContributesAndroidInjector
    abstract DollDetailFragment contributeDollDetailFragment();
    @ContributesAndroidInjector
    abstract GameFailedResultFragment contributeGameFailedResultFragment();
    @ContributesAndroidInjector
    abstract GameSuccessResultFragment contributeGameSuccessResultFragment();
    /**
     * Injected through the host activity's subcomponent, so it resolves only inside activities
     * from ActivityModule.
     */
    @ContributesAndroidInjector
    abstract GamePlayFragment contributeGamePlayFragment();

    /**
     * Gives the recent-catch list its own injector subcomponent.
     */
    @ContributesAndroidInjector
    abstract RecentCatchFragment contributeRecentCatchFragment();

    /**
     * The rank screen comes last; adding another fragment needs a method like this, or its
     * injection finds no factory.
     */
    @ContributesAndroidInjector
    abstract UserRankFragment contributeUserRankFragment();

}
