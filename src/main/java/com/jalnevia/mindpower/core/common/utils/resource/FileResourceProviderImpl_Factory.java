/*
 * Supplies FileResourceProviderImpl objects to Dagger. create keeps the Context provider
 * unresolved, and get() resolves it on each call before building the object through newInstance.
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
public final class FileResourceProviderImpl_Factory implements Factory<FileResourceProviderImpl> {
  private final Provider<Context> contextProvider;

  public FileResourceProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileResourceProviderImpl get() {
    // A new FileResourceProviderImpl is built on every call, with whatever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static FileResourceProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new FileResourceProviderImpl_Factory(contextProvider);
  }

  // Takes the Context directly, so callers can build the object without going through a provider.
  public static FileResourceProviderImpl newInstance(Context context) {
    return new FileResourceProviderImpl(context);
  }
}
