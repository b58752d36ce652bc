/*
 * Reads and sets the app's language and maps it to the server's content languages. getLanguageCode
 * folds any locale to ru or en, and getLanguageIndex turns that into 0 or 1 and remembers it.
 * getPreviousLanguageIndex can therefore still give the old index after applyLanguage switches the
 * locale.
 */
package com.jalnevia.mindpower.core.common.utils

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's languages. [code] is the locale tag applied to the app; EN and RU codes are the
 * content languages the server knows ("language" of categories, reminders, keys...).
 */
enum class AppLanguagesCode(val code: String) {
    EN("en"),
    RU("ru"),
    /**
     * Only the device-language check yields EN_US; it is never a content language.
     */
    EN_US("en-US"),
}

/** Languages the content comes in, in the order of their index (see [getLanguageIndex]). */
private val contentLanguages = listOf(AppLanguagesCode.EN, AppLanguagesCode.RU)

/** The index the last [getLanguageIndex] call gave, kept for [getPreviousLanguageIndex]. */
@Volatile
private var lastLanguageIndex: Int? = null

/**
 * Prefers the AppCompat per-app locale, then the adjusted system default, then the JVM default.
 */
private fun appLocale(): Locale =
    AppCompatDelegate.getApplicationLocales()[0] ?: LocaleListCompat.getAdjustedDefault()[0] ?: Locale.getDefault()

/**
 * The content language of the app: "ru" when the app runs in Russian, else "en". [short] asks for
 * the bare language subtag (used in web page addresses).
 */
fun getLanguageCode(short: Boolean = false): String {
    // E.g. an app locale of ru-RU gives ru, while uk or en-GB gives en, so the index is 1 or 0.
    val code = if (appLocale().language == AppLanguagesCode.RU.code) AppLanguagesCode.RU.code else AppLanguagesCode.EN.code
    return if (short) code.substringBefore('-') else code
}

/** The device's language (not the app's): RU, EN_US for US English, else EN. */
fun getDeviceLanguageCode(context: Context? = null): AppLanguagesCode {
    val locale = LocaleListCompat.getAdjustedDefault()[0]
        ?: (context?.resources ?: Resources.getSystem()).configuration.locales[0]
    return when {
        locale.language == AppLanguagesCode.RU.code -> AppLanguagesCode.RU
        // E.g. en-US gives EN_US, while en-GB or de-DE gives EN.
        locale.language == "en" && locale.country == "US" -> AppLanguagesCode.EN_US
        else -> AppLanguagesCode.EN
    }
}

/** Sets the app's language (AppCompat keeps it across restarts). */
fun applyLanguage(language: AppLanguagesCode) {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
}

/** Index of the current content language (EN 0, RU 1); alarms are keyed with it. */
fun getLanguageIndex(): Int =
    contentLanguages.indexOfFirst { it.code == getLanguageCode() }.also { lastLanguageIndex = it }

/** Index the language had when [getLanguageIndex] was last asked, i.e. before a language switch. */
fun getPreviousLanguageIndex(): Int = lastLanguageIndex ?: getLanguageIndex()
