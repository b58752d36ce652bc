/*
 * Builds PinLockViewModel instances for Dagger from an Application provider and a DataStoreManager
 * provider; create stores the providers, and get resolves both and delegates to newInstance, which
 * calls the constructor.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens;

import android.app.Application;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockViewModel_Factory implements Factory<PinLockViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public PinLockViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PinLockViewModel get() {
    // Every call yields a new PinLockViewModel; the providers decide whether the Application and
    // DataStoreManager passed in are shared.
    return newInstance(applicationProvider.get(), dataStoreProvider.get());
  }

  public static PinLockViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    return new PinLockViewModel_Factory(applicationProvider, dataStoreProvider);
  }

  public static PinLockViewModel newInstance(Application application,
      DataStoreManager dataStore) {
    return new PinLockViewModel(application, dataStore);
  }
}
