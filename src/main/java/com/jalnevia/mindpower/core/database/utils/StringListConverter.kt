/*
 * Room converters storing a string list as one "|"-joined column and splitting it back; null maps
 * to null.
 */
package com.jalnevia.mindpower.core.database.utils

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromStringList(value: List<String>?): String? {
        return value?.joinToString(separator = "|")
    }

    @TypeConverter
    fun toStringList(value: String?): List<String>? {
        return value?.split("|")?.map { it }
    }
}
