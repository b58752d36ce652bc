/*
 * Hilt module that builds one app-wide preferences DataStore backed by a file named
 * "USER_PREFERENCES". On first access it copies values over from the SharedPreferences file of the
 * same name. If the stored file is corrupted, reads start from empty preferences instead of
 * failing.
 */
package app.di_v.simple_epub_reader.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DatastoreModule {

    /**
     * The singleton scope matters because DataStore allows only one active instance per file. The
     * SupervisorJob keeps one failed child coroutine from cancelling the scope.
     */
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context,
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                androidx.datastore.preferences.core.emptyPreferences()
            },
            migrations = listOf(SharedPreferencesMigration(appContext, "USER_PREFERENCES")),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile("USER_PREFERENCES") },
        )
}
