/*
 * Adds WishBoardViewModel to a ViewModel map through BindsModule and adds its class name to a
 * string set through KeyModule. Both use the same fully qualified name. The outer class and both
 * modules have private constructors, so none of them is ever instantiated.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WishBoardViewModel_HiltModules {
  private WishBoardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel")
    public abstract ViewModel binds(WishBoardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey above; a mismatch would leave the set entry and the map
      // binding naming different keys.
      return "com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardViewModel";
    }
  }
}
