/*
 * Loads audio for meditations, moods, lessons and the background theme, and converts each into
 * MediaMetadataCompat tagged with an MPMediaType and the owning item's ID. Records come from the
 * DAOs. The background lookups choose their theme from DataStoreManager, and the same store
 * supplies the background volume. Progress and completion are handed to WorkHelper, which queues
 * work for them.
 */
package com.jalnevia.mindpower.core.media.core

import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.database.dao.ThemeDao
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.media.core.extensions.MPMediaType
import com.jalnevia.mindpower.core.media.core.extensions.toAudioEntity
import com.jalnevia.mindpower.core.media.core.extensions.toMediaMetadata
import com.jalnevia.mindpower.core.media.core.extensions.toMediaMetadataCompat
import com.jalnevia.mindpower.core.work.WorkHelper
import javax.inject.Inject

class MediaSource @Inject constructor(
    private val audioDao: AudioDao,
    private val lessonAudioDao: LessonAudioDao,
    private val themeDao: ThemeDao,
    private val dataStore: DataStoreManager,
    private val workHelper: WorkHelper
) {
    companion object {
        private val TAG = MediaSource::class.simpleName
    }

    /**
     * mediaId must parse as an Int. If it does not, toInt throws NumberFormatException, and
     * nothing here catches it.
     */
    suspend fun getMeditationAudio(mediaId: String, meditationId: String) =
        audioDao.getAudioFromId(mediaId.toInt())
            .toMediaMetadataCompat(mpMediaType = MPMediaType.MEDITATION, mpMediaTypeId = meditationId)

    suspend fun getMoodAudio(mediaId: String, moodId: String) =
        audioDao.getAudioFromId(mediaId.toInt())
            .toMediaMetadataCompat(mpMediaType = MPMediaType.MOOD, mpMediaTypeId = moodId)

    /**
     * A lesson record is first mapped to an audio entity so it can share the metadata conversion.
     * The result is null when no lesson row matches.
     */
    suspend fun getLessonAudio(mediaId: String, lessonId: String) =
        lessonAudioDao
            .getLessonAudioFromId(mediaId.toInt())
            ?.toAudioEntity()
            ?.toMediaMetadataCompat(mpMediaType = MPMediaType.LESSON, mpMediaTypeId = lessonId)

    /**
     * Falls back to 0.3f when no volume has been saved.
     */
    suspend fun getBackgroundVolume(): Float = dataStore.getThemeSoundVolume() ?: 0.3f

    /**
     * Returns null when no theme ID is saved, when the theme is not found, or when it has no
     * audio. It also returns null when any exception is thrown; that exception is logged.
     */
    suspend fun getBackgroundAudio(): MediaMetadataCompat? = try {
        dataStore.getThemeId()?.let { themeId ->
            themeDao.getThemeFromId(themeId)?.run { audio?.toMediaMetadata() }
        }
    } catch (e: Exception) {
        Log.e(TAG, "getBackgroundAudio failed, $e")
        null
    }

    suspend fun getBackgroundAudio(id: Int): MediaMetadataCompat? = try {
        // An id of -1 uses the saved theme, like the overload with no arguments. Any other value
        // is looked up directly, so id 7 reads theme 7.
        if (id == -1) {
            dataStore.getThemeId()?.let { themeId ->
                themeDao.getThemeFromId(themeId)?.run { audio?.toMediaMetadata() }
            }
        } else themeDao.getThemeFromId(id)?.run { audio?.toMediaMetadata() }
    } catch (e: Exception) {
        Log.e(TAG, "exception $e")
        null
    }

    fun saveProgress(meditationId: String, time: Int) {
        // meditationId is passed on as a String, whereas completed converts it to an Int.
        workHelper.startTimeProgressWork(meditationId,time)
    }

    fun completed(meditationId: String) {
        // Throws NumberFormatException if meditationId is not numeric.
        workHelper.startCompletedWorker(meditationId.toInt())
    }
}
