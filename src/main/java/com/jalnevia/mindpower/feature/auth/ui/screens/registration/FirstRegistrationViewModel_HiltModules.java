/*
 * Registers FirstRegistrationViewModel with Dagger multibindings under its fully qualified class
 * name. KeyModule adds the name to a Set<String>, and BindsModule puts the injected
 * FirstRegistrationViewModel into a Map<String, ViewModel> under that same name.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirstRegistrationViewModel_HiltModules {
  private FirstRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the KeyModule string, so the set entry and the map entry
     * carry the same name.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.auth.ui.screens.registration.FirstRegistrationViewModel")
    public abstract ViewModel binds(FirstRegistrationViewModel vm);
  }
}
