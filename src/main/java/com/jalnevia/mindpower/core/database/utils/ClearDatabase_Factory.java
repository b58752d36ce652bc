/*
 * Dagger factory that builds a ClearDatabase around an AppDatabase taken from its provider.
 */
package com.jalnevia.mindpower.core.database.utils;

import com.jalnevia.mindpower.core.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearDatabase_Factory implements Factory<ClearDatabase> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ClearDatabase_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ClearDatabase get() {
    // Each call fetches the database from the provider again and builds a new ClearDatabase,
    // because this factory caches nothing itself.
    return newInstance(appDatabaseProvider.get());
  }

  public static ClearDatabase_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ClearDatabase_Factory(appDatabaseProvider);
  }

  public static ClearDatabase newInstance(AppDatabase appDatabase) {
    return new ClearDatabase(appDatabase);
  }
}
