/*
 * Supplies BookService via NetworkModule.provideBooksService, with the Retrofit drawn from the
 * provider on every get call.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.BookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBooksServiceFactory implements Factory<BookService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBooksServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookService get() {
    return provideBooksService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBooksServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBooksServiceFactory(retrofitProvider);
  }

  public static BookService provideBooksService(Retrofit retrofit) {
    // This method is static, so code outside the Dagger graph can get the service from a Retrofit
    // directly. A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBooksService(retrofit));
  }
}
