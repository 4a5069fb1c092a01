/*
 * Dagger members injector for GamePlayFragment. It writes a factory taken from the provider into
 * the fragment's viewModelFactory field, which onActivityCreated needs before it builds the shared
 * view model. injectViewModelFactory can also be called directly with any factory.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePlayFragment_MembersInjector implements MembersInjector<GamePlayFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GamePlayFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GamePlayFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GamePlayFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GamePlayFragment instance) {
    // A new get() happens on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GamePlayFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
