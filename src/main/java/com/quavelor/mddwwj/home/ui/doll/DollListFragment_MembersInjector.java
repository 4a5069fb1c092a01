/*
 * Fills DollListFragment's viewModelFactory field: create wraps a provider, and injectMembers
 * takes one factory from it on each call and assigns it through the static injectViewModelFactory.
 */
package com.quavelor.mddwwj.home.ui.doll;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DollListFragment_MembersInjector implements MembersInjector<DollListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DollListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DollListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DollListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DollListFragment instance) {
    // Calls get() once per injected fragment, so whether fragments share a factory depends on the
    // provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DollListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
