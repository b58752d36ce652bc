/*
 * Builds ReaderRepository instances from three providers: the Readium object, a BookRepository and
 * the preferences DataStore. Construction only stores the providers, so nothing is resolved until
 * get runs. Each get then queries every provider once and passes the results to newInstance.
 */
package app.di_v.simple_epub_reader.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.di_v.simple_epub_reader.Readium;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderRepository_Factory implements Factory<ReaderRepository> {
  private final Provider<Readium> readiumProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  public ReaderRepository_Factory(Provider<Readium> readiumProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    this.readiumProvider = readiumProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public ReaderRepository get() {
    // Java evaluates these arguments left to right, so readiumProvider is queried before
    // bookRepositoryProvider, and preferencesDataStoreProvider comes last.
    return newInstance(readiumProvider.get(), bookRepositoryProvider.get(), preferencesDataStoreProvider.get());
  }

  public static ReaderRepository_Factory create(Provider<Readium> readiumProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    return new ReaderRepository_Factory(readiumProvider, bookRepositoryProvider, preferencesDataStoreProvider);
  }

  /**
   * The argument order must match the ReaderRepository constructor.
   */
  public static ReaderRepository newInstance(Readium readium, BookRepository bookRepository,
      DataStore<Preferences> preferencesDataStore) {
    return new ReaderRepository(readium, bookRepository, preferencesDataStore);
  }
}
