/*
 * Fills the injected view model factory of RecentCatchFragment. Each injectMembers call takes one
 * factory from the provider and passes it to the static helper, which writes the fragment's
 * package-private field directly.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCatchFragment_MembersInjector
    implements MembersInjector<RecentCatchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecentCatchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentCatchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentCatchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentCatchFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      RecentCatchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
