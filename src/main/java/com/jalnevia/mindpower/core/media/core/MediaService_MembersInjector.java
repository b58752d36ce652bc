/*
 * Fills the mediaSource field of an already built MediaService with an instance obtained from its
 * provider.
 */
package com.jalnevia.mindpower.core.media.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<MediaSource> mediaSourceProvider;

  public MediaService_MembersInjector(Provider<MediaSource> mediaSourceProvider) {
    this.mediaSourceProvider = mediaSourceProvider;
  }

  public static MembersInjector<MediaService> create(Provider<MediaSource> mediaSourceProvider) {
    return new MediaService_MembersInjector(mediaSourceProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // The provider is queried on every injection, so injecting twice may assign a different
    // MediaSource if that binding is unscoped.
    injectMediaSource(instance, mediaSourceProvider.get());
  }

  public static void injectMediaSource(MediaService instance, MediaSource mediaSource) {
    instance.mediaSource = mediaSource;
  }
}
