/*
 * Supplies the Readium object: get takes a Context from the held provider and calls
 * ReadiumModule.INSTANCE.provideReadium. It does this again on every call, since no result is kept
 * here.
 */
package app.di_v.simple_epub_reader.di;

import android.content.Context;

import app.di_v.simple_epub_reader.Readium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadiumModule_ProvideReadiumFactory implements Factory<Readium> {
  private final Provider<Context> contextProvider;

  public ReadiumModule_ProvideReadiumFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Readium get() {
    return provideReadium(contextProvider.get());
  }

  public static ReadiumModule_ProvideReadiumFactory create(Provider<Context> contextProvider) {
    return new ReadiumModule_ProvideReadiumFactory(contextProvider);
  }

  public static Readium provideReadium(Context context) {
    // A null result from the module method throws NullPointerException, so callers can rely on a
    // non-null Readium.
    return Preconditions.checkNotNullFromProvides(ReadiumModule.INSTANCE.provideReadium(context));
  }
}
