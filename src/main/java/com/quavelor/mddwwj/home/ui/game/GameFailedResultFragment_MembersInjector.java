/*
 * Dagger members injector for GameFailedResultFragment. injectMembers takes a factory from the
 * provider each time it is called and assigns it to the fragment's viewModelFactory field through
 * injectViewModelFactory, which can also be called directly. The fragment needs this before
 * onActivityCreated, where it builds its view model.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFailedResultFragment_MembersInjector
    implements MembersInjector<GameFailedResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameFailedResultFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameFailedResultFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameFailedResultFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameFailedResultFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GameFailedResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Field assignment needs the package-private field on the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
