/*
 * Registers LogOutViewModel with Dagger multibindings under its fully qualified class name.
 * KeyModule adds that name to a Set<String>, and BindsModule maps the same name to the injected
 * LogOutViewModel in a Map<String, ViewModel>.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogOutViewModel_HiltModules {
  private LogOutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.auth.ui.screens.logout.LogOutViewModel")
    public abstract ViewModel binds(LogOutViewModel vm);
  }
}
