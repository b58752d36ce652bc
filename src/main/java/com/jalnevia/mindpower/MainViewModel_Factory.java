/*
 * Builds MainViewModel objects for Dagger. create stores the DataStoreManager and UserRepository
 * providers without resolving them. Each get() then asks both providers for a value and hands the
 * two values, in that order, to newInstance, which calls the constructor.
 */
package com.jalnevia.mindpower;

import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainViewModel_Factory(Provider<DataStoreManager> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new MainViewModel;
    // whether the injected dependencies are shared depends on their own bindings.
    return newInstance(dataStoreProvider.get(), userRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DataStoreManager> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainViewModel_Factory(dataStoreProvider, userRepositoryProvider);
  }

  // Static and provider-free, so code that already holds both dependencies can build the view
  // model directly.
  public static MainViewModel newInstance(DataStoreManager dataStore,
      UserRepository userRepository) {
    return new MainViewModel(dataStore, userRepository);
  }
}
