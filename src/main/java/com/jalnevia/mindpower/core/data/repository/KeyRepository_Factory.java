/*
 * Builds KeyRepository objects from a KeyService and eight DAOs covering keys, key details,
 * trailers, modules, lessons, lesson audio, PDFs and terms. The factory keeps one provider per
 * dependency and resolves nothing until get(). Each get() call then asks all nine providers for a
 * value, service first, and passes them to newInstance, which calls the repository constructor in
 * the same positional order. Every call produces a new repository, while whether the DAOs and
 * service are shared depends on their providers.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.KeyDao;
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonDao;
import com.jalnevia.mindpower.core.database.dao.ModuleDao;
import com.jalnevia.mindpower.core.database.dao.PdfDao;
import com.jalnevia.mindpower.core.database.dao.TermDao;
import com.jalnevia.mindpower.core.database.dao.TrailerDao;
import com.jalnevia.mindpower.core.network.service.KeyService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KeyRepository_Factory implements Factory<KeyRepository> {
    // The only service among the dependencies; every other provider here supplies a DAO.
    private final Provider<KeyService> serviceProvider;

    private final Provider<KeyDao> keyDaoProvider;

    private final Provider<KeyDetailsDao> keyDetailsDaoProvider;

    private final Provider<TrailerDao> trailerDaoProvider;

    private final Provider<ModuleDao> moduleDaoProvider;

    private final Provider<LessonDao> lessonDaoProvider;

    private final Provider<LessonAudioDao> lessonAudioDaoProvider;

    private final Provider<PdfDao> pdfDaoProvider;

    private final Provider<TermDao> termDaoProvider;

    // The nine parameters have nine distinct types, so passing them in the wrong order fails to
    // compile rather than silently swapping dependencies.
    public KeyRepository_Factory(Provider<KeyService> serviceProvider,
            Provider<KeyDao> keyDaoProvider, Provider<KeyDetailsDao> keyDetailsDaoProvider,
            Provider<TrailerDao> trailerDaoProvider, Provider<ModuleDao> moduleDaoProvider,
            Provider<LessonDao> lessonDaoProvider, Provider<LessonAudioDao> lessonAudioDaoProvider,
            Provider<PdfDao> pdfDaoProvider, Provider<TermDao> termDaoProvider) {
        this.serviceProvider = serviceProvider;
        this.keyDaoProvider = keyDaoProvider;
        this.keyDetailsDaoProvider = keyDetailsDaoProvider;
        this.trailerDaoProvider = trailerDaoProvider;
        this.moduleDaoProvider = moduleDaoProvider;
        this.lessonDaoProvider = lessonDaoProvider;
        this.lessonAudioDaoProvider = lessonAudioDaoProvider;
        this.pdfDaoProvider = pdfDaoProvider;
        this.termDaoProvider = termDaoProvider;
    }

    @Override
    public KeyRepository get() {
        // Providers are called left to right in parameter order; an exception from any of them
        // stops construction, and no repository is returned.
        return newInstance(serviceProvider.get(), keyDaoProvider.get(), keyDetailsDaoProvider.get(), trailerDaoProvider.get(), moduleDaoProvider.get(), lessonDaoProvider.get(), lessonAudioDaoProvider.get(), pdfDaoProvider.get(), termDaoProvider.get());
    }

    public static KeyRepository_Factory create(Provider<KeyService> serviceProvider,
            Provider<KeyDao> keyDaoProvider, Provider<KeyDetailsDao> keyDetailsDaoProvider,
            Provider<TrailerDao> trailerDaoProvider, Provider<ModuleDao> moduleDaoProvider,
            Provider<LessonDao> lessonDaoProvider, Provider<LessonAudioDao> lessonAudioDaoProvider,
            Provider<PdfDao> pdfDaoProvider, Provider<TermDao> termDaoProvider) {
        return new KeyRepository_Factory(serviceProvider, keyDaoProvider, keyDetailsDaoProvider, trailerDaoProvider, moduleDaoProvider, lessonDaoProvider, lessonAudioDaoProvider, pdfDaoProvider, termDaoProvider);
    }

    // Lets callers build a repository from dependencies they already hold, skipping the providers
    // entirely.
    public static KeyRepository newInstance(KeyService service, KeyDao keyDao,
            KeyDetailsDao keyDetailsDao, TrailerDao trailerDao, ModuleDao moduleDao,
            LessonDao lessonDao, LessonAudioDao lessonAudioDao, PdfDao pdfDao, TermDao termDao) {
        return new KeyRepository(service, keyDao, keyDetailsDao, trailerDao, moduleDao, lessonDao, lessonAudioDao, pdfDao, termDao);
    }
}
