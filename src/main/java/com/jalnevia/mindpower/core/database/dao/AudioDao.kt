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
    @Query("SELECT * FROM audios WHERE id = :id")
    suspend fun getAudioFromId(id: Int): AudioEntity

    /**
     * Returns only audios that have a workerId recorded, which updateWorkerId sets.
     */
    @Query("SELECT * FROM audios WHERE workerId IS NOT NULL")
    suspend fun getAudios(): List<AudioEntity>

    @Query("UPDATE audios SET workerId = :workId WHERE id = :id")
    suspend fun updateWorkerId(id: Int, workId: String)

    @Query("UPDATE audios SET localFile = :fileName WHERE id = :id")
    suspend fun updateLocalFile(id: Int, fileName: String)

    /**
     * A new id inserts a row. An existing id updates only the AudioEntityUpdate columns, so
     * workerId and localFile stay as they are.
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
     * Removes every row where either flag is 0. Only rows with both local and saved set survive.
     */
    @Query("DELETE FROM audios WHERE local = 0 or saved = 0")
    suspend fun deleteAllSaved()
}
