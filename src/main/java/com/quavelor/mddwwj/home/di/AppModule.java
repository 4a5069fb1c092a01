/*
 * Dagger module that provides the app-wide network API service and pulls in the ViewModel
 * bindings.
 */
package com.quavelor.mddwwj.home.di;

import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.NetApiService;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

import okhttp3.Cookie;

@dagger.Module(includes = ViewModelModule.class)
class AppModule {
    /**
     * Holds the same list reference as NetApi.cookies, read when the module is constructed.
     */
    List<Cookie> sCookies = NetApi.cookies;


    /**
     * As a singleton, it is called at most once for each component instance.
     */
    @Singleton
    @Provides
    NetApiService providerApiService() {
        return NetApi.getApiService();
    }


}
