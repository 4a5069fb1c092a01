/*
 * Builds a new BannerViewModel on every get(), passing a RemoteRepo taken from the provider at
 * that moment.
 */
package com.quavelor.mddwwj.home.ui.banner;

import com.quavelor.mddwwj.home.repo.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerViewModel_Factory implements Factory<BannerViewModel> {
  private final Provider<RemoteRepo> repoProvider;

  public BannerViewModel_Factory(Provider<RemoteRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BannerViewModel get() {
    return new BannerViewModel(repoProvider.get());
  }

  /**
   * Only wraps the provider; nothing is created until get().
   */
  public static Factory<BannerViewModel> create(Provider<RemoteRepo> repoProvider) {
    return new BannerViewModel_Factory(repoProvider);
  }
}
