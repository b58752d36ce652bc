/*
 * Dagger factory that builds MediaSource directly through its constructor, from three DAOs, the
 * DataStoreManager and the WorkHelper. get pulls one instance from each of the five providers and
 * hands them to newInstance. Code outside Dagger can also call newInstance with ready-made
 * arguments. create is the static entry point that wires the providers in.
 */
package com.jalnevia.mindpower.core.media.core;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSource_Factory implements Factory<MediaSource> {
  private final Provider<AudioDao> audioDaoProvider;

  private final Provider<LessonAudioDao> lessonAudioDaoProvider;

  private final Provider<ThemeDao> themeDaoProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<WorkHelper> workHelperProvider;

  /**
   * Each provider is stored as given and none is invoked until get runs.
   */
  public MediaSource_Factory(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<DataStoreManager> dataStoreProvider, Provider<WorkHelper> workHelperProvider) {
    this.audioDaoProvider = audioDaoProvider;
    this.lessonAudioDaoProvider = lessonAudioDaoProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public MediaSource get() {
    // Providers are queried in constructor order: audio, lesson audio, theme, data store, then
    // work helper. newInstance's parameter order must match MediaSource's constructor exactly.
    return newInstance(audioDaoProvider.get(), lessonAudioDaoProvider.get(), themeDaoProvider.get(), dataStoreProvider.get(), workHelperProvider.get());
  }

  public static MediaSource_Factory create(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<DataStoreManager> dataStoreProvider, Provider<WorkHelper> workHelperProvider) {
    return new MediaSource_Factory(audioDaoProvider, lessonAudioDaoProvider, themeDaoProvider, dataStoreProvider, workHelperProvider);
  }

  /**
   * This bypasses the providers entirely, so a test can pass stub DAOs or helpers.
   */
  public static MediaSource newInstance(AudioDao audioDao, LessonAudioDao lessonAudioDao,
      ThemeDao themeDao, DataStoreManager dataStore, WorkHelper workHelper) {
    return new MediaSource(audioDao, lessonAudioDao, themeDao, dataStore, workHelper);
  }
}
