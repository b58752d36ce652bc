/*
 * Builds CategoryRepository objects from three DAOs (category, level, kind) and three matching
 * services. The constructor and create only store the six providers. get() resolves them with the
 * DAOs first and the services after, then passes them to newInstance, which calls the repository
 * constructor in the same order. Each call to get() constructs a new repository.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.CategoryDao;
import com.jalnevia.mindpower.core.database.dao.KindDao;
import com.jalnevia.mindpower.core.database.dao.LevelDao;
import com.jalnevia.mindpower.core.network.service.CategoryService;
import com.jalnevia.mindpower.core.network.service.KindService;
import com.jalnevia.mindpower.core.network.service.LevelService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
    // Provider for the category DAO; the plain name dao in newInstance refers to this one.
    private final Provider<CategoryDao> daoProvider;

    private final Provider<LevelDao> levelDaoProvider;

    private final Provider<KindDao> kindDaoProvider;

    // Provider for the category service, passed as the fourth argument.
    private final Provider<CategoryService> serviceProvider;

    private final Provider<LevelService> levelServiceProvider;

    private final Provider<KindService> kindServiceProvider;

    public CategoryRepository_Factory(Provider<CategoryDao> daoProvider,
            Provider<LevelDao> levelDaoProvider, Provider<KindDao> kindDaoProvider,
            Provider<CategoryService> serviceProvider,
            Provider<LevelService> levelServiceProvider,
            Provider<KindService> kindServiceProvider) {
        this.daoProvider = daoProvider;
        this.levelDaoProvider = levelDaoProvider;
        this.kindDaoProvider = kindDaoProvider;
        this.serviceProvider = serviceProvider;
        this.levelServiceProvider = levelServiceProvider;
        this.kindServiceProvider = kindServiceProvider;
    }

    @Override
    public CategoryRepository get() {
        // All six providers are asked for a value on every call, DAOs first; if one throws, the
        // call fails before the repository is constructed.
        return newInstance(daoProvider.get(), levelDaoProvider.get(), kindDaoProvider.get(), serviceProvider.get(), levelServiceProvider.get(), kindServiceProvider.get());
    }

    public static CategoryRepository_Factory create(Provider<CategoryDao> daoProvider,
            Provider<LevelDao> levelDaoProvider, Provider<KindDao> kindDaoProvider,
            Provider<CategoryService> serviceProvider,
            Provider<LevelService> levelServiceProvider,
            Provider<KindService> kindServiceProvider) {
        return new CategoryRepository_Factory(daoProvider, levelDaoProvider, kindDaoProvider, serviceProvider, levelServiceProvider, kindServiceProvider);
    }

    // Adding a dependency means changing the fields, the constructor and create parameter lists,
    // get() and this method together, since each of them passes the values by position.
    public static CategoryRepository newInstance(CategoryDao dao, LevelDao levelDao,
            KindDao kindDao, CategoryService service, LevelService levelService,
            KindService kindService) {
        return new CategoryRepository(dao, levelDao, kindDao, service, levelService, kindService);
    }
}
