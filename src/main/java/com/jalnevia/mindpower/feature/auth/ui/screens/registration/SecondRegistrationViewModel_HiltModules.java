/*
 * Registers SecondRegistrationViewModel with Dagger multibindings under its fully qualified class
 * name. KeyModule adds the name to a Set<String>, and BindsModule maps the same name to the
 * injected SecondRegistrationViewModel in a Map<String, ViewModel>.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecondRegistrationViewModel_HiltModules {
  private SecondRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.auth.ui.screens.registration.SecondRegistrationViewModel")
    public abstract ViewModel binds(SecondRegistrationViewModel vm);
  }
}
