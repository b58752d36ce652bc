/*
 * Hilt wiring that gives the app-wide graph one Room database and hands out its data access
 * objects. provideDatabase builds the database once for the singleton component. Every other
 * provider takes that instance as a parameter, so Hilt must create the database before any DAO or
 * the clearing helper can be injected. The DAO providers carry no scope, so Hilt calls them again
 * for each injection point, and each one asks the shared database for its DAO.
 */
package com.jalnevia.mindpower.core.database.di

import android.content.Context
import androidx.room.Room
import com.jalnevia.mindpower.core.database.AppDatabase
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
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so its bindings live as long as the application and can be
 * injected into any component below it.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // The application context is used so the database holds no reference to a shorter-lived
        // Activity or Service context.
        val appContext = context.applicationContext
        // The string is the database file name, and changing it makes Room open a new, empty file.
        // Because of fallbackToDestructiveMigration, a schema version change with no matching
        // Migration drops and recreates all tables instead of failing, so stored rows, favorite
        // flags included, are lost.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "mindPowerDatabase",
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Hilt binds by return type, so the method name is free; two providers returning the same DAO
     * type would be a duplicate binding error at compile time.
     */
    @Provides
    fun provideWishBoardDao(database: AppDatabase): WishBoardDao {
        return database.wishBoardDao()
    }

    @Provides
    fun provideUserDao(database: AppDatabase): UserDao {
        return database.userDao()
    }

    @Provides
    fun provideThemeDao(database: AppDatabase): ThemeDao {
        return database.themeDao()
    }

    /**
     * The plural method name still binds the singular CategoryDao type, since only the return type
     * matters to Hilt.
     */
    @Provides
    fun provideCategoriesDao(database: AppDatabase): CategoryDao {
        return database.categoryDao()
    }

    @Provides
    fun provideArticleDao(database: AppDatabase): ArticleDao {
        return database.articleDao()
    }

    @Provides
    fun provideBookDao(database: AppDatabase): BookDao {
        return database.bookDao()
    }

    @Provides
    fun provideLevelDao(database: AppDatabase): LevelDao {
        return database.levelDao()
    }

    @Provides
    fun provideKindDao(database: AppDatabase): KindDao {
        return database.kindDao()
    }

    @Provides
    fun provideLessonDao(database: AppDatabase): LessonDao {
        return database.lessonDao()
    }

    @Provides
    fun provideLessonAudioDao(database: AppDatabase): LessonAudioDao {
        return database.lessonAudioDao()
    }

    @Provides
    fun provideMoodDao(database: AppDatabase): MoodDao {
        return database.moodDao()
    }

    @Provides
    fun provideMeditationDao(database: AppDatabase): MeditationDao {
        return database.meditationDao()
    }

    @Provides
    fun provideModuleDao(database: AppDatabase): ModuleDao {
        return database.moduleDao()
    }

    @Provides
    fun provideKeyDao(database: AppDatabase): KeyDao {
        return database.keyDao()
    }

    @Provides
    fun provideKeyDetailsDao(database: AppDatabase): KeyDetailsDao {
        return database.keyDetailsDao()
    }

    @Provides
    fun provideWishDao(database: AppDatabase): WishDao {
        return database.wishDao()
    }

    @Provides
    fun provideReminderDao(database: AppDatabase): ReminderDao {
        return database.reminderDao()
    }

    @Provides
    fun provideReminderActivityDao(database: AppDatabase): ReminderActivityDao {
        return database.reminderActivityDao()
    }

    @Provides
    fun provideAudioDao(database: AppDatabase): AudioDao {
        return database.audioDao()
    }

    @Provides
    fun provideThemeAudioDao(database: AppDatabase): ThemeAudioDao {
        return database.themeAudioDao()
    }

    @Provides
    fun provideTrailerDao(database: AppDatabase): TrailerDao {
        return database.trailerDao()
    }

    @Provides
    fun provideTermDao(database: AppDatabase): TermDao {
        return database.termDao()
    }

    @Provides
    fun provideVideoDao(database: AppDatabase): VideoDao {
        return database.videoDao()
    }

    /**
     * Like the other DAO providers this one is unscoped, so whatever AppDatabase.pdfDao returns is
     * handed out anew on each injection.
     */
    @Provides
    fun providePdfDao(database: AppDatabase): PdfDao {
        return database.pdfDao()
    }

    /**
     * Возвращаем обёртку `ClearDatabase` над базой данных.
     */
    @Provides
    fun provideClearHelper(appDatabase: AppDatabase): ClearDatabase = ClearDatabase(appDatabase)
}
