/*
 * Hilt module that gives the whole singleton component one shared Readium instance.
 */
package app.di_v.simple_epub_reader.di

import android.content.Context
import app.di_v.simple_epub_reader.Readium
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReadiumModule {

    /**
     * The application context is passed so the singleton holds no Activity.
     */
    @Provides
    @Singleton
    fun provideReadium(
        @ApplicationContext context: Context,
    ): Readium = Readium(context)
}
