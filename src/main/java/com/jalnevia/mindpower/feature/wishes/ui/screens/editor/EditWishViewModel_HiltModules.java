/*
 * Makes EditWishViewModel available through Dagger multibindings. BindsModule enters it into the
 * ViewModel map keyed by its full class name, and KeyModule puts that exact name into the string
 * set, so the two strings must stay identical.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditWishViewModel_HiltModules {
  private EditWishViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel")
    public abstract ViewModel binds(EditWishViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel";
    }
  }
}
