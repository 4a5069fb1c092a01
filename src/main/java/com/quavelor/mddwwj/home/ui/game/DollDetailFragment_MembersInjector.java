/*
 * Dagger members injector that fills DollDetailFragment's viewModelFactory field. Each
 * injectMembers call takes a fresh value from the provider and writes it through the static
 * injectViewModelFactory, which can also be called directly with a factory.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DollDetailFragment_MembersInjector implements MembersInjector<DollDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DollDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DollDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DollDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DollDetailFragment instance) {
    // The provider is asked on every injection, so whether instances share one factory depends on
    // that provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      DollDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
