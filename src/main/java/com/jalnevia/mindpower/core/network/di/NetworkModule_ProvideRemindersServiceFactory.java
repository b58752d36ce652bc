/*
 * Makes RemindersService injectable by delegating its construction to NetworkModule with a
 * Retrofit drawn from the stored provider; a null result fails with NullPointerException.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.RemindersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemindersServiceFactory implements Factory<RemindersService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRemindersServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemindersService get() {
    // Goes through the static helper so the provider path and direct static calls share the same
    // null check.
    return provideRemindersService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRemindersServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRemindersServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already at hand.
   */
  public static RemindersService provideRemindersService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemindersService(retrofit));
  }
}
