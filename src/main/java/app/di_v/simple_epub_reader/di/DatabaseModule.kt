/*
 * Hilt bindings that hand out the book database and its DAO across the app.
 */
package app.di_v.simple_epub_reader.di

import android.content.Context
import app.di_v.simple_epub_reader.data.local.BookDatabase
import app.di_v.simple_epub_reader.data.local.dao.BookDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Scoped to the singleton component, so the whole app shares one database.
     */
    @Provides
    @Singleton
    fun provideBookDatabase(
        @ApplicationContext context: Context,
    ): BookDatabase = BookDatabase.getDatabase(context)

    /**
     * Unscoped: each injection asks the shared database for its DAO again.
     */
    @Provides
    fun provideWishBoardDao(database: BookDatabase): BookDao = database.booksDao()
}
