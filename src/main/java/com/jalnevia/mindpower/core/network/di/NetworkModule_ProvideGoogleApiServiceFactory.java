/*
 * Supplies GoogleApiService from an OkHttpClient rather than a Retrofit, unlike the other service
 * factories in this package. NetworkModule.provideGoogleApiService receives the client and decides
 * how the service is built.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGoogleApiServiceFactory implements Factory<GoogleApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideGoogleApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GoogleApiService get() {
    return provideGoogleApiService(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideGoogleApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideGoogleApiServiceFactory(okHttpClientProvider);
  }

  public static GoogleApiService provideGoogleApiService(OkHttpClient okHttpClient) {
    // A null from the module method throws a NullPointerException at injection instead of
    // producing a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGoogleApiService(okHttpClient));
  }
}
