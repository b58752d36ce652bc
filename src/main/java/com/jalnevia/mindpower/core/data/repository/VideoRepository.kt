/*
 * Loads video parameters from the video API, either directly as a model returned to the caller or
 * by upserting them into the Room table that getVideoStream observes. Both network paths log
 * exceptions instead of throwing them.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.data.model.asExternalEntity
import com.jalnevia.mindpower.core.database.dao.VideoDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Video
import com.jalnevia.mindpower.core.network.service.VideoService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

class VideoRepository @Inject constructor(
    private val service: VideoService,
    private val dao: VideoDao,
) {

    /**
     * Observes the row written by fetchVideo; any null mapping result is skipped instead of
     * emitted.
     */
    fun getVideoStream(id: String): Flow<Video> = dao.getVideoStream(id).mapNotNull { it.asExternalModel() }
        .flowOn(Dispatchers.IO)

    /**
     * Reads straight from the network without touching the cache; a null body or an exception
     * gives null.
     */
    suspend fun getVideo(id: String): Video? {
        return try {
            service.fetchVideoParams(id).body()?.asExternalEntity()
        } catch (e: Exception) {
            Log.e(TAG, "::fetchVideoParams($id) failed, e=$e")
            null
        }
    }

    /**
     * Returns true even when the body is null and nothing is stored; false only when an exception
     * is thrown.
     */
    suspend fun fetchVideo(id: String): Boolean {
        try {
            service.fetchVideoParams(id).body()?.let { dao.upsert(it.asEntity()) }
        } catch (e: Exception) {
            Log.e(TAG, "::fetchVideoParams($id) failed, e=$e")
            return false
        }
        return true
    }

    companion object {
        private val TAG = VideoRepository::class.simpleName
    }
}
