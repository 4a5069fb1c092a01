/*
 * Builds a new DollViewModel on every get(), passing a RemoteRepo taken from the provider at that
 * moment.
 */
package com.quavelor.mddwwj.home.ui.doll;

import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DollViewModel_Factory implements Factory<DollViewModel> {
  private final Provider<RemoteRepo> repoProvider;

  public DollViewModel_Factory(Provider<RemoteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DollViewModel get() {
    return new DollViewModel(repoProvider.get());
  }

  /**
   * Only wraps the provider; nothing is created until get().
   */
  public static Factory<DollViewModel> create(Provider<RemoteRepo> repoProvider) {
    return new DollViewModel_Factory(repoProvider);
  }
}
