/*
 * Wraps five content models in sealed subtypes, so one mixed list can hold them all and a when
 * over DisplayItem can match every case exhaustively.
 */
package com.jalnevia.mindpower.core.model

sealed class DisplayItem {
    data class KeyItem(val key: Key) : DisplayItem()
    data class ArticleItem(val article: Article) : DisplayItem()
    data class MoodItem( val mood: Mood) : DisplayItem()
    data class BookItem( val book: Book) : DisplayItem()
    data class MeditationItem( val meditation: Meditation) : DisplayItem()
}
