/*
 * Keeps a local copy of the key catalogue, key details and trailers in step with KeyService, and
 * serves reads from the local DAOs. Reads are either one-shot lookups or Flows, so observers pick
 * up whatever the fetch methods write. The fetch methods call the service, upsert entities along
 * with their cross-ref rows, and delete local rows the server no longer lists. They return a
 * Boolean for success. Feedback pages are fetched straight from the service and never stored.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.data.model.asEntityUpdate
import com.jalnevia.mindpower.core.data.model.asExternalEntity
import com.jalnevia.mindpower.core.data.model.asExternalModel
import com.jalnevia.mindpower.core.database.dao.KeyDao
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.database.dao.LessonDao
import com.jalnevia.mindpower.core.database.dao.ModuleDao
import com.jalnevia.mindpower.core.database.dao.PdfDao
import com.jalnevia.mindpower.core.database.dao.TermDao
import com.jalnevia.mindpower.core.database.dao.TrailerDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryKeyCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLevelCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyModuleCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.ModuleLessonCrossRef
import com.jalnevia.mindpower.core.model.FeedbackMessage
import com.jalnevia.mindpower.core.model.FeedbackVideo
import com.jalnevia.mindpower.core.model.Key
import com.jalnevia.mindpower.core.model.KeyDetails
import com.jalnevia.mindpower.core.model.Trailer
import com.jalnevia.mindpower.core.network.model.KeyDetailsModel
import com.jalnevia.mindpower.core.network.model.KeyModel
import com.jalnevia.mindpower.core.network.model.LessonModel
import com.jalnevia.mindpower.core.network.service.KeyService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * All data is reached through the injected DAOs and KeyService; the class holds no mutable state
 * of its own.
 */
class KeyRepository @Inject constructor(
    private val service: KeyService,
    private val keyDao: KeyDao,
    private val keyDetailsDao: KeyDetailsDao,
    private val trailerDao: TrailerDao,
    private val moduleDao: ModuleDao,
    private val lessonDao: LessonDao,
    private val lessonAudioDao: LessonAudioDao,
    private val pdfDao: PdfDao,
    private val termDao: TermDao
) {
    suspend fun getKey(id: Int): KeyDetails {
        return keyDetailsDao.getKeyFromId(id).asExternalModel()
    }

    /**
     * mapNotNull drops null emissions, so the stream stays silent until a details row for the id
     * exists, for example until fetchKey has stored it.
     */
    suspend fun getKeyStream(id: Int): Flow<KeyDetails> {
        return keyDetailsDao.getKeyStream(id).mapNotNull { key -> key?.asExternalModel() }
    }

    /**
     * flowOn moves the upstream DAO collection and the per-list mapping onto Dispatchers.IO, while
     * the collector keeps its own context.
     */
    fun getSavedKeysStream(): Flow<List<Key>> {
        return keyDao.getSavedKeysStream().map { keyList ->
            keyList.map { key -> key.asExternalModel() }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns null when the DAO has no trailer for the given language.
     */
    suspend fun getTrailer(lang: String): Trailer? {
        return trailerDao.getTrailer(lang)?.asExternalModel()
    }

    suspend fun fetchKeys(): Boolean {
        try {
            val response = service.fetchKeys()
            // Local ids are read before the upsert loop, so pruning only considers rows that
            // existed before this sync; a null list means there is nothing to prune.
            val keysId = keyDao.getKeysId()
            val ids: MutableList<Int> = mutableListOf()
            // A missing body or results list returns false and deletes nothing. Each key is
            // upserted on its own, so one bad key does not stop the rest.
            val results = response.body()?.results ?: return false
            results.forEach { keyModel ->
                upsertKeyWithCategory(keyModel)
                ids.add(keyModel.id)
            }
            // Remove locally stored keys that the server no longer returns
            keysId?.forEach { id ->
                try {
                    if (!ids.contains(id)) keyDao.deleteKeyFromId(id)
                } catch (e: Exception) {
                    Log.e(TAG, "::fetchKeys() -> delete key $id failed, e=$e")
                }
            }
            // This still returns true when single keys failed, because upsertKeyWithCategory logs
            // and swallows its own errors. Example: local ids 1,2,3 and server ids 2,3,4 upsert
            // 2,3,4 and delete 1.
            return true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchKeys() failed, e=$e")
        }
        return false
    }

    /**
     * Writes the key row, then one CategoryKeyCrossRef per category and one KeyLevelCrossRef per
     * level. A failure partway through is logged at debug level and leaves any rows already
     * written in place.
     */
    private suspend fun upsertKeyWithCategory(key: KeyModel) {
        try {
            keyDao.upsert(key.asEntity())
            key.categories.forEach { category ->
                keyDao.insertCategoryKeyCrossRef(
                    CategoryKeyCrossRef(category.categoryId, key.id)
                )
            }
            key.level.forEach { level ->
                keyDao.insertKeyLevelCrossRef(
                    KeyLevelCrossRef(key.id, level.id)
                )
            }
        } catch (e: Exception) {
            Log.d(TAG, "key id=${key.id} upsert failed")
        }
    }

    /**
     * Returns true whenever the call does not throw, even if the body is null and nothing is
     * stored. upsertKey catches its own errors, so those do not change the result either.
     */
    suspend fun fetchKey(id: Int): Boolean {
        try {
            val response = service.fetchKey(id)
            response.body()?.let { upsertKey(it) }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchKey() failed, e=$e")
        }
        return false
    }

    suspend fun fetchTrailers(): Boolean {
        try {
            val response = service.fetchTrailers()
            val ids: MutableList<Int> = mutableListOf()
            // A missing body or results list returns false before anything is written or deleted.
            val results = response.body()?.results ?: return false
            results.forEach { trailerModel ->
                trailerDao.upsert(trailerModel.asEntity())
                ids.add(trailerModel.id)
            }
            // Unlike fetchKeys, stored ids are read after the upserts. The freshly written
            // trailers are therefore in this list, but they are kept because their ids are in ids.
            val trailersId = trailerDao.getTrailersId()
            // Remove locally stored trailers that the server no longer returns
            trailersId?.forEach { id ->
                try {
                    if (!ids.contains(id)) trailerDao.deleteTrailerById(id)
                } catch (e: Exception) {
                    Log.e(TAG, "::fetchTrailer() -> delete trailer $id failed, e=$e")
                }
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchTrailers() failed, e=$e")
        }
        return false
    }

    /**
     * Writes the details row first. Then, for each module, it writes the module, a key-module link
     * and every lesson with a module-lesson link. Lessons attached directly to the key get a
     * key-lesson link instead. Every lesson also gets its audio, PDF and term rows. One try covers
     * the whole method, so the first exception stops all remaining writes while the earlier ones
     * stay.
     */
    private suspend fun upsertKey(key: KeyDetailsModel) {
        try {
            keyDetailsDao.upsert(key.asEntity())
            key.modules?.forEach { module ->
                moduleDao.upsert(module.asEntity())
                keyDetailsDao.insertKeyModuleCrossRef(
                    KeyModuleCrossRef(key.id, module.id)
                )
                module.moduleItems.forEach { lesson ->
                    lessonDao.upsert(lesson.asEntity())
                    moduleDao.insertModuleLessonCrossRef(
                        ModuleLessonCrossRef(module.id, lesson.id)
                    )
                    upsertLessonAudios(key, lesson)
                    upsertLessonPdfs(lesson)
                    upsertLessonTerms(lesson)
                }
            }
            key.moduleItems?.forEach { lesson ->
                lessonDao.upsert(lesson.asEntity())
                keyDetailsDao.insertKeyLessonCrossRef(
                    KeyLessonCrossRef(key.id, lesson.id)
                )
                upsertLessonAudios(key, lesson)
                upsertLessonPdfs(lesson)
                upsertLessonTerms(lesson)
            }
        } catch (e: Exception) {
            Log.e(TAG, "key id=${key.id} upsert failed")
        }
    }

    /**
     * Each audio entity is built with copies of lesson and key fields (image, lesson id, key name,
     * key id, payment page URL, locked flag). A lesson image of null is passed as an empty string.
     * A LessonAudioCrossRef is inserted per audio.
     */
    private suspend fun upsertLessonAudios(key: KeyDetailsModel, lesson: LessonModel) {
        lesson.lessonAudio.forEach { audio ->
            lessonAudioDao.upsertLessonAudio(
                audio.asEntityUpdate(
                    lesson.image ?: "",
                    lesson.id,
                    key.keyName,
                    key.id,
                    key.paymentPageUrl,
                    lesson.locked
                )
            )
            lessonDao.insertLessonAudioCrossRef(
                LessonAudioCrossRef(lesson.id, audio.id)
            )
        }
    }

    private suspend fun upsertLessonPdfs(lesson: LessonModel) {
        // A null resourcePresentations list writes nothing; otherwise each PDF is upserted and
        // linked to the lesson.
        lesson.resourcePresentations?.forEach { presentation ->
            pdfDao.upsert(presentation.asEntity())
            lessonDao.insertLessonResourceCrossRef(
                LessonResourceCrossRef(lesson.id, presentation.id)
            )
        }
    }

    private suspend fun upsertLessonTerms(lesson: LessonModel) {
        // A null resourceTerms list writes nothing; otherwise each term is upserted and linked to
        // the lesson.
        lesson.resourceTerms?.forEach { term ->
            termDao.upsert(term.asEntity())
            lessonDao.insertLessonTermCrossRef(
                LessonTermCrossRef(lesson.id, term.id)
            )
        }
    }

    /**
     * Fetches one page of up to FEEDBACK_LIMIT messages starting at offset, so offset 10 asks for
     * items 10 to 14. Returns null on an exception or a missing body or results; nothing is
     * cached.
     */
    suspend fun fetchFeedbackMessages(key: Int, offset: Int): List<FeedbackMessage>? {
        try {
            val response = service.fetchFeedbackMessages(key, FEEDBACK_LIMIT, offset).body()
            return response?.results?.map { feedbackMessage ->
                feedbackMessage.asExternalEntity()
            }
        } catch (e: Exception) {
            Log.e(TAG, "::fetchFeedbackMessages() failed, e=$e")
        }
        return null
    }

    /**
     * Same paging and null rules as fetchFeedbackMessages, applied to the feedback video endpoint.
     */
    suspend fun fetchFeedbackVideos(key: Int, offset: Int): List<FeedbackVideo>? {
        try {
            val response = service.fetchFeedbackVideos(key, FEEDBACK_LIMIT, offset).body()
            return response?.results?.map { feedbackVideo ->
                feedbackVideo.asExternalEntity()
            }
        } catch (e: Exception) {
            Log.e(TAG, "::fetchFeedbackMessages() failed, e=$e")
        }
        return null
    }

    companion object {
        /**
         * Page size passed to both feedback endpoints; callers advance offset by this amount to
         * load the next page.
         */
        const val FEEDBACK_LIMIT = 5
        /**
         * Log tag built from the class's simple name.
         */
        private val TAG: String = KeyRepository::class.java.simpleName
    }
}
