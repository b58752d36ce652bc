/*
 * Supplies ThemeRepository objects to Dagger by combining a theme DAO, the theme network service
 * and DataStoreManager. create and the constructor keep the three providers unresolved. get()
 * resolves them in the order the ThemeRepository constructor expects and hands them to
 * newInstance, which calls that constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.ThemeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<ThemeDao> daoProvider;

  private final Provider<ThemeService> serviceProvider;

  private final Provider<DataStoreManager> datastoreProvider;

  public ThemeRepository_Factory(Provider<ThemeDao> daoProvider,
      Provider<ThemeService> serviceProvider, Provider<DataStoreManager> datastoreProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ThemeRepository get() {
    // A new ThemeRepository comes back on every call, since newInstance always uses new. Whether
    // the three dependencies are shared depends on their own providers.
    return newInstance(daoProvider.get(), serviceProvider.get(), datastoreProvider.get());
  }

  public static ThemeRepository_Factory create(Provider<ThemeDao> daoProvider,
      Provider<ThemeService> serviceProvider, Provider<DataStoreManager> datastoreProvider) {
    return new ThemeRepository_Factory(daoProvider, serviceProvider, datastoreProvider);
  }

  public static ThemeRepository newInstance(ThemeDao daoArg, ThemeService serviceArg,
      DataStoreManager datastoreArg) {
    return new ThemeRepository(daoArg, serviceArg, datastoreArg);
  }
}
