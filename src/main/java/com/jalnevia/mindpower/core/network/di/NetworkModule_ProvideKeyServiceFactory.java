/*
 * Supplies KeyService by passing the Retrofit its provider returns to
 * NetworkModule.provideKeyService and rejecting a null result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.KeyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKeyServiceFactory implements Factory<KeyService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideKeyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeyService get() {
    // Retrofit is requested on every call, so sharing depends on that provider's scope, not on
    // this factory.
    return provideKeyService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideKeyServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideKeyServiceFactory(retrofitProvider);
  }

  public static KeyService provideKeyService(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKeyService(retrofit));
  }
}
