/*
 * Supplies a MediaSource through MediaModule.provideMediaSource instead of the MediaSource
 * constructor. It uses the same five dependencies: three DAOs, a DataStoreManager and a
 * WorkHelper. get resolves each provider once per call and forwards the values to the static
 * provideMediaSource. That method calls the module's INSTANCE and rejects a null result.
 */
package com.jalnevia.mindpower.core.media.di;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.media.core.MediaSource;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaSourceFactory implements Factory<MediaSource> {
  private final Provider<AudioDao> audioDaoProvider;

  private final Provider<LessonAudioDao> lessonAudioDaoProvider;

  private final Provider<ThemeDao> themeDaoProvider;

  private final Provider<DataStoreManager> datastoreProvider;

  private final Provider<WorkHelper> workHelperProvider;

  /**
   * Providers are stored unchanged and not called until get, so constructing the factory touches
   * no database or data store.
   */
  public MediaModule_ProvideMediaSourceFactory(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<DataStoreManager> datastoreProvider, Provider<WorkHelper> workHelperProvider) {
    this.audioDaoProvider = audioDaoProvider;
    this.lessonAudioDaoProvider = lessonAudioDaoProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.datastoreProvider = datastoreProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public MediaSource get() {
    // Each call takes one fresh value from every provider. Whether those values are shared
    // instances depends on each provider's scope, not on this factory.
    return provideMediaSource(audioDaoProvider.get(), lessonAudioDaoProvider.get(), themeDaoProvider.get(), datastoreProvider.get(), workHelperProvider.get());
  }

  public static MediaModule_ProvideMediaSourceFactory create(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<DataStoreManager> datastoreProvider, Provider<WorkHelper> workHelperProvider) {
    return new MediaModule_ProvideMediaSourceFactory(audioDaoProvider, lessonAudioDaoProvider, themeDaoProvider, datastoreProvider, workHelperProvider);
  }

  public static MediaSource provideMediaSource(AudioDao audioDao, LessonAudioDao lessonAudioDao,
      ThemeDao themeDao, DataStoreManager datastore, WorkHelper workHelper) {
    // A null from the module method raises a NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaSource(audioDao, lessonAudioDao, themeDao, datastore, workHelper));
  }
}
