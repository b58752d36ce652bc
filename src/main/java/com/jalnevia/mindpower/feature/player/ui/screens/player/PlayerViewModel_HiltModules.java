/*
 * Registers PlayerViewModel for lookup by its fully qualified class name: BindsModule puts it into
 * a map of ViewModel under that key, and KeyModule adds the same name to a set of strings.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule.
      return "com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel";
    }
  }
}
