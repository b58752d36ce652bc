/*
 * Supplies FavoriteService from NetworkModule.provideFavoriteService, given the Retrofit its
 * provider returns, and rejects a null result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.FavoriteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFavoriteServiceFactory implements Factory<FavoriteService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFavoriteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteService get() {
    // The provider is not consulted until this point, so building the factory never forces
    // Retrofit to be created.
    return provideFavoriteService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFavoriteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFavoriteServiceFactory(retrofitProvider);
  }

  public static FavoriteService provideFavoriteService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFavoriteService(retrofit));
  }
}
