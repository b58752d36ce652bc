/*
 * Registers WishDetailViewModel with Dagger in two ways. BindsModule puts it into a map of
 * ViewModel values keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings. Because the strings match, a name found in the set also keys the map entry.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail;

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
    @StringKey(
        "com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel")
    public abstract ViewModel binds(WishDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel";
    }
  }
}
