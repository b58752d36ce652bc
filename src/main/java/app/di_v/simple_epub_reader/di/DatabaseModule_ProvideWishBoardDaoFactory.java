/*
 * Supplies a BookDao by asking the held provider for a BookDatabase and passing it to
 * DatabaseModule.INSTANCE.provideWishBoardDao. The database must therefore resolve before any DAO
 * can, and no DAO is kept between get calls.
 */
package app.di_v.simple_epub_reader.di;

import app.di_v.simple_epub_reader.data.local.BookDatabase;
import app.di_v.simple_epub_reader.data.local.dao.BookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWishBoardDaoFactory implements Factory<BookDao> {
  private final Provider<BookDatabase> databaseProvider;

  public DatabaseModule_ProvideWishBoardDaoFactory(Provider<BookDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookDao get() {
    return provideWishBoardDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideWishBoardDaoFactory create(
      Provider<BookDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWishBoardDaoFactory(databaseProvider);
  }

  public static BookDao provideWishBoardDao(BookDatabase database) {
    // A null DAO from the module method is rejected here with NullPointerException instead of
    // being handed on to callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWishBoardDao(database));
  }
}
