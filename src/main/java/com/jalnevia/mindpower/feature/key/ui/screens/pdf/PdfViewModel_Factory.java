/*
 * Builds PdfViewModel instances for Dagger from a LessonRepository provider and a WorkHelper
 * provider; create wraps the providers once, and each get call resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf;

import com.jalnevia.mindpower.core.data.repository.LessonRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewModel_Factory implements Factory<PdfViewModel> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public PdfViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public PdfViewModel get() {
    // A new PdfViewModel is constructed on every call, with both providers queried afresh each
    // time.
    return newInstance(lessonRepositoryProvider.get(), workHelperProvider.get());
  }

  public static PdfViewModel_Factory create(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new PdfViewModel_Factory(lessonRepositoryProvider, workHelperProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static PdfViewModel newInstance(LessonRepository lessonRepository,
      WorkHelper workHelper) {
    return new PdfViewModel(lessonRepository, workHelper);
  }
}
