/*
 * Dagger members injector that fills DIFActivity's dispatchingAndroidInjector field. injectMembers
 * fetches a value from the provider on each call and writes it through the static helper. Other
 * code can also call that helper directly with an injector it already holds. The helper assigns
 * the field directly, which works only because this class shares the package-private field's
 * package.
 */
package com.quavelor.mddwwj.home.di.core;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DIFActivity_MembersInjector implements MembersInjector<DIFActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            dispatchingAndroidInjectorProvider;

    public DIFActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<DIFActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        return new DIFActivity_MembersInjector(dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(DIFActivity instance) {
        // The provider is asked again on every injection, so this class keeps no injector of its
        // own.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    }

    public static void injectDispatchingAndroidInjector(
            DIFActivity instance,
            DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // A plain field write: it can run before or after onCreate, but fragments asking for their
        // injector earlier get null.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
