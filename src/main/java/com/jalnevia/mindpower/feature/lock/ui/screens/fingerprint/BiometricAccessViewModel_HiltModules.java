/*
 * Registers BiometricAccessViewModel with Hilt through two Dagger modules that both use the
 * class's fully qualified name: KeyModule puts it in a set of strings, and BindsModule uses it as
 * the map key for the ViewModel.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BiometricAccessViewModel_HiltModules {
  private BiometricAccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal KeyModule.provide's string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint.BiometricAccessViewModel")
    public abstract ViewModel binds(BiometricAccessViewModel vm);
  }
}
