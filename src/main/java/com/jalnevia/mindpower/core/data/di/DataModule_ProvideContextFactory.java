/*
 * Dagger Factory for the Context binding: get reads the provider, passes the value through
 * DataModule.provideContext and fails if that returns null.
 */
package com.jalnevia.mindpower.core.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static DataModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method gives null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideContext(context));
  }
}
