/*
 * Hilt registration for SecondCreatePinViewModel. KeyModule adds its fully qualified class name to
 * a string set, and BindsModule binds the view model into a ViewModel map under that identical
 * name.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecondCreatePinViewModel_HiltModules {
  private SecondCreatePinViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay identical to the KeyModule string; the two entries share this name to refer to the
     * same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel")
    public abstract ViewModel binds(SecondCreatePinViewModel vm);
  }
}
