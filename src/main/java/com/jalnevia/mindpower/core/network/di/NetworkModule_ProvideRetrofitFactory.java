/*
 * Adapts NetworkModule's Retrofit provider to Dagger's Factory interface. get() resolves an
 * OkHttpClient and a base URL from their providers and passes both to the static provideRetrofit,
 * which calls the module object. Both providers are stored unresolved, so neither is requested
 * before get() runs.
 */
package com.jalnevia.mindpower.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseAPIUrlProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseAPIUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseAPIUrlProvider = baseAPIUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get(), baseAPIUrlProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseAPIUrlProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, baseAPIUrlProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseAPIUrl) {
    // checkNotNullFromProvides turns a null Retrofit into an exception instead of passing it on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, baseAPIUrl));
  }
}
