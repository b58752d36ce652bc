/*
 * Builds MoodRepository objects from a MoodDao, an AudioDao and the mood, audio and favorite
 * services. Each get() call resolves the five providers in that order and hands the values to
 * newInstance. That method is the single place this factory calls the repository constructor, so
 * every call produces a new repository.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.MoodDao;
import com.jalnevia.mindpower.core.network.service.AudioService;
import com.jalnevia.mindpower.core.network.service.FavoriteService;
import com.jalnevia.mindpower.core.network.service.MoodService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MoodRepository_Factory implements Factory<MoodRepository> {
    // Provider for the MoodDao, which newInstance names dao.
    private final Provider<MoodDao> daoProvider;

    private final Provider<AudioDao> audioDaoProvider;

    private final Provider<MoodService> serviceProvider;

    private final Provider<AudioService> audioServiceProvider;

    private final Provider<FavoriteService> favoriteServiceProvider;

    // Only stores the providers; none is called or null-checked here, so a null provider surfaces
    // as a NullPointerException in get().
    public MoodRepository_Factory(Provider<MoodDao> daoProvider, Provider<AudioDao> audioDaoProvider,
            Provider<MoodService> serviceProvider, Provider<AudioService> audioServiceProvider,
            Provider<FavoriteService> favoriteServiceProvider) {
        this.daoProvider = daoProvider;
        this.audioDaoProvider = audioDaoProvider;
        this.serviceProvider = serviceProvider;
        this.audioServiceProvider = audioServiceProvider;
        this.favoriteServiceProvider = favoriteServiceProvider;
    }

    @Override
    public MoodRepository get() {
        // The audio DAO and the audio service come from separate providers and are passed second
        // and fourth.
        return newInstance(daoProvider.get(), audioDaoProvider.get(), serviceProvider.get(), audioServiceProvider.get(), favoriteServiceProvider.get());
    }

    public static MoodRepository_Factory create(Provider<MoodDao> daoProvider,
            Provider<AudioDao> audioDaoProvider, Provider<MoodService> serviceProvider,
            Provider<AudioService> audioServiceProvider,
            Provider<FavoriteService> favoriteServiceProvider) {
        return new MoodRepository_Factory(daoProvider, audioDaoProvider, serviceProvider, audioServiceProvider, favoriteServiceProvider);
    }

    // Direct path for callers that hold all five dependencies; keep the argument order aligned
    // with the repository constructor.
    public static MoodRepository newInstance(MoodDao dao, AudioDao audioDao, MoodService service,
            AudioService audioService, FavoriteService favoriteService) {
        return new MoodRepository(dao, audioDao, service, audioService, favoriteService);
    }
}
