/*
 * Fills a ReaderActivity's ReaderViewModelFactory once the activity exists. injectMembers fetches
 * a factory from the held provider and hands it to the static helper, which calls the activity's
 * setter setReaderViewModelFactory$reader_release.
 */
package app.di_v.simple_epub_reader.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  private final Provider<ReaderViewModel.ReaderViewModelFactory> readerViewModelFactoryProvider;

  public ReaderActivity_MembersInjector(
      Provider<ReaderViewModel.ReaderViewModelFactory> readerViewModelFactoryProvider) {
    this.readerViewModelFactoryProvider = readerViewModelFactoryProvider;
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<ReaderViewModel.ReaderViewModelFactory> readerViewModelFactoryProvider) {
    return new ReaderActivity_MembersInjector(readerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    // A new provider lookup happens on each injectMembers call, and the setter receives whatever
    // the provider returns at that moment.
    injectSetReaderViewModelFactory$reader_release(instance, readerViewModelFactoryProvider.get());
  }

  public static void injectSetReaderViewModelFactory$reader_release(ReaderActivity instance,
      ReaderViewModel.ReaderViewModelFactory readerViewModelFactory) {
    instance.setReaderViewModelFactory$reader_release(readerViewModelFactory);
  }
}
