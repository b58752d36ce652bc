/*
 * Gives Dagger a way to build StringResourceProviderImpl. The Context provider is stored at
 * construction, and each get() pulls a Context from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.jalnevia.mindpower.core.common.utils.resource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StringResourceProviderImpl_Factory implements Factory<StringResourceProviderImpl> {
  private final Provider<Context> contextProvider;

  public StringResourceProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResourceProviderImpl get() {
    // The Context is fetched at call time rather than when the factory is created, so each
    // instance receives the provider's current value.
    return newInstance(contextProvider.get());
  }

  public static StringResourceProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringResourceProviderImpl_Factory(contextProvider);
  }

  // Builds the object straight from a Context that is already in hand, without going through any
  // provider.
  public static StringResourceProviderImpl newInstance(Context context) {
    return new StringResourceProviderImpl(context);
  }
}
