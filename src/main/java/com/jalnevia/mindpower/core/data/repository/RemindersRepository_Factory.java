/*
 * Builds RemindersRepository instances for Dagger's object graph from four providers: a Context,
 * the reminders network service, and the reminder and reminder-activity DAOs. The static create
 * method only stores the providers, so nothing is resolved until get() runs. get() then pulls one
 * value from each provider and passes them through newInstance to the constructor. newInstance can
 * also be called on its own when the dependencies are already in hand.
 */
package com.jalnevia.mindpower.core.data.repository;

import android.content.Context;

import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao;
import com.jalnevia.mindpower.core.database.dao.ReminderDao;
import com.jalnevia.mindpower.core.network.service.RemindersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindersRepository_Factory implements Factory<RemindersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemindersService> serviceProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<ReminderActivityDao> activityDaoProvider;

  public RemindersRepository_Factory(Provider<Context> contextProvider,
      Provider<RemindersService> serviceProvider, Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderActivityDao> activityDaoProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.activityDaoProvider = activityDaoProvider;
  }

  @Override
  public RemindersRepository get() {
    // Each call asks every provider again and calls new, so it returns a fresh repository. The
    // providers are read in the order the constructor expects them.
    return newInstance(contextProvider.get(), serviceProvider.get(), reminderDaoProvider.get(), activityDaoProvider.get());
  }

  public static RemindersRepository_Factory create(Provider<Context> contextProvider,
      Provider<RemindersService> serviceProvider, Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderActivityDao> activityDaoProvider) {
    return new RemindersRepository_Factory(contextProvider, serviceProvider, reminderDaoProvider, activityDaoProvider);
  }

  public static RemindersRepository newInstance(Context context, RemindersService serviceArg,
      ReminderDao reminderDaoArg, ReminderActivityDao activityDaoArg) {
    return new RemindersRepository(context, serviceArg, reminderDaoArg, activityDaoArg);
  }
}
