/*
 * Exposes the view model name from KeyModule as a Factory. create always returns one shared
 * instance, and get forwards to provide, which null-checks the module's value.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubPurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create touches this class, and the JVM runs
   * that class initialization only once.
   */
  private static final class InstanceHolder {
    private static final SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
