/*
 * Registers ArticleDetailViewModel by its fully qualified class name: BindsModule places it in a
 * ViewModel map under that key, and KeyModule contributes the same name to a String set.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleDetailViewModel_HiltModules {
  private ArticleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string in KeyModule.provide exactly, so a package move or a rename
     * has to update both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel")
    public abstract ViewModel binds(ArticleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel";
    }
  }
}
