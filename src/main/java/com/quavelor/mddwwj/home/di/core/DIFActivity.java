/*
 * Activity base that hands Dagger an injected DispatchingAndroidInjector as its support-fragment
 * injector, so fragments hosted here can be injected. The field is filled by
 * DIFActivity_MembersInjector; until then supportFragmentInjector returns null.
 */
package com.quavelor.mddwwj.home.di.core;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class DIFActivity extends AppCompatActivity implements HasSupportFragmentInjector{
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
