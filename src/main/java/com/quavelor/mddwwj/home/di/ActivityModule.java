/*
 * Dagger module that gives MainActivity, ClawerListActivity and GameActivity each an injector
 * subcomponent. Every one of them includes UIModule, so fragments hosted in these activities can
 * be injected.
 */
package com.quavelor.mddwwj.home.di;

import com.quavelor.mddwwj.home.ui.ClawerListActivity;
import com.quavelor.mddwwj.home.ui.GameActivity;
import com.quavelor.mddwwj.home.ui.MainActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class ActivityModule {

    /**
     * Adding an activity here with UIModule lets its child fragments find their injector factories
     * through the activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = {UIModule.class})
    abstract MainActivity contributeMainActivity();


    @ContributesAndroidInjector(modules = {UIModule.class})
    abstract ClawerListActivity contributeClawerListActivity();


    @ContributesAndroidInjector(modules = {UIModule.class})
    abstract GameActivity contributeGameActivity();

}
