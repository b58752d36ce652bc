/*
 * Produces WishesRepository instances for Dagger, combining a category DAO, a wish DAO, the wishes
 * network service and DataStoreManager. create and the constructor store the four providers
 * without resolving them. get() resolves each one once per call and hands the results to
 * newInstance, which calls the WishesRepository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.CategoryDao;
import com.jalnevia.mindpower.core.database.dao.WishDao;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.WishesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishesRepository_Factory implements Factory<WishesRepository> {
  /**
   * Two DAO providers sit side by side here: categoryDaoProvider feeds the first constructor
   * argument, and daoProvider, the wish DAO, feeds the second.
   */
  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<WishDao> daoProvider;

  private final Provider<WishesService> wishesServiceProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public WishesRepository_Factory(Provider<CategoryDao> categoryDaoProvider,
      Provider<WishDao> daoProvider, Provider<WishesService> wishesServiceProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
    this.daoProvider = daoProvider;
    this.wishesServiceProvider = wishesServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WishesRepository get() {
    // The two DAO arguments have different types, so swapping them would not compile. A new
    // WishesRepository is returned on each call.
    return newInstance(categoryDaoProvider.get(), daoProvider.get(), wishesServiceProvider.get(), dataStoreProvider.get());
  }

  public static WishesRepository_Factory create(Provider<CategoryDao> categoryDaoProvider,
      Provider<WishDao> daoProvider, Provider<WishesService> wishesServiceProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    return new WishesRepository_Factory(categoryDaoProvider, daoProvider, wishesServiceProvider, dataStoreProvider);
  }

  public static WishesRepository newInstance(CategoryDao categoryDao, WishDao dao,
      WishesService wishesService, DataStoreManager dataStoreManager) {
    return new WishesRepository(categoryDao, dao, wishesService, dataStoreManager);
  }
}
