/*
 * Opens the real AppDatabase in memory and checks two read paths a screen depends on. The first
 * inserts a category, a kind and a meditation, links them through the cross-reference tables, and
 * reads the category back as its external model before ClearDatabase empties every table. The
 * second upserts a lesson twice and links an audio to it, checking that the second upsert replaces
 * the first and that the list field survives storage.
 */
package com.jalnevia.mindpower.core.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.KindEntity
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntityUpdate
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.MeditationEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryMeditationCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.LessonAudioCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationKindCrossRef
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The committed AppDatabase_Impl (schema 44) opened in memory, with the DAOs a screen reads.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * Each test instance gets a new empty in-memory database, which close() discards.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        AppDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun categoryListsItsMeditationsThroughTheLinkTablesAndLogoutClearsAll() = runBlocking {
        // Category 1 is the row that the cross-reference below links to meditation 7.
        db.categoryDao().insertCategory(CategoryEntity(1, "img", "Sleep", "desc", "en", 5, false))
        db.kindDao().upsert(KindEntity(3, "Guided", "en"))
        db.meditationDao().insertMeditation(
            MeditationEntity(
                id = 7, name = "Calm", title = "t", description = "d", otherDescription = "o",
                coverImageUrl = "c", imageUrl = "i", updatedAt = "2024-05-01T10:00:00",
                locked = false, language = "en", isNew = false, isFree = true,
            )
        )
        // The meditation is reachable from category 1 only through this link row.
        db.meditationDao().insertCategoryMeditationCrossRef(CategoryMeditationCrossRef(1, 7))
        // This link row is what gives meditation 7 the kind named Guided.
        db.meditationDao().insertMeditationKindCrossRef(MeditationKindCrossRef(7, 3))

        // The !! fails the test if category 1 cannot be read back. asExternalModel maps the joined
        // rows to the model a screen uses.
        val category = db.categoryDao().getCategoryWithAllStream(1).first()!!.asExternalModel()
        assertEquals(listOf(7), category.meditations.map { it.id })
        assertEquals("Guided", category.meditations.single().kind?.name)

        // clearDatabaseTables runs on Dispatchers.IO, off the calling thread.
        withContext(Dispatchers.IO) { ClearDatabase(db).clearDatabaseTables() }
        // A null category shows the clear emptied the table.
        assertNull(db.categoryDao().getCategoryWithAllStream(1).first())
    }

    @Test
    fun lessonKeepsItsGoalsAndAudiosInTheCommittedLessonDao() = runBlocking {
        // listOf("a", "b") is the practiceGoals value that the assertion below reads back.
        val lesson = LessonEntity(
            2, null, null, "practice", 1, "Lesson", "5 min", true, false, "d", null, null, null, null,
            null, null, null, null, 4, null, null, null, null, null, null, null, listOf("a", "b"), null
        )
        db.lessonDao().upsert(lesson)
        // The same id 2 with a new name: the upsert must update the row, and the read expects
        // "Lesson 2".
        db.lessonDao().upsert(lesson.copy(name = "Lesson 2"))
        db.lessonAudioDao().upsertLessonAudio(
            LessonAudioEntityUpdate(9, "Audio", null, "f", null, 60, false, 2, null, null, null, null)
        )
        // This link row joins lesson 2 to audio 9.
        db.lessonDao().insertLessonAudioCrossRef(LessonAudioCrossRef(2, 9))

        // The !! fails the test if lesson 2 is missing.
        val stored = db.lessonDao().getLessonStream(2).first()!!
        assertEquals("Lesson 2", stored.lesson.name)
        // The list must come back equal and in order after storage.
        assertEquals(listOf("a", "b"), stored.lesson.practiceGoals)
        assertEquals(listOf(9), stored.audios.map { it.id })
    }
}
