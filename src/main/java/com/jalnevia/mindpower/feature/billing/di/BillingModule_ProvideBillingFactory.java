/*
 * Supplies a BillingClientWrapper by delegating to the BillingModule singleton, reading the
 * Context from its provider each time get is called.
 */
package com.jalnevia.mindpower.feature.billing.di;

import android.content.Context;

import com.jalnevia.mindpower.feature.billing.BillingClientWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBillingFactory implements Factory<BillingClientWrapper> {
  private final Provider<Context> contextProvider;

  public BillingModule_ProvideBillingFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientWrapper get() {
    return provideBilling(contextProvider.get());
  }

  public static BillingModule_ProvideBillingFactory create(Provider<Context> contextProvider) {
    return new BillingModule_ProvideBillingFactory(contextProvider);
  }

  public static BillingClientWrapper provideBilling(Context context) {
    // The module's result passes through checkNotNullFromProvides, which throws rather than let a
    // null wrapper reach the graph, so BillingModule.provideBilling must not return null.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.provideBilling(context));
  }
}
