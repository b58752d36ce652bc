/*
 * Supplies CategoryService by forwarding a Retrofit from its provider to
 * NetworkModule.provideCategoriesService. Every get call repeats both steps, so any reuse of the
 * service must come from scoping elsewhere.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCategoriesServiceFactory implements Factory<CategoryService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCategoriesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryService get() {
    return provideCategoriesService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCategoriesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCategoriesServiceFactory(retrofitProvider);
  }

  public static CategoryService provideCategoriesService(Retrofit retrofit) {
    // A null from the module method fails fast with a NullPointerException rather than reaching
    // the injection target.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCategoriesService(retrofit));
  }
}
