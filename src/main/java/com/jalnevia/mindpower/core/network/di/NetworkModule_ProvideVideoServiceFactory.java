/*
 * Connects VideoService to the graph: get resolves the stored Retrofit provider and passes the
 * result to NetworkModule, whose return value must be non-null.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    return provideVideoService(retrofitProvider.get());
  }

  /**
   * Only stores the provider; no Retrofit is obtained until get is called.
   */
  public static NetworkModule_ProvideVideoServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVideoServiceFactory(retrofitProvider);
  }

  public static VideoService provideVideoService(Retrofit retrofit) {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoService(retrofit));
  }
}
