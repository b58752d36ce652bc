/*
 * Builds a TokenAuthenticator from a DataStoreManager and a base API URL string, each drawn from
 * its own provider whenever get is called.
 */
package com.jalnevia.mindpower.core.network;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<DataStoreManager> datastoreProvider;

  private final Provider<String> baseAPIUrlProvider;

  public TokenAuthenticator_Factory(Provider<DataStoreManager> datastoreProvider,
      Provider<String> baseAPIUrlProvider) {
    this.datastoreProvider = datastoreProvider;
    this.baseAPIUrlProvider = baseAPIUrlProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // No null check applies here, unlike the module-method factories. newInstance calls the
    // constructor directly, so the URL string is passed on exactly as received.
    return newInstance(datastoreProvider.get(), baseAPIUrlProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<DataStoreManager> datastoreProvider,
      Provider<String> baseAPIUrlProvider) {
    return new TokenAuthenticator_Factory(datastoreProvider, baseAPIUrlProvider);
  }

  public static TokenAuthenticator newInstance(DataStoreManager datastore, String baseAPIUrl) {
    return new TokenAuthenticator(datastore, baseAPIUrl);
  }
}
