/*
 * Builds BiometricAccessViewModel instances for Dagger from a single DataStoreManager provider:
 * create wraps the provider once, and each get resolves it and passes the value to newInstance,
 * which calls the constructor.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricAccessViewModel_Factory implements Factory<BiometricAccessViewModel> {
  private final Provider<DataStoreManager> dataStoreProvider;

  public BiometricAccessViewModel_Factory(Provider<DataStoreManager> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BiometricAccessViewModel get() {
    // The provider is queried on every call, so each call returns a newly constructed ViewModel.
    return newInstance(dataStoreProvider.get());
  }

  public static BiometricAccessViewModel_Factory create(
      Provider<DataStoreManager> dataStoreProvider) {
    return new BiometricAccessViewModel_Factory(dataStoreProvider);
  }

  public static BiometricAccessViewModel newInstance(DataStoreManager dataStore) {
    return new BiometricAccessViewModel(dataStore);
  }
}
