/*
 * Typed key names for the one Preferences DataStore that DataStoreManager reads and writes. Each
 * string is the identifier stored on disk, so renaming one leaves its saved value unreachable, and
 * the key's type fixes what kind of value it accepts.
 */
package com.jalnevia.mindpower.core.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    val USER_REFRESH_TOKEN = stringPreferencesKey("user_refresh_token")
    val USER_ACCESS_TOKEN = stringPreferencesKey("user_access_token")

    val SELECTED_THEME = intPreferencesKey("selected_theme")

    val THEME_SOUND_VOLUME = floatPreferencesKey("theme_sound_volume")

    val APP_LANGUAGE = stringPreferencesKey("app_language")

    val PIN_CODE = stringPreferencesKey("user_pin_code")

    val BIOMETRIC_UNLOCK_ACCESS = booleanPreferencesKey("user_biometric_unlock")

    val SHOW_CREATE_WISH = booleanPreferencesKey("show_create_wish")
    val SHOW_CREATE_WISH_BOARD = booleanPreferencesKey("show_create_wish_board")

    /**
     * Both offer flags are booleans; the suspend getters read them as false when missing.
     */
    val S_OFFER_IS_ACTIVE = booleanPreferencesKey("special_offer_is_active")
    val S_OFFER_MESSAGE = booleanPreferencesKey("special_offer_show_message")
}
