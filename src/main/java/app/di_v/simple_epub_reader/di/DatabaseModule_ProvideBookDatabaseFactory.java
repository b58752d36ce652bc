/*
 * Supplies BookDatabase by taking a Context from the held provider and passing it to
 * DatabaseModule.INSTANCE.provideBookDatabase. get repeats this on every call, because this class
 * keeps no cached database instance.
 */
package app.di_v.simple_epub_reader.di;

import android.content.Context;

import app.di_v.simple_epub_reader.data.local.BookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookDatabaseFactory implements Factory<BookDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBookDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookDatabase get() {
    return provideBookDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideBookDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBookDatabaseFactory(contextProvider);
  }

  public static BookDatabase provideBookDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookDatabase(context));
  }
}
