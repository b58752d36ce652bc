/*
 * Turns NetworkModule's WishBoardService method into a Factory, resolving Retrofit through the
 * stored provider each time a service is requested and null-checking the result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.WishBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWishBoardServiceFactory implements Factory<WishBoardService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWishBoardServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WishBoardService get() {
    // Delegates to the static helper so both entry points apply the same module call and null
    // check.
    return provideWishBoardService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideWishBoardServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWishBoardServiceFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static WishBoardService provideWishBoardService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWishBoardService(retrofit));
  }
}
