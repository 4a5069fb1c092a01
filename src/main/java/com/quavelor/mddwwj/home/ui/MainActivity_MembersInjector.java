/*
 * Fills MainActivity's three injected fields: the fragment injector declared on DIFActivity, the
 * RemoteRepo used to load doll types, and the ViewModel factory used for RewardViewModel.
 */
package com.quavelor.mddwwj.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.di.core.DIFActivity_MembersInjector;
import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<RemoteRepo> remoteRepoProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<RemoteRepo> remoteRepoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.remoteRepoProvider = remoteRepoProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<RemoteRepo> remoteRepoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, remoteRepoProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The base-class field is injected first, then the two fields declared in MainActivity;
        // each provider is queried once per injectMembers call.
        DIFActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectRemoteRepo(instance, remoteRepoProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Direct field assignment, so remoteRepo must stay visible within the package.
     */
    public static void injectRemoteRepo(MainActivity instance, RemoteRepo remoteRepo) {
        instance.remoteRepo = remoteRepo;
    }

    /**
     * Direct field assignment into viewModelFactory, which onCreate reads when building
     * RewardViewModel.
     */
    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
