/*
 * Sets RewardFetchDialog's viewModelFactory field. injectMembers takes a factory from the provider
 * on each call and passes it to the static injectViewModelFactory, which assigns the
 * package-private field directly, so the dialog must stay in this package for that assignment to
 * compile.
 */
package com.quavelor.mddwwj.home.ui.reward;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardFetchDialog_MembersInjector implements MembersInjector<RewardFetchDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RewardFetchDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RewardFetchDialog> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RewardFetchDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RewardFetchDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This can be used on its own with a factory already in hand.
   */
  public static void injectViewModelFactory(RewardFetchDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
