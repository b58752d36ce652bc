/*
 * Builds MeditationRepository objects from two DAOs (meditation, audio) and three services
 * (meditation, audio, favorites). On each call, get() asks every provider for a value, DAOs first
 * and services after, and passes the results to newInstance, which calls the repository
 * constructor. The providers are stored unresolved, so creating the factory fetches nothing.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.MeditationDao;
import com.jalnevia.mindpower.core.network.service.AudioService;
import com.jalnevia.mindpower.core.network.service.FavoriteService;
import com.jalnevia.mindpower.core.network.service.MeditationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MeditationRepository_Factory implements Factory<MeditationRepository> {
    private final Provider<MeditationDao> meditationDaoProvider;

    private final Provider<AudioDao> audioDaoProvider;

    // Named serviceProvider but supplies the MeditationService, which is passed third.
    private final Provider<MeditationService> serviceProvider;

    private final Provider<AudioService> audioServiceProvider;

    // Supplies the FavoriteService, the last constructor argument.
    private final Provider<FavoriteService> favoriteServiceProvider;

    public MeditationRepository_Factory(Provider<MeditationDao> meditationDaoProvider,
            Provider<AudioDao> audioDaoProvider, Provider<MeditationService> serviceProvider,
            Provider<AudioService> audioServiceProvider,
            Provider<FavoriteService> favoriteServiceProvider) {
        this.meditationDaoProvider = meditationDaoProvider;
        this.audioDaoProvider = audioDaoProvider;
        this.serviceProvider = serviceProvider;
        this.audioServiceProvider = audioServiceProvider;
        this.favoriteServiceProvider = favoriteServiceProvider;
    }

    @Override
    public MeditationRepository get() {
        // Each call yields a new repository; if a provider throws, the exception propagates from
        // here and nothing is constructed.
        return newInstance(meditationDaoProvider.get(), audioDaoProvider.get(), serviceProvider.get(), audioServiceProvider.get(), favoriteServiceProvider.get());
    }

    public static MeditationRepository_Factory create(Provider<MeditationDao> meditationDaoProvider,
            Provider<AudioDao> audioDaoProvider, Provider<MeditationService> serviceProvider,
            Provider<AudioService> audioServiceProvider,
            Provider<FavoriteService> favoriteServiceProvider) {
        return new MeditationRepository_Factory(meditationDaoProvider, audioDaoProvider, serviceProvider, audioServiceProvider, favoriteServiceProvider);
    }

    // Takes the same dependency set as MoodRepository_Factory's newInstance except for the
    // meditation DAO and service. The order is fixed by position and must match the repository
    // constructor.
    public static MeditationRepository newInstance(MeditationDao meditationDao, AudioDao audioDao,
            MeditationService service, AudioService audioService,
            FavoriteService favoriteService) {
        return new MeditationRepository(meditationDao, audioDao, service, audioService, favoriteService);
    }
}
