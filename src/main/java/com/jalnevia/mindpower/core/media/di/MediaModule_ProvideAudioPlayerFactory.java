/*
 * Supplies an ExoPlayer by passing a Context from the provider to MediaModule.provideAudioPlayer
 * and rejecting a null result.
 */
package com.jalnevia.mindpower.core.media.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideAudioPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  public MediaModule_ProvideAudioPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayer get() {
    return provideAudioPlayer(contextProvider.get());
  }

  public static MediaModule_ProvideAudioPlayerFactory create(Provider<Context> contextProvider) {
    return new MediaModule_ProvideAudioPlayerFactory(contextProvider);
  }

  public static ExoPlayer provideAudioPlayer(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing player fails at injection rather than later.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideAudioPlayer(context));
  }
}
