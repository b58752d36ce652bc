/*
 * Ties CreateWishViewModel into Dagger multibindings. BindsModule maps the class's full name to
 * the view model as a ViewModel, and KeyModule adds that identical name to a string set. The two
 * strings have to be kept identical so the set entry and the map key pair up.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateWishViewModel_HiltModules {
  private CreateWishViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel")
    public abstract ViewModel binds(CreateWishViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel";
    }
  }
}
