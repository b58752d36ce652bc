/*
 * Supplies ArticleRepository instances. On every get() call it pulls an ArticleService and an
 * ArticleDao from their providers and hands them to newInstance, which is the one place this
 * factory calls the repository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.ArticleDao;
import com.jalnevia.mindpower.core.network.service.ArticleService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ArticleRepository_Factory implements Factory<ArticleRepository> {
    private final Provider<ArticleService> serviceProvider;

    private final Provider<ArticleDao> daoProvider;

    public ArticleRepository_Factory(Provider<ArticleService> serviceProvider,
            Provider<ArticleDao> daoProvider) {
        this.serviceProvider = serviceProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public ArticleRepository get() {
        return newInstance(serviceProvider.get(), daoProvider.get());
    }

    public static ArticleRepository_Factory create(Provider<ArticleService> serviceProvider,
            Provider<ArticleDao> daoProvider) {
        return new ArticleRepository_Factory(serviceProvider, daoProvider);
    }

    // Usable without providers when a caller already holds both dependencies; the argument order
    // must match the repository constructor, service before DAO.
    public static ArticleRepository newInstance(ArticleService service, ArticleDao dao) {
        return new ArticleRepository(service, dao);
    }
}
