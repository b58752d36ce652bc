/*
 * Supplies ThemeService instances: get resolves Retrofit, hands it to NetworkModule's provider
 * method and returns the non-null result.
 */
package com.jalnevia.mindpower.core.network.di;

import com.jalnevia.mindpower.core.network.service.ThemeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideThemeServiceFactory implements Factory<ThemeService> {
  /**
   * Kept as a provider rather than a Retrofit, so building this factory does not force Retrofit to
   * be built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideThemeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThemeService get() {
    return provideThemeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideThemeServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideThemeServiceFactory(retrofitProvider);
  }

  public static ThemeService provideThemeService(Retrofit retrofit) {
    // Throws NullPointerException instead of passing a null service on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideThemeService(retrofit));
  }
}
