/*
 * Sets ClawerListActivity's apiService from a provider; each injectMembers call asks the provider
 * for a service and assigns it to the field.
 */
package com.quavelor.mddwwj.home.ui;

import com.quavelor.mddwwj.net.NetApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClawerListActivity_MembersInjector implements MembersInjector<ClawerListActivity> {
    private final Provider<NetApiService> apiServiceProvider;

    public ClawerListActivity_MembersInjector(Provider<NetApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ClawerListActivity> create(Provider<NetApiService> apiServiceProvider) {
        return new ClawerListActivity_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ClawerListActivity instance) {
        // The provider is queried once for each injection, not once per injector.
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(ClawerListActivity instance, NetApiService apiService) {
        instance.apiService = apiService;
    }
}
