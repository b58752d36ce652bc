/*
 * Builds FavoriteMoodsViewModel objects for Dagger. The factory holds two providers, and each get
 * call takes one value from each and passes both to newInstance, which runs the constructor. The
 * static create builds a factory from providers, and newInstance builds a view model directly from
 * ready values without any provider.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods;

import com.jalnevia.mindpower.core.data.repository.MoodRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoriteMoodsViewModel_Factory implements Factory<FavoriteMoodsViewModel> {
  // Source of the repository argument. It is read again on every get call and its result is never
  // stored here.
  private final Provider<MoodRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public FavoriteMoodsViewModel_Factory(Provider<MoodRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public FavoriteMoodsViewModel get() {
    // Asks the repository provider first and the work helper second, matching the constructor's
    // order. If either provider throws, no view model is made.
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static FavoriteMoodsViewModel_Factory create(Provider<MoodRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new FavoriteMoodsViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  // Passes both arguments straight to the constructor with no null check of its own.
  public static FavoriteMoodsViewModel newInstance(MoodRepository repository,
      WorkHelper workHelper) {
    return new FavoriteMoodsViewModel(repository, workHelper);
  }
}
