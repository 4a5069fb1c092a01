/*
 * Fills BannerFragment's viewModelFactory field: create wraps a provider, and injectMembers takes
 * one factory from it on each call and assigns it through the static injectViewModelFactory.
 */
package com.quavelor.mddwwj.home.ui.banner;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerFragment_MembersInjector implements MembersInjector<BannerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BannerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BannerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    // Calls get() once per injected fragment, so whether fragments share a factory depends on the
    // provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
