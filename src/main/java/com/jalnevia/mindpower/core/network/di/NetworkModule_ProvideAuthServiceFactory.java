/*
 * Adapts NetworkModule's AuthService provider to Dagger's Factory interface. get() pulls a
 * Retrofit from the injected provider and hands it to the static provideAuthService, which calls
 * the module object and rejects a null result. create() and the constructor are interchangeable
 * ways to build the factory.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AuthService from NetworkModule. Retrofit is resolved from its provider every time get()
 * runs.
 */
public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  /**
   * Held unresolved; no Retrofit is requested until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static AuthService provideAuthService(Retrofit retrofit) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}
