/*
 * Handles lesson_audio_table while extending AudioDao, so one instance answers queries on both
 * tables. Rows are created once by upsertLessonAudio and are not overwritten by it later; after
 * that, three separate states are kept apart: the local file name, the is_saved flag and the
 * favorite flag, each with its own update method and its own reading query.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntityUpdate
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonAudioDao : AudioDao {
    /**
     * Despite the name, this is an insert with IGNORE. An existing lesson audio keeps its stored
     * values, including is_saved, favorite and local_file_name.
     */
    @Insert(entity = LessonAudioEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertLessonAudio(audio: LessonAudioEntityUpdate)

    /**
     * Returns null when no lesson audio has this id.
     */
    @Query("SELECT * FROM lesson_audio_table WHERE id = :id")
    suspend fun getLessonAudioFromId(id: Int): LessonAudioEntity?

    @Query("UPDATE lesson_audio_table SET local_file_name = :fileName WHERE id = :id")
    override suspend fun updateLocalFile(id: Int, fileName: String?)

    /**
     * Sets the is_saved flag that getSavedLessonAudioStream reads.
     */
    @Query("UPDATE lesson_audio_table SET is_saved = :state WHERE id = :audioId")
    suspend fun updateLocalSave(audioId: Int, state: Boolean)

    /**
     * Changes only the favorite column, which the two favorite queries below filter on.
     */
    @Query("UPDATE lesson_audio_table SET favorite = :favorite WHERE id = :id")
    suspend fun updateFavoriteLessonAudio(id: Int, favorite: Boolean)

    /**
     * Deletes every lesson audio, saved and favorite ones included.
     */
    @Query("DELETE FROM lesson_audio_table")
    suspend fun clear()

    /**
     * The default true lists saved audios; passing false lists the ones not saved.
     */
    @Query("SELECT * FROM lesson_audio_table WHERE is_saved = :saved")
    fun getSavedLessonAudioStream(saved: Boolean = true): Flow<List<LessonAudioEntity>>

    @Query("SELECT * FROM lesson_audio_table WHERE favorite = :favorite")
    fun getFavoriteLessonAudioStream(favorite: Boolean = true): Flow<List<LessonAudioEntity>>

    /**
     * A one-time read with the same filter as getFavoriteLessonAudioStream, for callers that need
     * one list and no updates.
     */
    @Query("SELECT * FROM lesson_audio_table WHERE favorite = :favorite")
    suspend fun getFavoriteLessonAudios(favorite: Boolean = true): List<LessonAudioEntity>

    /**
     * Returns only lesson audios that have a local file recorded.
     */
    @Query("SELECT * FROM lesson_audio_table WHERE local_file_name IS NOT NULL")
    suspend fun getLessonAudios(): List<LessonAudioEntity>
}
