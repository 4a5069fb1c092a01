/*
 * Dagger factory for AppExecutors: create returns the one shared factory, and each get builds a
 * fresh set of executors through the no-argument constructor.
 */
package com.quavelor.mddwwj.home.utils;

import dagger.internal.Factory;

/**
 * AppExecutors needs nothing, so one shared factory makes a new instance on each get().
 */
public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static Factory<AppExecutors> create() {
    return INSTANCE;
  }
}
