/*
 * Supplies FileService through NetworkModule.provideFileService, with the Retrofit obtained from
 * its provider when get runs.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFileServiceFactory implements Factory<FileService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileService get() {
    // Each call asks the module for a new service unless a scope elsewhere caches the binding.
    return provideFileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFileServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFileServiceFactory(retrofitProvider);
  }

  public static FileService provideFileService(Retrofit retrofit) {
    // The module's INSTANCE creates the service. A null result throws a NullPointerException, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileService(retrofit));
  }
}
