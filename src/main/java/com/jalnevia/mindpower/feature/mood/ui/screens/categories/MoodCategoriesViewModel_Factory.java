/*
 * Builds MoodCategoriesViewModel objects for Dagger from two Providers, one for CategoryRepository
 * and one for UserRepository. get() reads both providers and passes the results to newInstance,
 * which calls the constructor. create() is a static way to wrap a given pair of providers.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.categories;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoodCategoriesViewModel_Factory implements Factory<MoodCategoriesViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MoodCategoriesViewModel_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MoodCategoriesViewModel get() {
    // Both providers are read on every call, in constructor order. Each new view model gets
    // whatever instances the two bindings supply at that moment.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MoodCategoriesViewModel_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MoodCategoriesViewModel_Factory(repositoryProvider, userRepositoryProvider);
  }

  // Lets callers that already hold both repositories build the view model without providers. The
  // argument order must stay the same as the constructor's.
  public static MoodCategoriesViewModel newInstance(CategoryRepository repository,
      UserRepository userRepository) {
    return new MoodCategoriesViewModel(repository, userRepository);
  }
}
