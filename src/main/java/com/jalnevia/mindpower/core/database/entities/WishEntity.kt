/*
 * Defines the Room row for one wish in wishes_table, converted to the Wish model by WishEntityKt.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * modified is kept as raw text and parsed only during mapping. description and details may be
 * null. The details property is stored in the column named "detail".
 */
@Entity(tableName = "wishes_table")
data class WishEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean,
    @ColumnInfo(name = "modified")
    val modified: String,
    @ColumnInfo(name = "category")
    val category: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "detail")
    val details: String?,
)
