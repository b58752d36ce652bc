/*
 * Dagger factory for FirstCreatePinViewModel, which takes no dependencies; get and newInstance
 * both call the no-argument constructor, and create returns one shared factory.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.firstCreatePin;

import dagger.internal.Factory;

public final class FirstCreatePinViewModel_Factory implements Factory<FirstCreatePinViewModel> {
  @Override
  public FirstCreatePinViewModel get() {
    return newInstance();
  }

  public static FirstCreatePinViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirstCreatePinViewModel newInstance() {
    return new FirstCreatePinViewModel();
  }

  /**
   * Holder class is initialized only when create first reads INSTANCE, so the shared factory is
   * built once and only when needed.
   */
  private static final class InstanceHolder {
    private static final FirstCreatePinViewModel_Factory INSTANCE = new FirstCreatePinViewModel_Factory();
  }
}
