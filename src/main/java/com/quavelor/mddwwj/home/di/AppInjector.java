/*
 * Builds the Dagger graph, injects the application, then watches activity creation. Each activity
 * that hands out fragment injectors or is Injectable gets injected, and every FragmentActivity has
 * its support fragments watched, so that Injectable fragments are injected when they are created.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.quavelor.mddwwj.home.BasicApp;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the Dagger graph and injects the activities that hand out fragment injectors or are
 * Injectable, and every Injectable support fragment, as they are created.
 */
public class AppInjector {
    private AppInjector() {}

    public static void init(BasicApp basicApp) {
        // The application is injected before the callbacks are registered, so its injectors are
        // ready before any activity is handled.
        DaggerAppComponent.builder().application(basicApp)
                .build().inject(basicApp);
        basicApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // onActivityCreated is dispatched from the activity's super.onCreate, so fields
                // are injected before the rest of its onCreate runs.
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void handleActivity(Activity activity) {
        // Activities that are neither kind are skipped, so they need no entry in the injector map.
        if (activity instanceof HasSupportFragmentInjector || activity instanceof Injectable) {
            AndroidInjection.inject(activity);
        }
        // The true flag passed at registration makes the callback recursive, so fragments nested
        // inside other fragments are injected too.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(FragmentManager fm, Fragment f,
                                        Bundle savedInstanceState) {
                                    if (f instanceof Injectable) {
                                        // Runs when the fragment is created, so an Injectable
                                        // fragment has its fields before it creates its view.
                                        AndroidSupportInjection.inject(f);
                                    }
                                }
                            }, true);
        }
    }
}
