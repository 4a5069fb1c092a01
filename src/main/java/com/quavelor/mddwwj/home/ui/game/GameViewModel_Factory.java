/*
 * Builds a new GameViewModel on every get(), using a RemoteRepo taken from the provider on that
 * call.
 */
package com.quavelor.mddwwj.home.ui.game;

import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<RemoteRepo> repoProvider;

  public GameViewModel_Factory(Provider<RemoteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GameViewModel get() {
    return new GameViewModel(repoProvider.get());
  }

  public static Factory<GameViewModel> create(Provider<RemoteRepo> repoProvider) {
    return new GameViewModel_Factory(repoProvider);
  }
}
