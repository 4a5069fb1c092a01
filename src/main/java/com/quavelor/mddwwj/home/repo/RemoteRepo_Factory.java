/*
 * Dagger factory that builds RemoteRepo from providers for the executors and the API service. Each
 * get() constructs a new RemoteRepo from values just taken from those providers, and this factory
 * keeps no instance between calls.
 */
package com.quavelor.mddwwj.home.repo;

import com.quavelor.mddwwj.home.utils.AppExecutors;
import com.quavelor.mddwwj.net.NetApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepo_Factory implements Factory<RemoteRepo> {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<NetApiService> apiProvider;

    public RemoteRepo_Factory(
            Provider<AppExecutors> appExecutorsProvider, Provider<NetApiService> apiProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteRepo get() {
        // Argument order follows the RemoteRepo constructor: executors first, then the API
        // service.
        return new RemoteRepo(appExecutorsProvider.get(), apiProvider.get());
    }

    public static Factory<RemoteRepo> create(
            Provider<AppExecutors> appExecutorsProvider, Provider<NetApiService> apiProvider) {
        return new RemoteRepo_Factory(appExecutorsProvider, apiProvider);
    }
}
