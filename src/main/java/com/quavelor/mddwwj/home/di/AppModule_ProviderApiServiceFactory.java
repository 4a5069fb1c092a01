/*
 * Factory that gets NetApiService from an AppModule instance. Each get() calls the module method
 * again, and caching is left to any singleton wrapper around this factory.
 */
package com.quavelor.mddwwj.home.di;

import com.quavelor.mddwwj.net.NetApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderApiServiceFactory implements Factory<NetApiService> {
  private final AppModule module;

  public AppModule_ProviderApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetApiService get() {
    // If the module returns null, this throws NullPointerException with this message instead of
    // passing null into the graph.
    return Preconditions.checkNotNull(
        module.providerApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetApiService> create(AppModule module) {
    return new AppModule_ProviderApiServiceFactory(module);
  }

  /**
   * Calls the module method with no null check, unlike get().
   */
  public static NetApiService proxyProviderApiService(AppModule instance) {
    return instance.providerApiService();
  }
}
