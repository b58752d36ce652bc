/*
 * Wraps NetworkModule's MetricsService provider method so the graph can build the service on
 * demand from whatever Retrofit the injected provider returns.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.MetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMetricsServiceFactory implements Factory<MetricsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMetricsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetricsService get() {
    return provideMetricsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMetricsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMetricsServiceFactory(retrofitProvider);
  }

  public static MetricsService provideMetricsService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this static helper never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMetricsService(retrofit));
  }
}
