/*
 * Adapts NetworkModule's UserService provider to Dagger's Factory interface. get() pulls a
 * Retrofit from the injected provider and passes it to the static provideUserService, which calls
 * the module object and rejects null. The static method also lets callers supply a Retrofit
 * directly, without a provider.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies UserService from NetworkModule. Retrofit is resolved from its provider every time get()
 * runs.
 */
public final class NetworkModule_ProvideUserServiceFactory implements Factory<UserService> {
  /**
   * Stored unresolved; a Retrofit is requested only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserServiceFactory(retrofitProvider);
  }

  public static UserService provideUserService(Retrofit retrofit) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserService(retrofit));
  }
}
