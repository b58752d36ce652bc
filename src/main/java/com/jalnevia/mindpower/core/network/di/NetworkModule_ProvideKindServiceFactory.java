/*
 * Supplies KindService from NetworkModule.provideKindService, using the Retrofit drawn from its
 * provider each time get is called.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.KindService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKindServiceFactory implements Factory<KindService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideKindServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KindService get() {
    return provideKindService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideKindServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideKindServiceFactory(retrofitProvider);
  }

  public static KindService provideKindService(Retrofit retrofit) {
    // This static method skips the provider, for callers that already hold a Retrofit. A null
    // module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKindService(retrofit));
  }
}
