/*
 * Builds BookDetailViewModel instances for Dagger from four providers, one per constructor
 * argument. create wraps the providers in a factory, and get resolves every provider on each call
 * before handing the values to newInstance. newInstance is the plain constructor call, so code
 * that already holds the dependencies can skip the providers entirely.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.bookDetail;

import com.jalnevia.mindpower.core.data.repository.BookRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookDetailViewModel_Factory implements Factory<BookDetailViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Two different BookRepository types are injected; this one comes from the
  // app.di_v.simple_epub_reader package and is written with its full name so it does not clash
  // with the imported core repository.
  private final Provider<app.di_v.simple_epub_reader.data.repository.BookRepository> libBookRepositoryProvider;

  public BookDetailViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<WorkHelper> workHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<app.di_v.simple_epub_reader.data.repository.BookRepository> libBookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.workHelperProvider = workHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.libBookRepositoryProvider = libBookRepositoryProvider;
  }

  // Each call asks every provider once, in constructor order, so whether a dependency is shared or
  // new depends on that provider's scope, not on this factory.
  @Override
  public BookDetailViewModel get() {
    return newInstance(bookRepositoryProvider.get(), workHelperProvider.get(), userRepositoryProvider.get(), libBookRepositoryProvider.get());
  }

  public static BookDetailViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider, Provider<WorkHelper> workHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<app.di_v.simple_epub_reader.data.repository.BookRepository> libBookRepositoryProvider) {
    return new BookDetailViewModel_Factory(bookRepositoryProvider, workHelperProvider, userRepositoryProvider, libBookRepositoryProvider);
  }

  // Argument order must match the BookDetailViewModel constructor exactly, since both repositories
  // would otherwise be easy to swap by mistake.
  public static BookDetailViewModel newInstance(BookRepository bookRepository,
      WorkHelper workHelper, UserRepository userRepository,
      app.di_v.simple_epub_reader.data.repository.BookRepository libBookRepository) {
    return new BookDetailViewModel(bookRepository, workHelper, userRepository, libBookRepository);
  }
}
