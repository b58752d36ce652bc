/*
 * Builds PhotoEditorViewModel for Dagger from three providers: a user repository, a file resource
 * provider and the Application. Each get call draws one value from each provider and passes them
 * to newInstance, which forwards them to the constructor. create wraps three providers in a new
 * factory, and newInstance can be called directly with ready values.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor;

import android.app.Application;

import com.jalnevia.mindpower.core.common.utils.resource.FileResourceProvider;
import com.jalnevia.mindpower.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoEditorViewModel_Factory implements Factory<PhotoEditorViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileResourceProvider> fileResourceProvider;

  // Supplies the Application itself, which newInstance passes as the constructor's last argument.
  private final Provider<Application> appProvider;

  public PhotoEditorViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FileResourceProvider> fileResourceProvider, Provider<Application> appProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileResourceProvider = fileResourceProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PhotoEditorViewModel get() {
    // Reads each provider once per call, left to right: user repository, then file resource
    // provider, then application. A failure in an earlier provider means the later ones are not
    // asked.
    return newInstance(userRepositoryProvider.get(), fileResourceProvider.get(), appProvider.get());
  }

  public static PhotoEditorViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileResourceProvider> fileResourceProvider, Provider<Application> appProvider) {
    return new PhotoEditorViewModel_Factory(userRepositoryProvider, fileResourceProvider, appProvider);
  }

  // The parameter order here must match PhotoEditorViewModel's constructor, which takes the same
  // three types in this order.
  public static PhotoEditorViewModel newInstance(UserRepository userRepository,
      FileResourceProvider fileResourceProvider, Application app) {
    return new PhotoEditorViewModel(userRepository, fileResourceProvider, app);
  }
}
