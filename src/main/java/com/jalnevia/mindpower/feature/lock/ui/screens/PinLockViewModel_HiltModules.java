/*
 * Registers PinLockViewModel with Hilt by contributing its fully qualified class name to a string
 * set (KeyModule) and binding the ViewModel into a string-keyed map under that name (BindsModule).
 */
package com.jalnevia.mindpower.feature.lock.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinLockViewModel_HiltModules {
  /**
   * The class only groups the two modules, and the private constructor keeps it from being
   * instantiated.
   */
  private PinLockViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel")
    public abstract ViewModel binds(PinLockViewModel vm);
  }
}
