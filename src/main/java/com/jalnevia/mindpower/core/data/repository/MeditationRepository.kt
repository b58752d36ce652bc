/*
 * Keeps the local meditation database in step with the remote meditation, audio and favorite
 * services, and returns stored meditations as domain models through asExternalModel, some as
 * flows. fetchMeditations upserts each remote meditation with its category, kind and level links,
 * then deletes stored meditations missing from the response. fetchAudios only works for a
 * meditation already stored, because it reads that row's cover image and then replaces its audio
 * links. Download state is a local-save flag on each meditation plus a local file field on each
 * audio, set and cleared by the save and delete methods.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.data.model.asEntityUpdate
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.MeditationDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationLevelCrossRef
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.network.model.MeditationModel
import com.jalnevia.mindpower.core.network.service.AudioService
import com.jalnevia.mindpower.core.network.service.FavoriteService
import com.jalnevia.mindpower.core.network.service.MeditationService
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

@Singleton
class MeditationRepository @Inject constructor(
    private val meditationDao: MeditationDao,
    private val audioDao: AudioDao,
    private val service: MeditationService,
    private val audioService: AudioService,
    private val favoriteService: FavoriteService,
) {

    /**
     * On an error, catch logs it and emits nothing more, so the flow completes instead of throwing
     * to the collector; flowOn moves the DAO query and the mapping onto Dispatchers.IO.
     */
    fun getMeditationWithAudioStream(id: Int): Flow<Meditation> =
        meditationDao.getMeditationStream(id)
            .map { it.asExternalModel() }
            .catch { e ->
                Log.e(TAG, "getMeditationWithAudioStream exception: $e")
            }
            .flowOn(Dispatchers.IO)

    suspend fun getMeditationWithAudio(id: Int): Meditation {
        val data = meditationDao.getMeditationWithAudios(id)
        return data.asExternalModel()
    }

    /**
     * Each emitted list is mapped element by element, so an empty query result comes out as an
     * empty list.
     */
    fun getFavoriteMeditationsStream(): Flow<List<Meditation>> =
        meditationDao.getFavoriteMeditationsStream().map { data -> data.map { it.asExternalModel() } }

    fun getSavedMeditationsStream(): Flow<List<Meditation>> =
        meditationDao.getSavedMeditationsStream().map { data -> data.map { it.asExternalModel() } }

    /**
     * Only HTTP and I/O errors are caught here, so the local flag below is still
     * written offline; any other exception skips the local write.
     */
    suspend fun updateFavoriteMeditation(meditationId: Int, favorite: Boolean) {
        // Meditation favorites are stored remotely
        try {
            if (favorite) {
                favoriteService.addFavorite(id = meditationId)
            } else {
                favoriteService.deleteFavorite(id = meditationId)
            }
        } catch (e: HttpException) {
            Log.e(TAG, "::updateFavoriteMeditation($meditationId) failed, e=$e")
        } catch (e: IOException) {
            Log.e(TAG, "::updateFavoriteMeditation($meditationId) failed, e=$e")
        }

        // Meditation saved locally
        meditationDao.updateFavoriteMeditation(meditationId, favorite)
    }

    /**
     * The UUID is stored in its string form, keyed by the given audioId.
     */
    suspend fun updateWorker(audioId: Int, workId: UUID) {
        meditationDao.updateWorkerId(audioId, workId.toString())
    }

    /**
     * Only the meditation's flag is set here and no audio rows are touched; two analytics events
     * follow, and categoryName falls back to its default when the caller has none.
     */
    suspend fun saveToLocal(meditation: Meditation, categoryName: String = "") {
        meditationDao.updateLocalSave(meditation.id, true)
        Analytics.logEvent(AnalyticsEventBuilder.meditationDownload(meditation.name))
        Analytics.logEvent(
            AnalyticsEventBuilder.practiceDownload(
                meditation.name,
                categoryName
            )
        )
    }

    /**
     * Only the audios carried on the passed model have their local file cleared, so the model must
     * include its audios; this method changes database rows only.
     */
    suspend fun deleteFromLocal(meditation: Meditation) {
        meditationDao.updateLocalSave(meditation.id, false)
        meditation.audios.forEach {
            audioDao.updateLocalFile(it.id, null)
        }
    }

    /**
     * Clears the saved state in the meditation table first, then in the audio table.
     */
    suspend fun deleteAllSaved() {
        meditationDao.deleteAllLocalSaved()
        audioDao.deleteAllSaved()
    }

    /**
     * If the body or its results is null, nothing is deleted and the call returns false.
     * Only one page of up to limit items is read, so
     * stored IDs outside that page are deleted too.
     */
    suspend fun fetchMeditations(limit: Int = 500, offset: Int = 0): Boolean {
        var isSuccess: Boolean

        // Any exception in this block, including one from the network call, ends with a false
        // result after logging.
        try {
            val response = service.fetchMeditations(limit, offset)

            // Get list of all IDs in database
            val oldListId = meditationDao.getMeditationsId()

            // Create list of IDs from remote
            val newListId = mutableListOf<Int>()

            // Upsert meditations from remote
            val results = response.body()?.results ?: return false
            // upsertMeditation catches its own errors, so a failed upsert still records the id
            // here and protects that row from the deletion pass below.
            results.forEach {
                upsertMeditation(it)
                newListId.add(it.id)
            }

            // Subtract remote IDs from db IDs to determine which item to delete
            oldListId.forEach { id ->
                if (!newListId.contains(id)) {
                    // Each delete has its own catch, so one failure neither stops the others nor
                    // turns the result false. For example, stored ids {1,2,3} and remote ids
                    // {2,3,4} upsert 2, 3 and 4 and delete only 1.
                    try {
                        meditationDao.deleteMeditationFromId(id)
                    } catch (e: Exception) {
                        Log.e(TAG, "delete meditation $id failed, $e")
                    }
                }
            }

            isSuccess = true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchMeditations() failed, e=$e")
            isSuccess = false
        }

        return isSuccess
    }

    /**
     * Only insert calls are made for the links, so this method adds links but removes none.
     */
    private suspend fun upsertMeditation(meditation: MeditationModel) {
        try {
            meditationDao.upsert(meditation.asEntity())
            // The category link takes the category id first, while the kind and level links below
            // take the meditation id first.
            meditation.categories.forEach { categoryId ->
                meditationDao.insertCategoryMeditationCrossRef(
                    CategoryMeditationCrossRef(
                        categoryId,
                        meditation.id
                    )
                )
            }
            meditation.kind.forEach { kindId ->
                meditationDao.insertMeditationKindCrossRef(
                    MeditationKindCrossRef(
                        meditation.id,
                        kindId
                    )
                )
            }
            meditation.level.forEach { levelId ->
                meditationDao.insertMeditationLevelCrossRef(
                    MeditationLevelCrossRef(
                        meditation.id,
                        levelId
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "meditation id=${meditation.id} upsert failed")
        }
    }

    suspend fun fetchAudios(id: Int, onFailure: () -> Unit) {
        try {
            // An unknown id returns quietly without calling onFailure, while a null body and any
            // exception both call it.
            val meditation = meditationDao.getMeditationFromId(id) ?: return

            // Fetch remote audios with meditationId
            val response = audioService.fetchAudiosFromMediaId(id, 100, 0)

            // Create list of cross references to remote audios
            val newListId = mutableListOf<MeditationAudioCrossRef>()

            // Upsert audios from remote
            val results = response.body()?.results ?: return onFailure()
            results.forEach {
                // Each audio entity is built with the parent meditation's cover image URL.
                audioDao.upsertAudio(it.asEntityUpdate(meditation.coverImageUrl))
                // The links are collected while upserting and then written in one replace call, so
                // audios absent from this response lose their link to the meditation.
                newListId.add(MeditationAudioCrossRef(id, it.id))
            }

            // Not reached when the body or its results is null.
            meditationDao.replaceMeditationAudioCrossRef(id, newListId)
        } catch (e: Exception) {
            Log.e(TAG, "e=$e")
            onFailure()
        }
    }

    companion object {
        /**
         * The class's simple name serves as the tag for every log call in this repository.
         */
        private val TAG = MeditationRepository::class.simpleName
    }
}
