/*
 * Registers AppViewModel in Dagger multibindings: KeyModule adds its class-name key to a string
 * set, and BindsModule maps that key to the instance.
 */
package com.jalnevia.mindpower;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.AppViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string so both entries name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }
}
