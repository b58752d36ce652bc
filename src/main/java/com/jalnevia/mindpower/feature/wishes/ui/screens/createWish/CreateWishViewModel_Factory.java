/*
 * Creates a CreateWishViewModel from a WishesRepository supplied by a Provider. create() wraps the
 * provider without building anything. get() asks the provider for a repository and passes it to
 * newInstance, so each get() returns a new view model.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish;

import com.jalnevia.mindpower.core.data.repository.WishesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateWishViewModel_Factory implements Factory<CreateWishViewModel> {
  private final Provider<WishesRepository> repositoryProvider;

  public CreateWishViewModel_Factory(Provider<WishesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateWishViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateWishViewModel_Factory create(Provider<WishesRepository> repositoryProvider) {
    return new CreateWishViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, without going through a provider.
   */
  public static CreateWishViewModel newInstance(WishesRepository repository) {
    return new CreateWishViewModel(repository);
  }
}
