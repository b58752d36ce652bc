/*
 * Supplies a MeditationService to the dependency graph by taking a Retrofit instance from its
 * provider, handing it to NetworkModule's provider method, and rejecting a null result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.MeditationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMeditationServiceFactory implements Factory<MeditationService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMeditationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeditationService get() {
    // Each call fetches Retrofit again and invokes the module again; this class caches no service,
    // so any sharing has to come from the surrounding scope.
    return provideMeditationService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMeditationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMeditationServiceFactory(retrofitProvider);
  }

  public static MeditationService provideMeditationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMeditationService(retrofit));
  }
}
