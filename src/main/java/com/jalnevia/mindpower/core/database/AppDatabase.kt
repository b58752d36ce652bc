/*
 * Defines the app's Room database: the annotation lists every table Room creates, fixes the schema
 * version and registers one type converter, and each abstract accessor hands out a DAO that Room
 * generates for this database. All DAOs taken from one built instance share its connection and
 * invalidation tracker, so a Flow query in one DAO re-runs after a write made through any other
 * DAO on the same tables.
 */
package com.jalnevia.mindpower.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalnevia.mindpower.core.database.dao.ArticleDao
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.BookDao
import com.jalnevia.mindpower.core.database.dao.CategoryDao
import com.jalnevia.mindpower.core.database.dao.KeyDao
import com.jalnevia.mindpower.core.database.dao.KeyDetailsDao
import com.jalnevia.mindpower.core.database.dao.KindDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.database.dao.LessonDao
import com.jalnevia.mindpower.core.database.dao.LevelDao
import com.jalnevia.mindpower.core.database.dao.MeditationDao
import com.jalnevia.mindpower.core.database.dao.ModuleDao
import com.jalnevia.mindpower.core.database.dao.MoodDao
import com.jalnevia.mindpower.core.database.dao.PdfDao
import com.jalnevia.mindpower.core.database.dao.ReminderActivityDao
import com.jalnevia.mindpower.core.database.dao.ReminderDao
import com.jalnevia.mindpower.core.database.dao.TermDao
import com.jalnevia.mindpower.core.database.dao.ThemeAudioDao
import com.jalnevia.mindpower.core.database.dao.ThemeDao
import com.jalnevia.mindpower.core.database.dao.TrailerDao
import com.jalnevia.mindpower.core.database.dao.UserDao
import com.jalnevia.mindpower.core.database.dao.VideoDao
import com.jalnevia.mindpower.core.database.dao.WishBoardDao
import com.jalnevia.mindpower.core.database.dao.WishDao
import com.jalnevia.mindpower.core.database.entities.*
import com.jalnevia.mindpower.core.database.entities.crossRef.*
import com.jalnevia.mindpower.core.database.utils.StringListConverter

@Database(
    entities = [
        AudioEntity::class,
        ArticleEntity::class,
        BaguaWishEntity::class,
        BookEntity::class,
        CategoryEntity::class,
        CollageWishesEntity::class,
        ImageFileEntity::class,
        KeyEntity::class,
        KeyDetailsEntity::class,
        KindEntity::class,
        LessonEntity::class,
        LessonAudioEntity::class,
        LevelEntity::class,
        MeditationEntity::class,
        ModuleEntity::class,
        MoodEntity::class,
        PdfEntity::class,
        ReminderActivityEntity::class,
        ReminderEntity::class,
        TermEntity::class,
        ThemeEntity::class,
        ThemeAudioEntity::class,
        TrailerEntity::class,
        UserEntity::class,
        VideoEntity::class,
        WishEntity::class,
        ArticleLevelCrossRef::class,
        BookLevelCrossRef::class,
        CategoryArticleCrossRef::class,
        CategoryBookCrossRef::class,
        CategoryMeditationCrossRef::class,
        CategoryMoodCrossRef::class,
        KeyLessonCrossRef::class,
        KeyModuleCrossRef::class,
        KeyLevelCrossRef::class,
        LessonAudioCrossRef::class,
        LessonResourceCrossRef::class,
        LessonTermCrossRef::class,
        MeditationAudioCrossRef::class,
        MeditationKindCrossRef::class,
        MeditationLevelCrossRef::class,
        ModuleLessonCrossRef::class,
        MoodAudioCrossRef::class,
        MoodKindCrossRef::class,
        MoodLevelCrossRef::class,
        CategoryKeyCrossRef::class,
    ],
    version = 44,
    exportSchema = false,
)
/**
 * Registering the converter at database level makes its conversions apply to every entity and DAO
 * here, without an annotation on each field.
 */
@TypeConverters(StringListConverter::class)
/**
 * Schema 44: 26 entity tables and 20 link tables, no views. A version bump has no migration here;
 * DatabaseModule's fallbackToDestructiveMigration rebuilds the tables. Entities not listed in the
 * annotation get no table at all.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room implements each abstract accessor in its generated subclass; none takes arguments, and
    // each returns a DAO bound to this database instance.
    abstract fun articleDao(): ArticleDao
    abstract fun audioDao(): AudioDao
    abstract fun themeAudioDao(): ThemeAudioDao
    // KeyDao works on key_table and KeyDetailsDao on key_details_table; KeyDao's saved keys are
    // the ones that have a row in key_details_table.
    abstract fun keyDao(): KeyDao
    // KeyDetailsDao.getSavedKeysStream returns every row of key_details_table, while
    // KeyDao.getSavedKeysStream returns every row of key_table, so the two lists differ whenever a
    // key has a row in only one of the tables.
    abstract fun keyDetailsDao(): KeyDetailsDao
    abstract fun moduleDao(): ModuleDao
    abstract fun lessonDao(): LessonDao
    // LessonAudioDao extends AudioDao. Its inherited queries still target audio_table. Only
    // updateLocalFile is overridden to write to lesson_audio_table.
    abstract fun lessonAudioDao(): LessonAudioDao
    // Meditations and moods are tied to categories, kinds, levels and audios only through the
    // Meditation*CrossRef and Mood*CrossRef link tables listed above.
    abstract fun meditationDao(): MeditationDao
    abstract fun moodDao(): MoodDao
    abstract fun pdfDao(): PdfDao
    abstract fun trailerDao(): TrailerDao
    abstract fun videoDao(): VideoDao
    abstract fun reminderDao(): ReminderDao
    abstract fun reminderActivityDao(): ReminderActivityDao
    abstract fun bookDao(): BookDao
    abstract fun levelDao(): LevelDao
    abstract fun termDao(): TermDao
    abstract fun kindDao(): KindDao
    abstract fun userDao(): UserDao
    abstract fun wishDao(): WishDao
    abstract fun wishBoardDao(): WishBoardDao
    // CategoryDao reads categories together with their linked content, through the Category* link
    // tables.
    abstract fun categoryDao(): CategoryDao
    abstract fun themeDao(): ThemeDao
}
