/*
 * Supplies BookRepository objects: get pulls a BookDao from the held provider on every call and
 * passes it to newInstance, which builds a new repository each time.
 */
package app.di_v.simple_epub_reader.data.repository;

import app.di_v.simple_epub_reader.data.local.dao.BookDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookRepository_Factory implements Factory<BookRepository> {
  private final Provider<BookDao> booksDaoProvider;

  public BookRepository_Factory(Provider<BookDao> booksDaoProvider) {
    this.booksDaoProvider = booksDaoProvider;
  }

  @Override
  public BookRepository get() {
    return newInstance(booksDaoProvider.get());
  }

  public static BookRepository_Factory create(Provider<BookDao> booksDaoProvider) {
    return new BookRepository_Factory(booksDaoProvider);
  }

  /**
   * Callers that already hold a BookDao can build a repository here directly, without a provider.
   */
  public static BookRepository newInstance(BookDao bookDao) {
    return new BookRepository(bookDao);
  }
}
