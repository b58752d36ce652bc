package com.jalnevia.mindpower.core.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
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

@Database(
    entities = [
        BookEntity::class,
        TermEntity::class,
        KindEntity::class,
        ReminderEntity::class,
        ReminderActivityEntity::class,
        UserEntity::class,
        WishEntity::class,
        WishBoardEntity::class,
        LessonAudioEntity::class,
        LessonTermCrossRef::class,
        LessonResourceCrossRef::class,
        LessonAudioCrossRef::class,
        CategoryBookCrossRef::class,
        BookLevelCrossRef::class,
        CategoryArticleCrossRef::class,
        ArticleLevelCrossRef::class,
        CategoryKeyCrossRef::class,
        KeyLevelCrossRef::class,
        KeyModuleCrossRef::class,
        KeyLessonCrossRef::class,
        PdfEntity::class,
        VideoEntity::class,
        TrailerEntity::class,
        ArticleEntity::class,
        AudioEntity::class,
        ThemeAudioEntity::class,
        MeditationEntity::class,
        MoodEntity::class,
        MeditationMoodCrossRef::class,
        CategoryEntity::class,
        LevelEntity::class,
        MeditationWishCrossRef::class,
        WishWishboardCrossRef::class,
        KeyEntity::class,
        ModuleEntity::class,
        LessonEntity::class,
        KeyDetailsEntity::class,
    ],
    views = [LocalizedMeditationContent2::class,
        LocalizedMeditationContent::class,
        LocalizedMoodContent::class,
        LocalizedWishboardContent::class],
    version = 30,
    autoMigrations = [
        AutoMigration(from = 27, to = 28),
        AutoMigration(from = 28, to = 29),
        AutoMigration(from = 29, to = 30),
    ]
)
/**
 * Bumping version needs a matching AutoMigration entry or a hand-written migration for each step.
 * Room builds every AutoMigration from the exported schema files of both versions, so the schema
 * for each version listed here must stay in the schema export. Entities and views not listed in
 * the annotation get no table or view at all.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun articleDao(): ArticleDao
    abstract fun audioDao(): AudioDao
    abstract fun themeAudioDao(): ThemeAudioDao
    // KeyDao and KeyDetailsDao both run queries on the keys table, so writes through either one
    // change what the other one reads.
    abstract fun keyDao(): KeyDao
    abstract fun keyDetailsDao(): KeyDetailsDao
    abstract fun moduleDao(): ModuleDao
    abstract fun lessonDao(): LessonDao
    // LessonAudioDao extends AudioDao. Its inherited queries still target the audios table. Only
    // updateLocalFile is overridden to write to lessonAudios.
    abstract fun lessonAudioDao(): LessonAudioDao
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
    abstract fun categoryDao(): CategoryDao
    abstract fun themeDao(): ThemeDao
}
