/*
 * Builds CalibrationRepository objects from a CategoryDao, a CategoryService and a UserService.
 * Each get() call resolves the three providers in that order and passes the results to
 * newInstance, the only place this factory calls the repository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.CategoryDao;
import com.jalnevia.mindpower.core.network.service.CategoryService;
import com.jalnevia.mindpower.core.network.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CalibrationRepository_Factory implements Factory<CalibrationRepository> {
    // The category DAO provider comes first, ahead of the two services, matching the repository
    // constructor's parameter order.
    private final Provider<CategoryDao> daoProvider;

    private final Provider<CategoryService> categoryServiceProvider;

    private final Provider<UserService> userServiceProvider;

    public CalibrationRepository_Factory(Provider<CategoryDao> daoProvider,
            Provider<CategoryService> categoryServiceProvider,
            Provider<UserService> userServiceProvider) {
        this.daoProvider = daoProvider;
        this.categoryServiceProvider = categoryServiceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public CalibrationRepository get() {
        return newInstance(daoProvider.get(), categoryServiceProvider.get(), userServiceProvider.get());
    }

    public static CalibrationRepository_Factory create(Provider<CategoryDao> daoProvider,
            Provider<CategoryService> categoryServiceProvider,
            Provider<UserService> userServiceProvider) {
        return new CalibrationRepository_Factory(daoProvider, categoryServiceProvider, userServiceProvider);
    }

    // Takes ready dependencies directly, for callers that bypass providers; the argument order
    // must stay DAO, category service, user service.
    public static CalibrationRepository newInstance(CategoryDao dao, CategoryService categoryService,
            UserService userService) {
        return new CalibrationRepository(dao, categoryService, userService);
    }
}
