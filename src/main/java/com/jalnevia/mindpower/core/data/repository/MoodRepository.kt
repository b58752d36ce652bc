/*
 * Moves mood data between the local DAOs and the network services, and hands stored moods to
 * callers as Mood models. Read methods map DAO entities through asExternalModel, and the stream
 * versions run upstream on Dispatchers.IO. Sync methods pull from the services and write into the
 * DAOs, so the database is the shared state and readers see server data only after a sync has
 * written it. Favorite and saved flags are local columns, and favorite changes are sent to the
 * server first.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.data.model.asEntityUpdate
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.MoodDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMoodCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodLevelCrossRef
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.core.network.model.MoodModel
import com.jalnevia.mindpower.core.network.service.AudioService
import com.jalnevia.mindpower.core.network.service.FavoriteService
import com.jalnevia.mindpower.core.network.service.MoodService
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

@Singleton
class MoodRepository @Inject constructor(
    private val dao: MoodDao,
    private val audioDao: AudioDao,
    private val service: MoodService,
    private val audioService: AudioService,
    private val favoriteService: FavoriteService
) {

    /**
     * Maps each emission of the DAO's mood-with-audios stream to a Mood, and flowOn moves the DAO
     * work and the mapping onto the IO dispatcher.
     */
    fun getMoodStream(id: Int): Flow<Mood> =
        dao.getMoodWithAudiosStream(id = id).map { it.asExternalModel() }
            .flowOn(Dispatchers.IO)

    fun getMoodWithAudiosStream(id: Int):Flow<Mood> =
        dao.getMoodWithAudiosStream(id).map { it.asExternalModel() }
            .flowOn(Dispatchers.IO)

    /**
     * Each emitted list is mapped element by element, so an empty list stays empty.
     */
    fun getFavoriteMoodsStream(): Flow<List<Mood>> =
        dao.getFavoriteMoodsStream().map { it.map { foo -> foo.asExternalModel() } }
            .flowOn(Dispatchers.IO)

    fun getSavedMoodsStream(): Flow<List<Mood>> =
        dao.getSavedMoodsStream().map { it.map { foo -> foo.asExternalModel() } }
            .flowOn(Dispatchers.IO)

    /**
     * Unlike the streams, these suspend calls run on the caller's dispatcher.
     */
    suspend fun getMood(id: Int) = dao.getMood(id).asExternalModel()

    suspend fun getMoodWithAudios(id: Int) = dao.getMoodWithAudios(id).asExternalModel()

    /**
     * Only HTTP and I/O failures are caught. The local flag is still written
     * after them, so the UI keeps the user's choice while offline. Any other exception skips the
     * local update.
     */
    suspend fun updateFavoriteMood(moodId: Int, isFavorite: Boolean) {
        try {
            // isFavorite chooses between adding and deleting on the server.
            if (isFavorite) favoriteService.addFavorite(moodId) else favoriteService.deleteFavorite(
                moodId
            )
        } catch (e: HttpException) {
            Log.e(TAG, "::updateFavoriteMood($moodId) failed, e=$e")
        } catch (e: IOException) {
            Log.e(TAG, "::updateFavoriteMood($moodId) failed, e=$e")
        }
        dao.updateFavoriteMood(moodId, isFavorite)

    }

    /**
     * Only the mood's id is used, because saving sets the local-save flag instead of copying the
     * mood.
     */
    suspend fun saveToLocal(mood: Mood) {
        dao.updateLocalSave(mood.id, true)
    }

    suspend fun deleteFromLocal(mood: Mood) {
        dao.updateLocalSave(mood.id, false)
    }

    /**
     * Clears saved state in moods first, then in audios; if the first call throws, the audio table
     * is left untouched.
     */
    suspend fun deleteAllSaved() {
        dao.deleteAllLocalSaved()
        audioDao.deleteAllSaved()
    }

    /**
     * The work UUID is stored in its string form and keyed by audioId.
     */
    suspend fun updateWorker(audioId: Int, workId: UUID) {
        dao.updateWorkerId(audioId, workId.toString())
    }

    /**
     * Syncs one page: only limit moods from offset are requested, and any local mood id missing
     * from that page is deleted. For example, local ids 1,2,3 and a response with 2,3,4 upserts
     * 2,3,4 and deletes 1.
     */
    suspend fun fetchMoods(limit: Int = 100, offset: Int = 0): Boolean {
        return try {
            val moodsResponse = service.fetchMoods(limit, offset)
            // Snapshot of the ids taken before this sync; only these ids can be deleted below.
            val moodsId = dao.getMoodsId()
            val buffer = mutableListOf<Int>()
            // A missing body or null results returns false before any deletion, so local data
            // stays as it was.
            val results = moodsResponse.body()?.results ?: return false
            results.forEach { moodItem ->
                upsertMood(moodItem)
                // The id is recorded even if upsertMood failed inside, so a mood whose upsert
                // failed is still kept locally.
                buffer.add(moodItem.id)
            }
            // Remove local moods that are no longer returned by the server
            moodsId.forEach { moodId ->
                if (!buffer.contains(moodId)) {
                    // A failed delete is logged and the loop moves on to the next id.
                    try {
                        dao.deleteMoodFromId(moodId)
                    } catch (e: Exception) {
                        Log.e(TAG, "delete mood $moodId failed, $e")
                    }
                }
            }
            // True whenever no exception escapes and the body had results.
            true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchMoods() failed, e=$e")
            false
        }
    }

    /**
     * Writes the mood, then its category, kind and level links, with one insert per listed id. An
     * exception stops the remaining inserts for this mood, but it is caught here, so the caller
     * goes on with the next mood.
     */
    private suspend fun upsertMood(moodModel: MoodModel) {
        try {
            dao.upsert(moodModel.asEntity())
            moodModel.categories.forEach { category ->
                dao.insertCategoryMoodCrossRef(CategoryMoodCrossRef(categoryId = category, moodId = moodModel.id))
            }
            moodModel.kind.forEach { kind ->
                dao.insertMoodKindCrossRef(MoodKindCrossRef(moodId = moodModel.id, kindId = kind))
            }
            moodModel.level.forEach { level ->
                dao.insertMoodLevelCrossRef(MoodLevelCrossRef(moodId = moodModel.id, levelId = level))
            }
        } catch (ex: Exception) {
            Log.e(TAG, "mood id=${moodModel.id} upsert failed")
        }
    }

    /**
     * Loads the stored mood first to get its images, then fetches at most 100 of its audios from
     * offset 0. Failures are only logged, so callers cannot tell whether anything changed.
     */
    suspend fun fetchAudios(id: Int) {
        try {
            val mood = dao.getMood(id)
            val api = audioService.fetchAudiosFromMediaId(id, 100, 0)
            val buffer = arrayListOf<MoodAudioCrossRef>()
            // A null body or null results return early, leaving the existing audio links
            // unchanged.
            val results = api.body()?.results ?: return
            results.forEach { apiItem ->
                audioDao.upsertAudio(apiItem.asEntityUpdate(mood.coverImageUrl.ifBlank { mood.imageUrl }))
                buffer.add(MoodAudioCrossRef(moodId = id, audioId = apiItem.id))
            }
            // Called once with every link built from this response, after all audios have been
            // upserted.
            dao.replaceMoodAudioCrossRef(id = id, crossRefList = buffer)
        } catch (e: Exception) {
            Log.e(TAG, "e=$e")
        }
    }

    companion object {
        private val TAG = MoodRepository::class.simpleName
    }
}
