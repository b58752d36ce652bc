/*
 * Supplies WishesService to injection sites by resolving Retrofit lazily and delegating to
 * NetworkModule's provider method, with a non-null guarantee on the result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.WishesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWishesServiceFactory implements Factory<WishesService> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The provider is stored unchanged and is not called until get runs.
   */
  public NetworkModule_ProvideWishesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WishesService get() {
    return provideWishesService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideWishesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWishesServiceFactory(retrofitProvider);
  }

  public static WishesService provideWishesService(Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWishesService(retrofit));
  }
}
