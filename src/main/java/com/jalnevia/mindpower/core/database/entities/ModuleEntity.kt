/*
 * Defines the Room table module_table, with one row per module keyed by a caller-supplied id and
 * image as the only nullable column.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "module_table")
data class ModuleEntity(
    @PrimaryKey
    val id: Int,
    val image: String?,
    val number: Int,
    val name: String,
    @ColumnInfo(name = "short_description")
    val shortDescription: String,
    val result: String,
    val key: Int
)
