/*
 * Member injector for BasicApp. It takes a Provider of the activity injector map holder and, for
 * each injectMembers call, pulls one value from it and writes it into the app's field.
 */
package com.quavelor.mddwwj.home;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BasicApp_MembersInjector implements MembersInjector<BasicApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public BasicApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BasicApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new BasicApp_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BasicApp instance) {
    // The provider is asked again on every call, so whether repeated injections share one instance
    // depends on the provider's scoping.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(BasicApp instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Writes the field directly, so BasicApp's field must stay non-private and in this package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
