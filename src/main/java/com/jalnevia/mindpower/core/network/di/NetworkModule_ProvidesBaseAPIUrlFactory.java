/*
 * Supplies the base API URL string from NetworkModule through one shared factory instance; the
 * factory has no dependencies of its own.
 */
package com.jalnevia.mindpower.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesBaseAPIUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesBaseAPIUrl();
  }

  public static NetworkModule_ProvidesBaseAPIUrlFactory create() {
    // Returns the holder's instance, which Java class initialization creates the first time
    // InstanceHolder is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String providesBaseAPIUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBaseAPIUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesBaseAPIUrlFactory INSTANCE = new NetworkModule_ProvidesBaseAPIUrlFactory();
  }
}
