/*
 * Registers KeyDetailsViewModel with Dagger multibindings: BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KeyDetailsViewModel_HiltModules {
  private KeyDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, so a lookup by that name reaches this
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel")
    public abstract ViewModel binds(KeyDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel";
    }
  }
}
