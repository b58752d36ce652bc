/*
 * Supplies a MediaServiceConnection by passing a Context from its provider to
 * MediaModule.provideMusicServiceConnection. The factory is named after that module method, not
 * after the returned type.
 */
package com.jalnevia.mindpower.core.media.di;

import android.content.Context;

import com.jalnevia.mindpower.core.media.MediaServiceConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMusicServiceConnectionFactory implements Factory<MediaServiceConnection> {
  private final Provider<Context> contextProvider;

  public MediaModule_ProvideMusicServiceConnectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaServiceConnection get() {
    return provideMusicServiceConnection(contextProvider.get());
  }

  public static MediaModule_ProvideMusicServiceConnectionFactory create(
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideMusicServiceConnectionFactory(contextProvider);
  }

  public static MediaServiceConnection provideMusicServiceConnection(Context context) {
    // A null from the module method throws a NullPointerException at injection time, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMusicServiceConnection(context));
  }
}
