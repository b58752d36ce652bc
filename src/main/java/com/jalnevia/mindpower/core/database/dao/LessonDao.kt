package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.LessonWithAudiosAndTerms
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonDao {
    /**
     * Despite the name, this is an insert with IGNORE. An existing lesson is not updated, and the
     * call returns -1 for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(lessonEntity: LessonEntity): Long

    @Transaction
    @Query("SELECT * FROM lessons WHERE id = :id")
    fun getLessonStream(id: Int): Flow<LessonWithAudiosAndTerms?>

    @Query("UPDATE lessons SET presentationLocalFile = :uri WHERE id = :id")
    suspend fun updatePresentationLocalFile(id: Int, uri: String)

    /**
     * Removes every lesson row. The cross-ref inserts below are separate calls.
     */
    @Query("DELETE FROM lessons")
    suspend fun clear()

    /**
     * This call is not suspending, so it blocks the calling thread. It returns null for an unknown
     * id.
     */
    @Query("SELECT * FROM lessons WHERE id = :id")
    fun getLesson(id: Int): LessonEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessonTermCrossRef(crossRef: LessonTermCrossRef)

    /**
     * REPLACE makes inserting the same lesson/resource pair again overwrite it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessonResourceCrossRef(crossRef: LessonResourceCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessonAudioCrossRef(crossRef: LessonAudioCrossRef)
}
