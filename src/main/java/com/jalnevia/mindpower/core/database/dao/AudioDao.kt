package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.AudioEntity
import com.jalnevia.mindpower.core.database.entities.AudioEntityUpdate

@Dao
interface AudioDao {
    @Query("SELECT * FROM audio_table WHERE id = :id")
    suspend fun getAudioFromId(id: Int): AudioEntity

    /**
     * Returns only audios that have a workerId recorded, which updateWorkerId sets.
     */
    @Query("SELECT * FROM audio_table WHERE worker_id IS NOT NULL")
    suspend fun getAudios(): List<AudioEntity>

    @Query("UPDATE audio_table SET worker_id = :workId WHERE id = :id")
    suspend fun updateWorkerId(id: Int, workId: String)

    @Query("UPDATE audio_table SET local_file_name = :fileName WHERE id = :id")
    suspend fun updateLocalFile(id: Int, fileName: String?)

    /**
     * A new id inserts a row. An existing id updates only the AudioEntityUpdate columns, so
     * workerId and localFileName stay as they are.
     */
    @Upsert(entity = AudioEntity::class)
    suspend fun upsertAudio(audio: AudioEntityUpdate)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAudio(audio: AudioEntity)

    @Update
    suspend fun updateAudio(audio: AudioEntity)

    @Delete
    suspend fun deleteAudio(audio: AudioEntity)

    /**
     * Removes every audio that has no local file; only audios saved on the device survive.
     */
    @Query("DELETE FROM audio_table WHERE local_file_name IS NULL")
    suspend fun deleteAllSaved()
}
