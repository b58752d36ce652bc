/*
 * Supplies the PhotoEditorViewModel key string. Every create call shares one factory instance, and
 * both get and the static provide return KeyModule's string after a null check.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the holder's single instance instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
