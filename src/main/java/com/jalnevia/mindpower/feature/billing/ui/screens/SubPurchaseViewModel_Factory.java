/*
 * Creates SubPurchaseViewModel instances from providers of the subscription repository, the app
 * settings repository and a SavedStateHandle. create stores the three providers, get resolves each
 * one and hands the values to newInstance, and only newInstance calls the view model constructor.
 * A change to that constructor's parameters must therefore be matched in the fields, the
 * constructors and both static methods.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens;

import androidx.lifecycle.SavedStateHandle;

import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository;
import com.jalnevia.mindpower.feature.billing.data.SubscriptionDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubPurchaseViewModel_Factory implements Factory<SubPurchaseViewModel> {
  private final Provider<SubscriptionDataRepository> subDataRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SubPurchaseViewModel_Factory(Provider<SubscriptionDataRepository> subDataRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.subDataRepositoryProvider = subDataRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SubPurchaseViewModel get() {
    // The SavedStateHandle is fetched on each call, so each view model built here gets whatever
    // handle the provider returns at that moment rather than one fixed when the factory was
    // created.
    return newInstance(subDataRepositoryProvider.get(), appSettingsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SubPurchaseViewModel_Factory create(
      Provider<SubscriptionDataRepository> subDataRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubPurchaseViewModel_Factory(subDataRepositoryProvider, appSettingsRepositoryProvider, savedStateHandleProvider);
  }

  public static SubPurchaseViewModel newInstance(SubscriptionDataRepository subDataRepository,
      AppSettingsRepository appSettingsRepository, SavedStateHandle savedStateHandle) {
    return new SubPurchaseViewModel(subDataRepository, appSettingsRepository, savedStateHandle);
  }
}
