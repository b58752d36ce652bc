/*
 * Supplies the ArticleService by handing the Retrofit from its provider to
 * NetworkModule.provideArticlesService. The module object decides how the service is created.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.ArticleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideArticlesServiceFactory implements Factory<ArticleService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideArticlesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleService get() {
    return provideArticlesService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideArticlesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideArticlesServiceFactory(retrofitProvider);
  }

  public static ArticleService provideArticlesService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArticlesService(retrofit));
  }
}
