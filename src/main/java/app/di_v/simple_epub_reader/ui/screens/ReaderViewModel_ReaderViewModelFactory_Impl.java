/*
 * Adapts ReaderViewModel_Factory to the ReaderViewModel.ReaderViewModelFactory interface by
 * forwarding create(path, id) to the delegate's get.
 */
package app.di_v.simple_epub_reader.ui.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReaderViewModel_ReaderViewModelFactory_Impl implements ReaderViewModel.ReaderViewModelFactory {
  private final ReaderViewModel_Factory delegateFactory;

  ReaderViewModel_ReaderViewModelFactory_Impl(ReaderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReaderViewModel create(String path, long id) {
    return delegateFactory.get(path, id);
  }

  /**
   * InstanceFactory wraps one adapter instance, so every get on the returned Provider yields that
   * same object.
   */
  public static Provider<ReaderViewModel.ReaderViewModelFactory> create(ReaderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReaderViewModel_ReaderViewModelFactory_Impl(delegateFactory));
  }
}
