/*
 * Sets UserRankFragment's viewModelFactory field. injectMembers pulls a factory from the provider
 * on every call and hands it to the static injectViewModelFactory, which writes the
 * package-private field directly, so both classes must stay in the same package.
 */
package com.quavelor.mddwwj.home.ui.rank;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRankFragment_MembersInjector implements MembersInjector<UserRankFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserRankFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserRankFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserRankFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserRankFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This can be called directly with a factory already in hand, bypassing the provider.
   */
  public static void injectViewModelFactory(UserRankFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
