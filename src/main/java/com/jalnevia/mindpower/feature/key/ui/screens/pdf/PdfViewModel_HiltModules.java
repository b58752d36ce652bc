/*
 * Registers PdfViewModel with Hilt: KeyModule adds the class's fully qualified name to a string
 * set, and BindsModule maps that same name to the ViewModel.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PdfViewModel_HiltModules {
  private PdfViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has to match the string from KeyModule.provide exactly, or the two entries would not pair
     * up.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel")
    public abstract ViewModel binds(PdfViewModel vm);
  }
}
