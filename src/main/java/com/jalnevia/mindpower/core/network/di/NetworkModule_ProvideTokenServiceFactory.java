/*
 * Provides ApiRefreshToken, the type this factory binds despite its name, through NetworkModule's
 * provideTokenService with the Retrofit supplied by the injected provider.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.ApiRefreshToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTokenServiceFactory implements Factory<ApiRefreshToken> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTokenServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiRefreshToken get() {
    // Retrofit is requested on every call and nothing is cached here, so each get returns whatever
    // the module produces afresh.
    return provideTokenService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTokenServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTokenServiceFactory(retrofitProvider);
  }

  public static ApiRefreshToken provideTokenService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenService(retrofit));
  }
}
