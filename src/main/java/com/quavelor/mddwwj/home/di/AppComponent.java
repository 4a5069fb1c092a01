/*
 * Root Dagger component, a singleton, combining Android injection support, app-wide bindings and
 * the per-activity subcomponents.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Application;

import com.quavelor.mddwwj.home.BasicApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityModule.class})
@Singleton
public interface AppComponent {


    // Fills BasicApp's injected field with the dispatching activity injector.
    void inject(BasicApp app);

    @Component.Builder
    interface Builder {
        /**
         * Puts the Application into the graph and must be called before build().
         */
        @BindsInstance
        Builder application(Application application);


        AppComponent build();
    }
}
