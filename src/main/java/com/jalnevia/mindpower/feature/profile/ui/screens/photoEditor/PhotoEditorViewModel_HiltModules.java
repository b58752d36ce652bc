/*
 * Registers PhotoEditorViewModel with Dagger by its fully qualified class name. BindsModule places
 * it in the ViewModel map under that name, and KeyModule adds the same name to a set of strings.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoEditorViewModel_HiltModules {
  private PhotoEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds adds no code. Dagger uses the vm parameter's type to decide what instance goes into
     * the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel")
    public abstract ViewModel binds(PhotoEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel";
    }
  }
}
