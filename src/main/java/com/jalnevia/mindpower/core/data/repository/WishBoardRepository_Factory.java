/*
 * Assembles WishBoardRepository instances for Dagger from five providers: the wish-board DAO, the
 * wish-board network service, a file service, an Android Context and DataStoreManager. The
 * constructor and create only hold on to the providers. get() resolves all five in constructor
 * order and passes them to newInstance, the one place that calls the WishBoardRepository
 * constructor. Code that already has the five objects can call newInstance directly and skip the
 * providers.
 */
package com.jalnevia.mindpower.core.data.repository;

import android.content.Context;

import com.jalnevia.mindpower.core.database.dao.WishBoardDao;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.FileService;
import com.jalnevia.mindpower.core.network.service.WishBoardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishBoardRepository_Factory implements Factory<WishBoardRepository> {
  private final Provider<WishBoardDao> daoProvider;

  private final Provider<WishBoardService> serviceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public WishBoardRepository_Factory(Provider<WishBoardDao> daoProvider,
      Provider<WishBoardService> serviceProvider, Provider<FileService> fileServiceProvider,
      Provider<Context> contextProvider, Provider<DataStoreManager> dataStoreProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WishBoardRepository get() {
    // The argument order here must follow newInstance's parameters. Every provider is queried on
    // each call, so each result is a new repository built from freshly requested dependencies.
    return newInstance(daoProvider.get(), serviceProvider.get(), fileServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static WishBoardRepository_Factory create(Provider<WishBoardDao> daoProvider,
      Provider<WishBoardService> serviceProvider, Provider<FileService> fileServiceProvider,
      Provider<Context> contextProvider, Provider<DataStoreManager> dataStoreProvider) {
    return new WishBoardRepository_Factory(daoProvider, serviceProvider, fileServiceProvider, contextProvider, dataStoreProvider);
  }

  public static WishBoardRepository newInstance(WishBoardDao dao, WishBoardService wishBoardService,
      FileService fileService, Context context, DataStoreManager dataStoreManager) {
    return new WishBoardRepository(dao, wishBoardService, fileService, context, dataStoreManager);
  }
}
