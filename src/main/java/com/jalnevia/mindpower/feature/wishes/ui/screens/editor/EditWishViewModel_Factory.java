/*
 * Creates an EditWishViewModel whose only dependency is a WishesRepository. The provider is stored
 * once, by the constructor or create(). Each get() pulls a repository from it and builds a new
 * view model via newInstance.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor;

import com.jalnevia.mindpower.core.data.repository.WishesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditWishViewModel_Factory implements Factory<EditWishViewModel> {
  private final Provider<WishesRepository> wishesRepositoryProvider;

  public EditWishViewModel_Factory(Provider<WishesRepository> wishesRepositoryProvider) {
    this.wishesRepositoryProvider = wishesRepositoryProvider;
  }

  @Override
  public EditWishViewModel get() {
    return newInstance(wishesRepositoryProvider.get());
  }

  public static EditWishViewModel_Factory create(
      Provider<WishesRepository> wishesRepositoryProvider) {
    return new EditWishViewModel_Factory(wishesRepositoryProvider);
  }

  /**
   * This is the direct construction path, and get() also calls it. Callers who already have a
   * repository need no provider.
   */
  public static EditWishViewModel newInstance(WishesRepository wishesRepository) {
    return new EditWishViewModel(wishesRepository);
  }
}
