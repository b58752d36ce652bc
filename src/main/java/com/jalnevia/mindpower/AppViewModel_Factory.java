/*
 * Creates AppViewModel instances from seven dependencies, each held as a Provider. The constructor
 * only stores the providers. get() asks each provider for a value and passes the results to
 * newInstance, which calls the AppViewModel constructor. create is a static equivalent of the
 * constructor, and newInstance builds the view model from dependencies the caller already has.
 */
package com.jalnevia.mindpower;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.data.repository.NotificationsRepository;
import com.jalnevia.mindpower.core.data.repository.ThemeRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  /**
   * The fields hold Providers rather than resolved values, so dependencies are looked up on each
   * get() call instead of once when the factory is built.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public AppViewModel_Factory(Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DataStoreManager> dataStoreProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public AppViewModel get() {
    // Each call asks all seven providers once, in constructor-parameter order, and returns a new
    // AppViewModel; the factory itself caches nothing between calls.
    return newInstance(themeRepositoryProvider.get(), userRepositoryProvider.get(), categoryRepositoryProvider.get(), notificationsRepositoryProvider.get(), dataStoreProvider.get(), mediaServiceConnectionProvider.get(), workHelperProvider.get());
  }

  /**
   * A static equivalent of the constructor that stores the same seven providers; it does no
   * checks, so a null provider only fails when get() dereferences it.
   */
  public static AppViewModel_Factory create(Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DataStoreManager> dataStoreProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new AppViewModel_Factory(themeRepositoryProvider, userRepositoryProvider, categoryRepositoryProvider, notificationsRepositoryProvider, dataStoreProvider, mediaServiceConnectionProvider, workHelperProvider);
  }

  /**
   * Skips the providers entirely and passes the given dependencies straight to the AppViewModel
   * constructor in the same order get() uses.
   */
  public static AppViewModel newInstance(ThemeRepository themeRepository,
      UserRepository userRepository, CategoryRepository categoryRepository,
      NotificationsRepository notificationsRepository, DataStoreManager dataStore,
      MediaServiceConnection mediaServiceConnection, WorkHelper workHelper) {
    return new AppViewModel(themeRepository, userRepository, categoryRepository, notificationsRepository, dataStore, mediaServiceConnection, workHelper);
  }
}
