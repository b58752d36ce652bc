/*
 * Builds a MoodService for injection: get resolves Retrofit lazily through the stored provider,
 * then delegates to the static helper that calls NetworkModule.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.MoodService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoodServiceFactory implements Factory<MoodService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMoodServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoodService get() {
    return provideMoodService(retrofitProvider.get());
  }

  /**
   * Stores the provider without calling it, so Retrofit is not resolved until get runs.
   */
  public static NetworkModule_ProvideMoodServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMoodServiceFactory(retrofitProvider);
  }

  public static MoodService provideMoodService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoodService(retrofit));
  }
}
