/*
 * Supplies LessonRepository instances from a LessonDao and a PdfDao. Each get() call resolves both
 * providers, lesson DAO first, and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.database.dao.LessonDao;
import com.jalnevia.mindpower.core.database.dao.PdfDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LessonRepository_Factory implements Factory<LessonRepository> {
    // Provider for the lesson DAO, which newInstance names dao.
    private final Provider<LessonDao> daoProvider;

    private final Provider<PdfDao> pdfDaoProvider;

    public LessonRepository_Factory(Provider<LessonDao> daoProvider,
            Provider<PdfDao> pdfDaoProvider) {
        this.daoProvider = daoProvider;
        this.pdfDaoProvider = pdfDaoProvider;
    }

    @Override
    public LessonRepository get() {
        return newInstance(daoProvider.get(), pdfDaoProvider.get());
    }

    public static LessonRepository_Factory create(Provider<LessonDao> daoProvider,
            Provider<PdfDao> pdfDaoProvider) {
        return new LessonRepository_Factory(daoProvider, pdfDaoProvider);
    }

    // Builds a repository directly from ready DAOs, without going through providers; the lesson
    // DAO comes before the PDF DAO.
    public static LessonRepository newInstance(LessonDao dao, PdfDao pdfDao) {
        return new LessonRepository(dao, pdfDao);
    }
}
