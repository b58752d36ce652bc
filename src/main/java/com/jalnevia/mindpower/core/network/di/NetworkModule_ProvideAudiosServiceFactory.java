/*
 * Supplies AudioService from NetworkModule.provideAudiosService, using the Retrofit fetched from
 * its provider on each get call.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.AudioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAudiosServiceFactory implements Factory<AudioService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAudiosServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AudioService get() {
    // Retrofit is fetched per call, so whether every AudioService shares one Retrofit depends on
    // that provider's scope.
    return provideAudiosService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAudiosServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAudiosServiceFactory(retrofitProvider);
  }

  public static AudioService provideAudiosService(Retrofit retrofit) {
    // A null module result throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAudiosService(retrofit));
  }
}
