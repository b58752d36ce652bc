/*
 * Provides UserRepository instances to Dagger from a UserDao provider and a UserService provider.
 * get() resolves both, DAO first, and passes them to newInstance, which wraps the UserRepository
 * constructor. create is the static way to build the factory from the two providers.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.UserDao;
import com.jalnevia.mindpower.core.network.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDao> daoProvider;

  private final Provider<UserService> serviceProvider;

  public UserRepository_Factory(Provider<UserDao> daoProvider,
      Provider<UserService> serviceProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(daoProvider.get(), serviceProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserDao> daoProvider,
      Provider<UserService> serviceProvider) {
    return new UserRepository_Factory(daoProvider, serviceProvider);
  }

  public static UserRepository newInstance(UserDao daoArg, UserService serviceArg) {
    // No caching: every call builds a separate repository object.
    return new UserRepository(daoArg, serviceArg);
  }
}
