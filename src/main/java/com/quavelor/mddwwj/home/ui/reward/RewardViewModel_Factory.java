/*
 * Builds a RewardViewModel for the injection graph. Each call to get pulls a RemoteRepo from the
 * provider and returns a new view model instance.
 */
package com.quavelor.mddwwj.home.ui.reward;

import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  private final Provider<RemoteRepo> repoProvider;

  public RewardViewModel_Factory(Provider<RemoteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RewardViewModel get() {
    return new RewardViewModel(repoProvider.get());
  }

  public static Factory<RewardViewModel> create(Provider<RemoteRepo> repoProvider) {
    return new RewardViewModel_Factory(repoProvider);
  }
}
