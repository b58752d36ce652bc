/*
 * Dagger factory for SecondCreatePinViewModel, which needs an Application and a DataStoreManager.
 * It stores one provider for each. On every get it reads a value from both and passes them to
 * newInstance, application first. Unlike the no-argument factories, create builds a new factory on
 * each call.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin;

import android.app.Application;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondCreatePinViewModel_Factory implements Factory<SecondCreatePinViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public SecondCreatePinViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SecondCreatePinViewModel get() {
    // Both providers are read here rather than in the constructor, so each new view model gets
    // whatever instances the providers return at that moment.
    return newInstance(applicationProvider.get(), dataStoreProvider.get());
  }

  public static SecondCreatePinViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    return new SecondCreatePinViewModel_Factory(applicationProvider, dataStoreProvider);
  }

  public static SecondCreatePinViewModel newInstance(Application application,
      DataStoreManager dataStore) {
    return new SecondCreatePinViewModel(application, dataStore);
  }
}
