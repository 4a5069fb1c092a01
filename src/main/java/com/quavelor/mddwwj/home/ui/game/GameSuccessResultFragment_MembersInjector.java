/*
 * Fills the injected view model factory of GameSuccessResultFragment. Each injectMembers call
 * takes one factory from the provider and passes it to the static helper, which writes the
 * fragment's package-private field directly.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSuccessResultFragment_MembersInjector
    implements MembersInjector<GameSuccessResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameSuccessResultFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameSuccessResultFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameSuccessResultFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameSuccessResultFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GameSuccessResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
