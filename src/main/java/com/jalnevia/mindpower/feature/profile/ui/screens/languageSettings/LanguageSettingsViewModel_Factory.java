/*
 * Builds LanguageSettingsViewModel for Dagger from a single WorkHelper provider. get fetches a
 * WorkHelper and passes it to newInstance, which calls the constructor, and create wraps a given
 * provider in a new factory.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings;

import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageSettingsViewModel_Factory implements Factory<LanguageSettingsViewModel> {
  private final Provider<WorkHelper> workHelperProvider;

  public LanguageSettingsViewModel_Factory(Provider<WorkHelper> workHelperProvider) {
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public LanguageSettingsViewModel get() {
    // The provider is queried again on each call, and newInstance uses new, so every get returns a
    // distinct view model.
    return newInstance(workHelperProvider.get());
  }

  public static LanguageSettingsViewModel_Factory create(
      Provider<WorkHelper> workHelperProvider) {
    return new LanguageSettingsViewModel_Factory(workHelperProvider);
  }

  public static LanguageSettingsViewModel newInstance(WorkHelper workHelper) {
    return new LanguageSettingsViewModel(workHelper);
  }
}
