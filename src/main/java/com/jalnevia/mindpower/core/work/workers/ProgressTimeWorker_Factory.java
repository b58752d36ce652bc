/*
 * Builds ProgressTimeWorker instances by combining the per-run Context and WorkerParameters with a
 * MetricsService and UserService from providers. get resolves both and delegates to newInstance,
 * which calls the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.network.service.MetricsService;
import com.jalnevia.mindpower.core.network.service.UserService;

import javax.inject.Provider;

public final class ProgressTimeWorker_Factory {
  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public ProgressTimeWorker_Factory(Provider<MetricsService> metricsServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.metricsServiceProvider = metricsServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Pulls the MetricsService before the UserService on each call, and the worker gets whatever
   * each provider returns at that moment.
   */
  public ProgressTimeWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, metricsServiceProvider.get(), userServiceProvider.get());
  }

  public static ProgressTimeWorker_Factory create(Provider<MetricsService> metricsServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new ProgressTimeWorker_Factory(metricsServiceProvider, userServiceProvider);
  }

  /**
   * Parameter order, metrics service before user service, must follow the worker's constructor.
   */
  public static ProgressTimeWorker newInstance(Context context, WorkerParameters workerParams,
      MetricsService metricsService, UserService userService) {
    return new ProgressTimeWorker(context, workerParams, metricsService, userService);
  }
}
