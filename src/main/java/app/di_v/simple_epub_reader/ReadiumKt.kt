/*
 * Adds a Literata font family to Readium's `FontFamily` companion.
 */
@file:JvmName("ReadiumKt")

package app.di_v.simple_epub_reader

import org.readium.r2.navigator.preferences.FontFamily

inline val FontFamily.Companion.LITERATA: FontFamily get() = FontFamily("Literata")
