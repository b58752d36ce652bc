/*
 * Exposes PdfViewModel_HiltModules.KeyModule.provide as a Dagger factory, shared through a single
 * lazily created instance.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method returns null; the method returns a
    // fixed literal, so this check never fires.
    return Preconditions.checkNotNullFromProvides(PdfViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PdfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
