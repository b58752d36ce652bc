/*
 * Registers AuthViewModel with Dagger multibindings under its fully qualified class name.
 * KeyModule adds that name to a Set<String>, and BindsModule puts the injected AuthViewModel into
 * a Map<String, ViewModel> under the same name.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.auth.ui.screens.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }
}
