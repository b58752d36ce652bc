/*
 * Wraps the ArticleDetailViewModel name from KeyModule in a Factory; get delegates to provide,
 * which throws through checkNotNullFromProvides if the module ever returns null.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One instance is created lazily when create first reaches this holder, and it is then reused
   * for every later call.
   */
  private static final class InstanceHolder {
    private static final ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
