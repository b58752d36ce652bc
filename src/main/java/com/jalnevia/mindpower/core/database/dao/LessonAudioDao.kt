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
     * values, including local, favorite and localFile.
     */
    @Insert(entity = LessonAudioEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertLessonAudio(audio: LessonAudioEntityUpdate)

    /**
     * Returns null when no lesson audio has this id.
     */
    @Query("SELECT * FROM lessonAudios WHERE id = :id")
    suspend fun getLessonAudioFromId(id: Int): LessonAudioEntity?

    @Query("UPDATE lessonAudios SET localFile = :fileName WHERE id = :id")
    override suspend fun updateLocalFile(id: Int, fileName: String)

    /**
     * Sets only the local flag. The saved flag used by getSavedLessonAudioStream is not touched.
     */
    @Query("UPDATE lessonAudios SET local = :state WHERE id = :audioId")
    suspend fun updateLocalSave(audioId: Int, state: Boolean)

    @Query("UPDATE lessonAudios SET favorite = :favorite WHERE id = :id")
    suspend fun updateFavoriteLessonAudio(id: Int, favorite: Boolean)

    /**
     * Deletes every lesson audio row, including favorites and locally saved ones.
     */
    @Query("DELETE FROM lessonAudios")
    suspend fun clear()

    @Query("SELECT * FROM lessonAudios WHERE saved = :saved")
    fun getSavedLessonAudioStream(saved: Boolean = true): Flow<List<LessonAudioEntity>>

    @Query("SELECT * FROM lessonAudios WHERE favorite = :favorite")
    fun getFavoriteLessonAudioStream(favorite: Boolean = true): Flow<List<LessonAudioEntity>>

    /**
     * One-shot read with the same filter as getFavoriteLessonAudioStream.
     */
    @Query("SELECT * FROM lessonAudios WHERE favorite = :favorite")
    suspend fun getFavoriteLessonAudios(favorite: Boolean = true): List<LessonAudioEntity>

    /**
     * Returns only lesson audios that have a workerId recorded.
     */
    @Query("SELECT * FROM lessonAudios WHERE workerId IS NOT NULL")
    suspend fun getLessonAudios(): List<LessonAudioEntity>
}
