/*
 * Serves app themes from the local ThemeDao, fills that store from ThemeService, and keeps the
 * selected theme id and its sound volume in DataStoreManager. Reads always come from the DAO, so
 * network results are written there first and then observed. The current-theme stream is driven by
 * the saved theme id; when no id is saved, it seeds one from the user profile. Selecting a theme
 * updates the server first and changes local data only after a successful response.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.ThemeDao
import com.jalnevia.mindpower.core.database.entities.ThemeEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.network.model.ThemesModel
import com.jalnevia.mindpower.core.network.service.ThemeService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ThemeRepository @Inject constructor(
    private val dao: ThemeDao,
    private val service: ThemeService,
    private val datastore: DataStoreManager,
) {

    fun getThemes(): Flow<List<Theme>> {
        return dao.getThemesStream()
            .map { it.map(ThemeEntity::asExternalModel) }
            .flowOn(Dispatchers.IO)
    }

    fun getCurrentThemeAppStream(): Flow<Theme?> {
        // Each new saved id from the datastore cancels the previous inner flow and switches to the
        // flow built for the new id.
        return datastore.getDefaultThemeStream().flatMapLatest { savedThemeId ->
            if (savedThemeId != null) {
                // On a DAO stream error the exception is logged and that inner flow ends without
                // emitting, while the outer stream waits for the next saved id.
                dao.getThemeStream(savedThemeId).catch { e -> Log.e(TAG, "theme stream exception $e") }
            } else {
                // No locally saved theme: take the one from the user profile and cache all themes
                try {
                    val possibleTheme = service.fetchThemeFromUserProfile()
                    if (!possibleTheme.isSuccessful) {
                        // A failed profile request produces a single null theme instead of an
                        // error.
                        flowOf(null)
                    } else {
                        possibleTheme.body()?.let { userTheme ->
                            val themeId = userTheme.themeId
                            val possibleThemes = service.fetchThemes()
                            if (!possibleThemes.isSuccessful) {
                                flowOf(null)
                            } else {
                                // The whole theme list is cached before the chosen theme is read,
                                // so the row can exist when the stream below queries it, even if
                                // the profile has no theme id.
                                possibleThemes.body()?.result?.let { themes ->
                                    dao.insertAllThemes(themes.map(ThemesModel::asEntity))
                                }
                                if (themeId == null) {
                                    flowOf(null)
                                } else {
                                    // Persisting the id and music level lets getCurrentThemeApp
                                    // and later reads find the selection without the network.
                                    datastore.saveTheme(themeId)
                                    datastore.saveThemeSoundVolume(userTheme.musicLevel)
                                    dao.getThemeStream(themeId)
                                        .catch { e -> Log.e(TAG, "theme stream exception $e") }
                                }
                            }
                        } ?: flowOf(null)
                    }
                } catch (e: IOException) {
                    // Only IOException is turned into a null theme; any other exception from the
                    // service reaches the collector.
                    Log.e(TAG, "Exception, e=$e")
                    flowOf(null)
                }
            }
        }
            .map { possible ->
                possible?.asExternalModel()
            }
            .flowOn(Dispatchers.IO)
    }

    suspend fun getCurrentThemeApp(): Theme? {
        // No saved id gives null, and so does any DAO exception below.
        val themeId = datastore.getThemeId() ?: return null
        return try {
            val possibleTheme = dao.getThemeFromId(themeId)
            possibleTheme?.asExternalModel()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            null
        }
    }

    /**
     * Non-successful responses, empty bodies and exceptions all leave the DAO untouched.
     */
    private suspend fun fetchTheme(id: Int) {
        try {
            val possibleTheme = service.fetchTheme(id)
            if (possibleTheme.isSuccessful) {
                val themeDTO = possibleTheme.body()
                val themeEntity = themeDTO?.asEntity()
                if (themeEntity != null) {
                    dao.insertTheme(themeEntity)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    suspend fun fetchThemes() {
        try {
            val possibleThemes = service.fetchThemes()
            if (possibleThemes.isSuccessful) {
                val response = possibleThemes.body()
                // A missing body or result returns early, keeping the existing local themes and
                // saved id.
                val themes = response?.result?.map(ThemesModel::asEntity) ?: return
                // Must run before overwriteThemes, because it reads the currently saved row by its
                // old id. Example: saved id 5 maps to key "calm"; if the new list holds "calm" at
                // id 9, the saved id becomes 9.
                updateSelectedTheme(themes)
                dao.overwriteThemes(themes)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    private suspend fun updateSelectedTheme(themes: List<ThemeEntity>) {
        val id = datastore.getThemeId() ?: return
        val possibleTheme = dao.getThemeFromId(id)
        if (possibleTheme != null) {
            // If the old key is absent from the new list, the saved id is left as it was.
            val possibleTheme = themes.firstOrNull { it.key == possibleTheme.key } ?: return
            datastore.saveTheme(possibleTheme.id) // set new id
        }
    }

    suspend fun getSoundVolume(): Float? {
        return datastore.getThemeSoundVolume()
    }

    suspend fun setSelectedTheme(themeId: Int, volume: Float) {
        val possibleTheme = service.setThemeForUser(
            themeId = themeId,
            musicLevel = volume,
        )
        if (possibleTheme.isSuccessful) {
            // set local data
            datastore.saveTheme(themeId)
            datastore.saveThemeSoundVolume(volume)
            return
        }
        // On an unsuccessful response nothing is saved locally and the caller gets an Exception
        // carrying the HTTP message.
        throw Exception(possibleTheme.message())
    }

    companion object {
        private val TAG = ThemeRepository::class.simpleName
    }

}
