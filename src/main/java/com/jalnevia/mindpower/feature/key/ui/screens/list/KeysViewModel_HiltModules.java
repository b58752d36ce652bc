/*
 * Registers KeysViewModel with Hilt through two Dagger modules that each contribute one entry
 * keyed by the class's fully qualified name.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KeysViewModel_HiltModules {
  private KeysViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must equal the string from KeyModule.provide so the set entry and this map entry name the
     * same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel")
    public abstract ViewModel binds(KeysViewModel vm);
  }
}
