/*
 * Supplies BillingService by passing a Retrofit taken from the provider to
 * NetworkModule.provideBillingService and checking the result for null.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBillingServiceFactory implements Factory<BillingService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBillingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingService get() {
    return provideBillingService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBillingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create only stores the provider, so no Retrofit is obtained until get runs.
    return new NetworkModule_ProvideBillingServiceFactory(retrofitProvider);
  }

  public static BillingService provideBillingService(Retrofit retrofit) {
    // A null return from the module method raises a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBillingService(retrofit));
  }
}
