/*
 * Adds this package's WishDetailViewModel to Dagger's ViewModel map, and its key to the string
 * set, both under the fully qualified name. The package part keeps this key apart from the
 * wish-board WishDetailViewModel, whose simple name is the same.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WishDetailViewModel_HiltModules {
  private WishDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel")
    public abstract ViewModel binds(WishDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailViewModel";
    }
  }
}
