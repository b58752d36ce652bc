/*
 * Gives callers domain Audio and LessonAudio models backed by two local DAOs and a remote key
 * service. Reads convert database entities with asExternalModel, either once per suspend call or
 * on each emission of a Flow. Favorite changes go to the server first and then to the lesson audio
 * table. Saved state and worker ids are written only to the lesson audio table, except that
 * unsaving also clears the audio table's local file.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.toAudioEntity
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.network.request.AddKeyFavoriteRequest
import com.jalnevia.mindpower.core.network.service.KeyService
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class AudioRepository @Inject constructor(
    private val audioDao: AudioDao,
    private val lessonAudioDao: LessonAudioDao,
    private val keyService: KeyService
) {

    companion object {
        /**
         * Log tag for the two error messages in updateFavoriteAudioKey.
         */
        private val TAG = AudioRepository::class.simpleName
    }

    // Falls back to the lesson audio table when no plain audio has this id
    suspend fun getAudio(id: Int): Audio {
        // If neither table has the id, the !! throws NullPointerException instead of returning a
        // missing value.
        return audioDao.getAudioFromId(id)?.asExternalModel()
            ?: lessonAudioDao.getLessonAudioFromId(id)!!.toAudioEntity().asExternalModel()
    }

    suspend fun getLessonAudioById(id: Int): LessonAudio {
        // Unlike getAudio, there is no fallback to the audio table, so an unknown id throws here.
        return lessonAudioDao.getLessonAudioFromId(id)!!.asExternalModel()
    }

    fun getFavoriteLessonAudioStream(): Flow<List<LessonAudio>> =
        lessonAudioDao.getFavoriteLessonAudioStream().map { it.map(LessonAudioEntity::asExternalModel) }

    suspend fun getFavoriteLessonAudios() =
        lessonAudioDao.getFavoriteLessonAudios().map { it.asExternalModel() }

    // Network failures are only logged; the local favorite flag is updated regardless
    suspend fun updateFavoriteAudioKey(audioKeyId: Int, isFavorite: Boolean) {
        try{
            // The same id is sent to the server as a key id and then used locally as the lesson
            // audio id.
            if(isFavorite) {
                keyService.addFavorite(AddKeyFavoriteRequest(audioKeyId))
            } else {
                keyService.deleteFavorite(audioKeyId)
            }
        } catch (e: HttpException) {
            Log.e(TAG, "::updateFavoriteAudioKey($audioKeyId) failed, e=$e")
        } catch (e: IOException) {
            Log.e(TAG, "::updateFavoriteAudioKey($audioKeyId) failed, e=$e")
        }
        // Only HTTP errors and I/O failures are caught. Any other exception
        // propagates before this write, so the local favorite flag stays unchanged.
        lessonAudioDao.updateFavoriteLessonAudio(audioKeyId, isFavorite)
    }


    fun getSavedLessonAudioStream(): Flow<List<LessonAudio>> =
        lessonAudioDao.getSavedLessonAudioStream().map { it.map(LessonAudioEntity::asExternalModel) }


    suspend fun getLessonAudios() =
        lessonAudioDao.getLessonAudios().map { it.asExternalModel() }


    suspend fun updateWorker(audioId: Int, workId: UUID){
        // The UUID is stored as its standard hyphenated string, so readers must parse it back.
        lessonAudioDao.updateWorkerId(audioId, workId.toString())
    }

    suspend fun updateLocalSave(lessonAudio: LessonAudio, saved: Boolean) {
        lessonAudioDao.updateLocalSave(lessonAudio.id, saved)
        // Only unsaving touches the audio table, where it nulls the file reference for the same
        // id; saving leaves that column as it was.
        if(!saved){
            audioDao.updateLocalFile(lessonAudio.id, null)
        }
    }
}
