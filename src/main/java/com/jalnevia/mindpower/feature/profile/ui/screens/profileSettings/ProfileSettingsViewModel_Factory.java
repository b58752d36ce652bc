/*
 * Builds ProfileSettingsViewModel for Dagger from a single UserRepository provider. get pulls a
 * repository and passes it to newInstance, which calls the constructor, and create returns a new
 * factory around a given provider.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings;

import com.jalnevia.mindpower.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileSettingsViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public ProfileSettingsViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // The provider is consulted on every call, so each get yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static ProfileSettingsViewModel_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new ProfileSettingsViewModel_Factory(repositoryProvider);
  }

  public static ProfileSettingsViewModel newInstance(UserRepository repository) {
    return new ProfileSettingsViewModel(repository);
  }
}
