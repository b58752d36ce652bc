/*
 * Supplies LevelService via NetworkModule.provideLevelService, given a Retrofit from the provider.
 * The factory stores only that provider.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.LevelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLevelServiceFactory implements Factory<LevelService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLevelServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LevelService get() {
    // Nothing is cached here, so each get repeats the module call.
    return provideLevelService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLevelServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLevelServiceFactory(retrofitProvider);
  }

  public static LevelService provideLevelService(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException here,
    // before it can be injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLevelService(retrofit));
  }
}
