/*
 * Supplies the WorkHelper from WorkModule's provider method to the dependency graph, reading a
 * Context from the injected provider each time a WorkHelper is requested.
 */
package com.jalnevia.mindpower.core.work.di;

import android.content.Context;

import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkModule_ProvideWorkHelperFactory implements Factory<WorkHelper> {
  private final Provider<Context> contextProvider;

  public WorkModule_ProvideWorkHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkHelper get() {
    // Nothing is cached here: every get call reads the Context provider again and asks the module
    // again.
    return provideWorkHelper(contextProvider.get());
  }

  public static WorkModule_ProvideWorkHelperFactory create(Provider<Context> contextProvider) {
    return new WorkModule_ProvideWorkHelperFactory(contextProvider);
  }

  public static WorkHelper provideWorkHelper(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null WorkHelper.
    return Preconditions.checkNotNullFromProvides(WorkModule.INSTANCE.provideWorkHelper(context));
  }
}
