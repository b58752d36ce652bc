// Stand-in for the Readium navigator's preferences API (org.readium.r2.navigator.preferences: Configurable,
// Theme, FontFamily, Preference, PreferencesEditor), which no registry here serves. Preferences are what
// the reader asks for; a Configurable navigator turns the submitted preferences into the settings it uses.
package org.readium.r2.navigator.preferences

import kotlinx.coroutines.flow.StateFlow

interface Configurable<S : Configurable.Settings, P : Configurable.Preferences<P>> {

    interface Settings

    interface Preferences<P : Preferences<P>>

    val settings: StateFlow<S>

    fun submitPreferences(preferences: P)
}

enum class Theme { LIGHT, DARK, SEPIA }

class FontFamily(val name: String) {
    companion object
}

/** One editable preference; null means it is not set. */
interface Preference<T> {
    val value: T?

    fun set(value: T?)
}

/** Edits a copy of preferences; [preferences] holds the edits made so far. */
interface PreferencesEditor<P : Configurable.Preferences<P>> {
    val preferences: P
}
