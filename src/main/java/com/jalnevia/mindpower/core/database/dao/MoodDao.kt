/*
 * Room data access for moods, shaped like the meditation DAO: relation reads with audios, Flows
 * that emit again when the table changes, flag updates and link writes. The interface extends
 * AudioDao for insertAudio. The composite insertMood keeps an existing mood row unchanged, because
 * its IGNORE insert result is never checked. replaceMoodAudioCrossRef deletes a mood's links and
 * then upserts the given list in one transaction.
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
import com.jalnevia.mindpower.core.database.entities.MoodEntity
import com.jalnevia.mindpower.core.database.entities.MoodEntityUpdate
import com.jalnevia.mindpower.core.database.entities.MoodWithAudios
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMoodCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodLevelCrossRef

import kotlinx.coroutines.flow.Flow

@Dao
interface MoodDao : AudioDao {
    /**
     * This call is neither suspend nor a Flow, so it runs on the calling thread. Room rejects
     * calls on the main thread unless the database allows them.
     */
    @Transaction
    @Query("SELECT * FROM mood_table WHERE id = :id")
    fun getMoodWithAudios(id: Int): MoodWithAudios

    @Query(value = "SELECT id FROM mood_table")
    suspend fun getMoodsId(): List<Int>

    /**
     * The column here is saved, not is_saved. The default false clears it on every row.
     */
    @Query(value = "UPDATE mood_table SET saved = :state")
    suspend fun deleteAllLocalSaved(state: Boolean = false)

    @Transaction
    @Query(value = "SELECT * FROM mood_table WHERE id = :id")
    fun getMoodWithAudiosStream(id: Int): Flow<MoodWithAudios>

    @Query(value = "SELECT * FROM mood_table WHERE id = :id")
    fun getMoodStream(id: Int): Flow<MoodEntity>

    @Transaction
    @Delete
    suspend fun deleteMood(mood: MoodEntity)

    /**
     * Deletes by primary key; a missing id changes nothing.
     */
    @Transaction
    @Query(value = "DELETE FROM mood_table WHERE id = :id")
    suspend fun deleteMoodFromId(id: Int)

    /**
     * IGNORE keeps a stored category link when the same key is inserted again.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategoryMoodCrossRef(
        crossRef: CategoryMoodCrossRef,
    )

    /**
     * Removes every audio link of one mood; the audio rows remain.
     */
    @Query(value = "DELETE FROM mood_audio_table WHERE mood_id = :id")
    suspend fun deleteMoodAudioCrossRef(id: Int)

    @Upsert
    suspend fun upsertMoodAudioCrossRef(entities: List<MoodAudioCrossRef>)

    @Transaction
    @Query(value = "UPDATE mood_table SET saved = :state WHERE id = :id")
    suspend fun updateLocalSave(id: Int, state: Boolean)

    @Query(value = "SELECT * FROM mood_table WHERE id = :id")
    suspend fun getMood(id: Int): MoodEntity

    /**
     * There is no ORDER BY, so the list order is not set by the query.
     */
    @Query(value = "SELECT * FROM mood_table WHERE saved = :isSaved")
    fun getSavedMoodsStream(isSaved: Boolean = true): Flow<List<MoodEntity>>

    @Query(value = "SELECT * FROM mood_table WHERE favorite = :favorite")
    fun getFavoriteMoodsStream(favorite: Boolean = true): Flow<List<MoodEntity>>

    /**
     * Despite its name, this returns a Flow that emits the completed moods again on every table
     * change.
     */
    @Query(value = "SELECT * FROM mood_table WHERE completed = :completed")
    fun getCompletedMoods(completed: Boolean = true): Flow<List<MoodEntity>>

    @Query(value = "UPDATE mood_table SET favorite = :favorite WHERE id = :id")
    suspend fun updateFavoriteMood(id: Int, favorite: Boolean)

    /**
     * Uses the default ABORT strategy, so a duplicate link throws.
     */
    @Insert
    suspend fun insertMoodLevelCrossRef(
        crossRef: MoodLevelCrossRef,
    )

    @Insert
    suspend fun insertMoodKindCrossRef(crossRef: MoodKindCrossRef)

    /**
     * REPLACE deletes any conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMoods(mood: List<MoodEntity>)

    /**
     * IGNORE leaves an existing link unchanged; the meditation link insert uses REPLACE instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMoodAudioCrossRef(crossRef: MoodAudioCrossRef)

    /**
     * For example, mood 3 arriving with audios a1 and a2 inserts both audios and the links (3,a1)
     * and (3,a2). If mood 3 is already stored, its row stays as it was.
     */
    @Transaction
    suspend fun insertMood(moodWithAudios: MoodWithAudios) {
        // The IGNORE result is dropped, so the incoming values of an already stored mood are lost.
        insertMood(moodWithAudios.mood)
        moodWithAudios.audios.forEach { audioEntity ->
            insertAudio(audioEntity)
            insertMoodAudioCrossRef(
                crossRef = MoodAudioCrossRef(
                    moodId = moodWithAudios.mood.id,
                    audioId = audioEntity.id
                )
            )
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMood(mood: MoodEntity)

    /**
     * Ordered by newest update first, then highest id.
     */
    @Transaction
    @Query("SELECT * FROM mood_table ORDER BY updated_at DESC, id DESC")
    fun getMoodsStream(): Flow<List<MoodEntity>>

    /**
     * Rows are matched by primary key; entities with no stored row are skipped.
     */
    @Update(entity = MoodEntity::class)
    suspend fun updateMood(vararg mood: MoodEntity)

    @Upsert(entity = MoodEntity::class)
    suspend fun upsert(mood: MoodEntityUpdate)

    /**
     * For example, links {1,2} and crossRefList {2,5} give {2,5}. Both steps commit together or
     * not at all.
     */
    @Transaction
    suspend fun replaceMoodAudioCrossRef(
        id: Int,
        crossRefList: ArrayList<MoodAudioCrossRef>,
    ) {
        // The delete comes first so that links missing from crossRefList do not survive.
        deleteMoodAudioCrossRef(id)
        upsertMoodAudioCrossRef(crossRefList)
    }
}
