/*
 * Supplies BookRepository instances. On each call, get() takes a BookService and a BookDao from
 * their providers and hands them to newInstance, which calls the repository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.BookDao;
import com.jalnevia.mindpower.core.network.service.BookService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BookRepository_Factory implements Factory<BookRepository> {
    private final Provider<BookService> serviceProvider;

    private final Provider<BookDao> daoProvider;

    // Holds both providers unresolved; neither is called until get().
    public BookRepository_Factory(Provider<BookService> serviceProvider,
            Provider<BookDao> daoProvider) {
        this.serviceProvider = serviceProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public BookRepository get() {
        // The service provider is resolved before the DAO provider; a failure in either means no
        // repository is built.
        return newInstance(serviceProvider.get(), daoProvider.get());
    }

    public static BookRepository_Factory create(Provider<BookService> serviceProvider,
            Provider<BookDao> daoProvider) {
        return new BookRepository_Factory(serviceProvider, daoProvider);
    }

    public static BookRepository newInstance(BookService service, BookDao dao) {
        return new BookRepository(service, dao);
    }
}
