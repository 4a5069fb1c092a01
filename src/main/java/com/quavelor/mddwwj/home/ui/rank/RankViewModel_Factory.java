/*
 * Builds a RankViewModel for the injection graph. Each call to get pulls a RemoteRepo from the
 * provider and returns a new view model instance.
 */
package com.quavelor.mddwwj.home.ui.rank;

import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankViewModel_Factory implements Factory<RankViewModel> {
  private final Provider<RemoteRepo> repoProvider;

  public RankViewModel_Factory(Provider<RemoteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RankViewModel get() {
    return new RankViewModel(repoProvider.get());
  }

  public static Factory<RankViewModel> create(Provider<RemoteRepo> repoProvider) {
    return new RankViewModel_Factory(repoProvider);
  }
}
