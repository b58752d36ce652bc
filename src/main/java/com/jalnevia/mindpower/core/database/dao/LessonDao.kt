/*
 * Stores lessons and links each lesson to its audios, terms and resources, and reads a lesson back
 * with its audios and terms attached. Lessons are written by upsert, link rows by IGNORE inserts
 * that keep existing pairs, and the presentation file path is set on its own after the lesson row
 * exists.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.LessonWithAudiosAndTerms
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonResourceCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonTermCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonDao {
    /**
     * Inserts a new lesson or updates the stored one; an update returns -1.
     */
    @Upsert
    suspend fun upsert(lessonEntity: LessonEntity): Long

    @Transaction
    @Query("SELECT * FROM lesson_table WHERE id = :id")
    fun getLessonStream(id: Int): Flow<LessonWithAudiosAndTerms?>

    /**
     * Changes only the presentation file column; a missing id updates no row.
     */
    @Query("UPDATE lesson_table SET lesson_presentation_file = :uri WHERE id = :id")
    suspend fun updatePresentationLocalFile(id: Int, uri: String)

    /**
     * Deletes every lesson row; this query does not touch the lesson link tables.
     */
    @Query("DELETE FROM lesson_table")
    suspend fun clear()

    /**
     * Not a suspend function, so it runs on the calling thread and returns null when the id is
     * absent.
     */
    @Query("SELECT * FROM lesson_table WHERE id = :id")
    fun getLesson(id: Int): LessonEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonTermCrossRef(crossRef: LessonTermCrossRef)

    /**
     * IGNORE makes inserting the same lesson/resource pair again keep it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonResourceCrossRef(crossRef: LessonResourceCrossRef)

    /**
     * IGNORE keeps an existing lesson/audio pair instead of failing on a repeat insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonAudioCrossRef(crossRef: LessonAudioCrossRef)
}
