/*
 * Room data access for meditations: it reads one row or a row with its linked audios, either once
 * as suspend calls or as Flows that emit again when the tables change, and it writes flags, rows
 * and link rows. The interface extends AudioDao, and the composite insertMeditation uses its
 * insertAudio to store each audio before linking it. That composite insert tries an IGNORE insert
 * of the meditation and falls back to an update when the row already exists.
 * replaceMeditationAudioCrossRef removes every link of a meditation before upserting the new list,
 * so the list it is given becomes the full link set.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.MeditationEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntityUpdate
import com.jalnevia.mindpower.core.database.entities.MeditationWithAudios
import com.jalnevia.mindpower.core.database.entities.asEntityUpdate
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationLevelCrossRef

import kotlinx.coroutines.flow.Flow

@Dao
interface MeditationDao : AudioDao {
    @Transaction
    @Query("SELECT * FROM meditation_table WHERE id = :id")
    fun getMeditationStream(id: Int): Flow<MeditationWithAudios>

    @Transaction
    @Delete
    suspend fun deleteMeditation(meditation: MeditationEntity)

    /**
     * Deletes by primary key only; a missing id changes nothing.
     */
    @Query(value = "DELETE FROM meditation_table WHERE id = :id")
    suspend fun deleteMeditationFromId(id: Int)

    @Transaction
    @Query("SELECT * FROM meditation_table WHERE id = :id")
    suspend fun getMeditationWithAudios(id: Int): MeditationWithAudios

    /**
     * Most recently updated first, then the highest id. The stream emits again whenever the table
     * changes.
     */
    @Transaction
    @Query("SELECT * FROM meditation_table WHERE is_saved = :saved ORDER BY updated_at DESC, id DESC")
    fun getSavedMeditationsStream(saved: Boolean = true): Flow<List<MeditationEntity>>

    /**
     * This is a one-shot read of the bare row; getMeditationWithAudios also loads the audio
     * relation.
     */
    @Transaction
    @Query("SELECT * FROM meditation_table WHERE id = :id")
    suspend fun getMeditationFromId(id: Int): MeditationEntity

    /**
     * Uses the same ordering as the saved stream: newest updated_at first, and id descending
     * breaks ties.
     */
    @Transaction
    @Query("SELECT * FROM meditation_table WHERE favorite = :favorite ORDER BY updated_at DESC, id DESC")
    fun getFavoriteMeditationsStream(favorite: Boolean = true): Flow<List<MeditationEntity>>

    /**
     * This is a partial update: only the columns that MeditationEntityUpdate carries are written,
     * in the row with the same primary key, and a missing row is not inserted.
     */
    @Transaction
    @Update(entity = MeditationEntity::class)
    suspend fun updateMeditation(meditation: MeditationEntityUpdate)

    @Transaction
    @Update(entity = MeditationEntity::class)
    suspend fun updateMeditation(vararg meditation: MeditationEntity)

    /**
     * Changes only the favorite column of one row; the favorites stream emits again afterwards.
     */
    @Transaction
    @Query("UPDATE meditation_table SET favorite = :favorite WHERE id = :id")
    suspend fun updateFavoriteMeditation(id: Int, favorite: Boolean)

    /**
     * Returns every stored id, with no ORDER BY, so the order is not fixed.
     */
    @Transaction
    @Query(value = "SELECT id FROM meditation_table")
    suspend  fun getMeditationsId(): List<Int>

    /**
     * Inserts the row when its key is new and otherwise writes only the MeditationEntityUpdate
     * columns.
     */
    @Upsert(entity = MeditationEntity::class)
    suspend  fun upsert(meditation: MeditationEntityUpdate)

    @Query(value = "UPDATE meditation_table SET completed = :isCompleted WHERE id = :meditationId")
    suspend fun updateCompleted(meditationId: Int, isCompleted: Boolean)

    @Query(value = "UPDATE meditation_table SET is_saved = :state WHERE id = :meditationId")
    suspend fun updateLocalSave(meditationId: Int, state: Boolean)

    /**
     * With the default false, this clears is_saved on every row; no rows are deleted.
     */
    @Query(value = "UPDATE meditation_table SET is_saved = :state")
    suspend fun deleteAllLocalSaved(state: Boolean = false)

    /**
     * Removes the links only; the audio rows themselves stay.
     */
    @Query(value = "DELETE FROM meditation_audio_table WHERE meditation_id = :meditationId")
    suspend fun deleteMeditationAudioCrossRef(meditationId: Int)

    /**
     * No conflict strategy is given, so Room's default ABORT makes a duplicate link throw.
     */
    @Insert
    suspend fun insertMeditationLevelCrossRef(crossRef: MeditationLevelCrossRef)

    @Insert
    suspend fun insertMeditationKindCrossRef(crossRef: MeditationKindCrossRef)

    /**
     * REPLACE rewrites a link that has the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMeditationAudioCrossRef(crossRef: MeditationAudioCrossRef)

    @Upsert
    suspend fun upsertMeditationAudioCrossRef(entities: List<MeditationAudioCrossRef>)

    /**
     * For example, if meditation 5 is stored and arrives with audios a1 and a2, the insert returns
     * -1 and the row is updated, then links (5,a1) and (5,a2) are written. Links to other audios
     * stay.
     */
    @Transaction
    suspend fun insertMeditation(meditationWithAudios: MeditationWithAudios) {
        // The IGNORE insert returns the new rowid, or -1 on conflict.
        val rowId = insertMeditation(meditationWithAudios.meditation)
        // -1 means the row already existed, so update it instead
        if (rowId == -1L) {
            // Copies the incoming values over the stored row through the partial-update entity.
            updateMeditation(meditationWithAudios.meditation.asEntityUpdate())
        }
        meditationWithAudios.audios.forEach { audioEntity ->
            insertAudio(audioEntity)
            // The link uses the meditation's own id rather than rowId, so it is right on both
            // branches.
            insertMeditationAudioCrossRef(
                crossRef = MeditationAudioCrossRef(
                    meditationId = meditationWithAudios.meditation.id,
                    audioId = audioEntity.id
                )
            )
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMeditation(meditation: MeditationEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategoryMeditationCrossRef(
        crossRef: CategoryMeditationCrossRef,
    )

    /**
     * REPLACE makes SQLite delete a conflicting row and insert the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMeditation(
        meditations: List<MeditationEntity>
    )

    /**
     * For example, with links {1,2,3} and audioList {2,4}, the result is {2,4}. The transaction
     * commits both steps or neither.
     */
    @Transaction
    suspend fun replaceMeditationAudioCrossRef(
        id: Int,
        audioList: List<MeditationAudioCrossRef>,
    ) {
        // The delete has to come first; upserting first would keep stale links that are missing
        // from audioList.
        deleteMeditationAudioCrossRef(id)
        upsertMeditationAudioCrossRef(audioList)
    }

}
