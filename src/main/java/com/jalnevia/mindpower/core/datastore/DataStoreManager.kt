/*
 * Persists the user's tokens, theme, sound volume, language, PIN, biometric flag and several
 * show/offer flags in one Preferences DataStore, keyed by PreferencesKeys. Every save is a single
 * edit transaction on the shared store. Reads come in two shapes: suspend getters take the current
 * snapshot with firstOrNull, while stream methods map data into a Flow that re-emits on every
 * change. Unset keys read as null, except the wish prompts, which default to true, and the offer
 * flags in their suspend getters, which default to false.
 */
package com.jalnevia.mindpower.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * File name of the store on disk; changing it opens a new, empty store and leaves old values
 * unread.
 */
private const val DATA_STORE_NAME = "user_storage"

/** One DataStore per process for "user_storage" (DataStore refuses two active stores on one file), shared by every DataStoreManager. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)

class DataStoreManager @Inject constructor(private val context: Context) {
    // Removes every key in one transaction, so afterwards the getters fall back to null or their
    // stated defaults.
    suspend fun clear() {
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // Both tokens go in one edit, so a reader never sees a new access token next to an old refresh
    // token.
    suspend fun saveTokens(
        accessToken: String,
        refreshToken: String,
    ) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.USER_ACCESS_TOKEN] = accessToken
            settings[PreferencesKeys.USER_REFRESH_TOKEN] = refreshToken
        }
    }

    suspend fun saveAccessToken(token: String) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.USER_ACCESS_TOKEN] = token
        }
    }

    suspend fun saveRefreshToken(token: String) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.USER_REFRESH_TOKEN] = token
        }
    }

    // Tracks the refresh token, not the access token; with no distinctUntilChanged it also
    // re-emits the same value when any other key changes.
    suspend fun getTokenStream(): Flow<String?> =
        context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.USER_REFRESH_TOKEN]
        }

    // Reads the current snapshot once and stops collecting; null when no access token has been
    // saved.
    suspend fun getAccessToken(): String? =
        context.dataStore.data
            .firstOrNull()
            ?.run { this[PreferencesKeys.USER_ACCESS_TOKEN] }

    suspend fun getRefreshToken(): String? =
        context.dataStore.data.firstOrNull()?.run { this[PreferencesKeys.USER_REFRESH_TOKEN] }

    suspend fun saveTheme(themeId: Int) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.SELECTED_THEME] = themeId
        }
    }

    // Emits null until a theme is saved, then the stored id after every store update.
    fun getDefaultThemeStream(): Flow<Int?> =
        context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.SELECTED_THEME]
        }

    suspend fun getThemeId(): Int? =
        context.dataStore.data.firstOrNull()?.run { this[PreferencesKeys.SELECTED_THEME] }

    // Stores the value as given; no range check happens here.
    suspend fun saveThemeSoundVolume(volume: Float) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.THEME_SOUND_VOLUME] = volume
        }
    }

    suspend fun getThemeSoundVolume(): Float? =
        context.dataStore.data.firstOrNull()?.run { this[PreferencesKeys.THEME_SOUND_VOLUME] }

    suspend fun saveAppLanguage(language: String) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.APP_LANGUAGE] = language
        }
    }

    suspend fun getAppLanguage(): String? =
        context.dataStore.data.firstOrNull()?.run { this[PreferencesKeys.APP_LANGUAGE] }

    suspend fun savePinCode(code: String) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.PIN_CODE] = code
        }
    }

    suspend fun getPinCode(): String? =
        context.dataStore.data.firstOrNull()?.run { this[PreferencesKeys.PIN_CODE] }

    suspend fun saveBioUnlockAccess(access: Boolean) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.BIOMETRIC_UNLOCK_ACCESS] = access
        }
    }

    // Returns null rather than false when the flag was never saved.
    suspend fun getBioUnlockAccess(): Boolean? =
        context.dataStore.data.firstOrNull()
            ?.run { this[PreferencesKeys.BIOMETRIC_UNLOCK_ACCESS] }

    suspend fun saveWishState(boolean: Boolean) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.SHOW_CREATE_WISH] = boolean
        }
    }

    // An unset key yields true, e.g. right after clear().
    suspend fun getWishState(): Boolean =
        context.dataStore.data.firstOrNull()?.run {
            this[PreferencesKeys.SHOW_CREATE_WISH]
        } ?: true

    suspend fun saveWishBoardState(boolean: Boolean) {
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.SHOW_CREATE_WISH_BOARD] = boolean
        }
    }

    suspend fun getWishBoardState(): Boolean =
        context.dataStore.data.firstOrNull()?.run {
            this[PreferencesKeys.SHOW_CREATE_WISH_BOARD]
        } ?: true

    suspend fun saveBillingState(isActiveOffer: Boolean){
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.S_OFFER_IS_ACTIVE] = isActiveOffer
        }
    }

    suspend fun getBillingState(): Boolean =
        context.dataStore.data.firstOrNull()?.run {
            this[PreferencesKeys.S_OFFER_IS_ACTIVE]
        } ?: false

    // Unlike getBillingState, passes null through when unset, leaving the default to the
    // collector.
    fun getBillingStateStream(): Flow<Boolean?> =
        context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.S_OFFER_IS_ACTIVE]
        }

    suspend fun saveSpecialMessage(isShow: Boolean){
        context.dataStore.edit { settings ->
            settings[PreferencesKeys.S_OFFER_MESSAGE] = isShow
        }
    }

    // Этот метод возвращает "обычное" значение (Boolean), а не Flow
    suspend fun getSpecialMessage(): Boolean =
        context.dataStore.data.firstOrNull()?.run {
            this[PreferencesKeys.S_OFFER_MESSAGE]
        } ?: false

}
