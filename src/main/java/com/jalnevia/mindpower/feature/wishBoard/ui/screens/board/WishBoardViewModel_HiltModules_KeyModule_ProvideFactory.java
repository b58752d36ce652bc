/*
 * Exposes the WishBoardViewModel key string through a single factory object. get delegates to the
 * static provide, which reads KeyModule.provide and checks that the result is not null.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WishBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WishBoardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder idiom: this instance is created the first time create runs, and class
     * initialization guarantees there is only one.
     */
    private static final WishBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
