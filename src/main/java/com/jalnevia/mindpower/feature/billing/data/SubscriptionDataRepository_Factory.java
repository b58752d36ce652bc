/*
 * Builds a SubscriptionDataRepository from three dependency providers. create wraps the providers
 * in a factory, each get call asks every provider for a value and passes them to newInstance, and
 * newInstance calls the repository constructor.
 */
package com.jalnevia.mindpower.feature.billing.data;

import com.jalnevia.mindpower.core.database.dao.UserDao;
import com.jalnevia.mindpower.core.network.service.BillingService;
import com.jalnevia.mindpower.feature.billing.BillingClientWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDataRepository_Factory implements Factory<SubscriptionDataRepository> {
  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BillingService> serviceProvider;

  public SubscriptionDataRepository_Factory(
      Provider<BillingClientWrapper> billingClientWrapperProvider, Provider<UserDao> userDaoProvider,
      Provider<BillingService> serviceProvider) {
    this.billingClientWrapperProvider = billingClientWrapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubscriptionDataRepository get() {
    // Providers are queried in argument order: billing wrapper, user DAO, then service. A new
    // repository is built on every call, so whether the dependencies are shared depends on how the
    // providers themselves are scoped.
    return newInstance(billingClientWrapperProvider.get(), userDaoProvider.get(), serviceProvider.get());
  }

  public static SubscriptionDataRepository_Factory create(
      Provider<BillingClientWrapper> billingClientWrapperProvider, Provider<UserDao> userDaoProvider,
      Provider<BillingService> serviceProvider) {
    return new SubscriptionDataRepository_Factory(billingClientWrapperProvider, userDaoProvider, serviceProvider);
  }

  /**
   * Takes ready dependencies and skips the providers entirely.
   */
  public static SubscriptionDataRepository newInstance(BillingClientWrapper billingClientWrapper,
      UserDao userDao, BillingService service) {
    return new SubscriptionDataRepository(billingClientWrapper, userDao, service);
  }
}
