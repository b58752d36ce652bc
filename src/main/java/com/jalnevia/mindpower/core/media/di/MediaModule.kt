/*
 * Hilt module giving the app one shared media service connection, one audio player and one media
 * source, each created once in the singleton component.
 */
package com.jalnevia.mindpower.core.media.di

import android.content.ComponentName
import android.content.Context
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.database.dao.ThemeDao
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.media.core.MediaService
import com.jalnevia.mindpower.core.media.core.MediaSource
import com.jalnevia.mindpower.core.work.WorkHelper
import com.google.android.exoplayer2.ExoPlayer
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object MediaModule {
    @Provides
    @Singleton
    fun provideMusicServiceConnection(
        @ApplicationContext context: Context
    ): MediaServiceConnection {
        // Built through getInstance and aimed at MediaService by component name, so binding goes
        // to that service.
        return MediaServiceConnection.getInstance(
            context,
            ComponentName(context, MediaService::class.java)
        )
    }

    @Provides
    @Singleton
    fun provideAudioPlayer(
        @ApplicationContext context: Context,
    ): ExoPlayer {
        // A player with ExoPlayer's default settings, shared by every class that injects it.
        return ExoPlayer.Builder(context).build()
    }

    /**
     * Hilt supplies the three DAOs, the datastore manager and the work helper; they are passed by
     * position, so their order must match MediaSource's constructor.
     */
    @Provides
    @Singleton
    fun provideMediaSource(
        audioDao: AudioDao,
        lessonAudioDao: LessonAudioDao,
        themeDao: ThemeDao,

        datastore: DataStoreManager,
        workHelper: WorkHelper
    ): MediaSource = MediaSource(audioDao, lessonAudioDao, themeDao, datastore, workHelper)
}
