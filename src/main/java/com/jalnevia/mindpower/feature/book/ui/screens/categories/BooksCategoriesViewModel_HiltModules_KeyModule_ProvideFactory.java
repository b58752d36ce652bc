/*
 * Wraps the BooksCategoriesViewModel class-name string from KeyModule in a stateless Dagger
 * Factory; both get and provide run it through a not-null check before returning it.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BooksCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder idiom: the shared instance is created only when create first reads INSTANCE, and
  // since the factory holds no fields one instance is enough for all callers.
  private static final class InstanceHolder {
    private static final BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BooksCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
