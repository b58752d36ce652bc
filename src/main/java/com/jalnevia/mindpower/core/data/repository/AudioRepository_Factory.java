/*
 * Creates AudioRepository objects from providers for two DAOs and a KeyService. On each call,
 * get() resolves the audio DAO, the lesson audio DAO and the key service in that order and
 * forwards them to newInstance. A new repository is built per call, while the lifetimes of the
 * dependencies themselves are left to their providers.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.network.service.KeyService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AudioRepository_Factory implements Factory<AudioRepository> {
    private final Provider<AudioDao> audioDaoProvider;

    private final Provider<LessonAudioDao> lessonAudioDaoProvider;

    private final Provider<KeyService> keyServiceProvider;

    // Stores the providers without calling or null-checking them; nothing is fetched until get()
    // is called.
    public AudioRepository_Factory(Provider<AudioDao> audioDaoProvider,
            Provider<LessonAudioDao> lessonAudioDaoProvider, Provider<KeyService> keyServiceProvider) {
        this.audioDaoProvider = audioDaoProvider;
        this.lessonAudioDaoProvider = lessonAudioDaoProvider;
        this.keyServiceProvider = keyServiceProvider;
    }

    @Override
    public AudioRepository get() {
        return newInstance(audioDaoProvider.get(), lessonAudioDaoProvider.get(), keyServiceProvider.get());
    }

    public static AudioRepository_Factory create(Provider<AudioDao> audioDaoProvider,
            Provider<LessonAudioDao> lessonAudioDaoProvider,
            Provider<KeyService> keyServiceProvider) {
        return new AudioRepository_Factory(audioDaoProvider, lessonAudioDaoProvider, keyServiceProvider);
    }

    // The parameter named dao is the audio DAO; the order of the three arguments must match the
    // repository constructor.
    public static AudioRepository newInstance(AudioDao dao, LessonAudioDao lessonAudioDao,
            KeyService keyService) {
        return new AudioRepository(dao, lessonAudioDao, keyService);
    }
}
