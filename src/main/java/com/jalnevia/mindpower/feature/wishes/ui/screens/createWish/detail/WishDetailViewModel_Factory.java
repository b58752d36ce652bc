/*
 * Builds the createWish detail WishDetailViewModel from a single WishesRepository provider, and
 * unlike the wish-board view model of the same simple name it takes no WorkHelper. Each get()
 * takes a repository from the provider and constructs a fresh view model through newInstance.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail;

import com.jalnevia.mindpower.core.data.repository.WishesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishDetailViewModel_Factory implements Factory<WishDetailViewModel> {
  private final Provider<WishesRepository> wishesRepositoryProvider;

  public WishDetailViewModel_Factory(Provider<WishesRepository> wishesRepositoryProvider) {
    this.wishesRepositoryProvider = wishesRepositoryProvider;
  }

  @Override
  public WishDetailViewModel get() {
    return newInstance(wishesRepositoryProvider.get());
  }

  public static WishDetailViewModel_Factory create(
      Provider<WishesRepository> wishesRepositoryProvider) {
    return new WishDetailViewModel_Factory(wishesRepositoryProvider);
  }

  public static WishDetailViewModel newInstance(WishesRepository wishesRepository) {
    return new WishDetailViewModel(wishesRepository);
  }
}
