/*
 * Hands out the EditWishViewModel key string as a Factory<String> through one lazily created
 * shared instance. The null check in provide() throws if KeyModule.provide() ever returns null.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditWishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditWishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditWishViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create() call, and class loading ensures only one instance exists.
   */
  private static final class InstanceHolder {
    private static final EditWishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditWishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
