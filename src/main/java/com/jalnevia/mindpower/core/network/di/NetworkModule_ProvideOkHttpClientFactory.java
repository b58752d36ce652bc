/*
 * Produces the OkHttpClient for the graph from three inputs: a DataStoreManager, a base API URL
 * string and an Android Context. get resolves all three providers and passes them to
 * NetworkModule's provider method, which builds the client, and a null result is rejected.
 */
package com.jalnevia.mindpower.core.network.di;

import android.content.Context;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<String> baseAPIUrlProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<String> baseAPIUrlProvider,
      Provider<Context> contextProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.baseAPIUrlProvider = baseAPIUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in argument order (DataStoreManager, then URL, then Context) on every
    // call, and this class caches nothing, so each get asks the module for a client again.
    return provideOkHttpClient(dataStoreManagerProvider.get(), baseAPIUrlProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<String> baseAPIUrlProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(dataStoreManagerProvider, baseAPIUrlProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(DataStoreManager dataStoreManager,
      String baseAPIUrl, Context context) {
    // Arguments pass through unchanged; the null check applies only to the returned client, not to
    // the inputs.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(dataStoreManager, baseAPIUrl, context));
  }
}
