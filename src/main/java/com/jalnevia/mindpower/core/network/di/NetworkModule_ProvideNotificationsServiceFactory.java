/*
 * Exposes NetworkModule's NotificationsService provider as a Factory: Retrofit flows from the
 * injected provider through get into the static helper, which null-checks the result before
 * returning it.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNotificationsServiceFactory implements Factory<NotificationsService> {
  /**
   * Held unresolved so that Retrofit is requested only when a NotificationsService is actually
   * needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNotificationsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    return provideNotificationsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideNotificationsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNotificationsServiceFactory(retrofitProvider);
  }

  public static NotificationsService provideNotificationsService(Retrofit retrofit) {
    // A null from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationsService(retrofit));
  }
}
