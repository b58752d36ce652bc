/*
 * Builds ReaderViewModel objects whose path and id are known only at call time, combining them
 * with repositories taken from providers. It implements no Factory interface, since get needs
 * caller arguments. ReaderViewModel_ReaderViewModelFactory_Impl wraps it to expose
 * ReaderViewModelFactory.
 */
package app.di_v.simple_epub_reader.ui.screens;

import app.di_v.simple_epub_reader.data.repository.BookRepository;
import app.di_v.simple_epub_reader.data.repository.ReaderRepository;

import javax.inject.Provider;

public final class ReaderViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<ReaderRepository> readerRepositoryProvider;

  public ReaderViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<ReaderRepository> readerRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.readerRepositoryProvider = readerRepositoryProvider;
  }

  public ReaderViewModel get(String path, long id) {
    // Both repositories are fetched from their providers on each call, so whether two view models
    // share repository instances depends on those providers.
    return newInstance(path, id, bookRepositoryProvider.get(), readerRepositoryProvider.get());
  }

  public static ReaderViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<ReaderRepository> readerRepositoryProvider) {
    return new ReaderViewModel_Factory(bookRepositoryProvider, readerRepositoryProvider);
  }

  public static ReaderViewModel newInstance(String path, long id, BookRepository bookRepository,
      ReaderRepository readerRepository) {
    return new ReaderViewModel(path, id, bookRepository, readerRepository);
  }
}
