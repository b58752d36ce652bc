/*
 * Creates TokenRepository for Dagger from the refresh-token API service and DataStoreManager. The
 * two providers are stored as given and only queried inside get(), which forwards their values,
 * service first, to newInstance and so to the TokenRepository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.ApiRefreshToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<ApiRefreshToken> serviceProvider;

  private final Provider<DataStoreManager> datastoreProvider;

  public TokenRepository_Factory(Provider<ApiRefreshToken> serviceProvider,
      Provider<DataStoreManager> datastoreProvider) {
    this.serviceProvider = serviceProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public TokenRepository get() {
    // Resolving the providers here rather than in the constructor means their dependencies are not
    // built until a repository is actually requested.
    return newInstance(serviceProvider.get(), datastoreProvider.get());
  }

  public static TokenRepository_Factory create(Provider<ApiRefreshToken> serviceProvider,
      Provider<DataStoreManager> datastoreProvider) {
    return new TokenRepository_Factory(serviceProvider, datastoreProvider);
  }

  public static TokenRepository newInstance(ApiRefreshToken serviceArg,
      DataStoreManager datastoreArg) {
    return new TokenRepository(serviceArg, datastoreArg);
  }
}
