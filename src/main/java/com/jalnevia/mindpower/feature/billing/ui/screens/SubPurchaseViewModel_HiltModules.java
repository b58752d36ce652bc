/*
 * Registers SubPurchaseViewModel under its fully qualified class name: BindsModule binds it into a
 * ViewModel map under that key, and KeyModule adds the same name to a String set.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubPurchaseViewModel_HiltModules {
  private SubPurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must match exactly, so moving or
     * renaming the class means editing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel")
    public abstract ViewModel binds(SubPurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel";
    }
  }
}
