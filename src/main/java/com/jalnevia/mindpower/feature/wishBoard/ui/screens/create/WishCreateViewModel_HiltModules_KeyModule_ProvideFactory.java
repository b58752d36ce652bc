/*
 * Hands out the WishCreateViewModel key string from one shared factory object. Both get and the
 * static provide go through KeyModule.provide, and the result is checked for null before it is
 * returned.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WishCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WishCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder postpones creating this single instance until create is first called, and
     * the JVM runs that initialization exactly once.
     */
    private static final WishCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
