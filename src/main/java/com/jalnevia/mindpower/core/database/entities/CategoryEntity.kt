package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Priority columns are mutable and default to 0. orderPriority is stored under the column name
 * priorityOrderScore, not its property name.
 */
@Entity(tableName = "personalization_category")
data class CategoryEntity (
    @PrimaryKey
    val id: Int,

    @ColumnInfo("image")
    val image: String,

    @ColumnInfo("name")
    val name: String,

    @ColumnInfo("description")
    val description: String,

    @ColumnInfo("language")
    val language: String,

    @ColumnInfo("priorityOrderScore")
    val orderPriority: Int,

    @ColumnInfo("ignoreUser")
    val ignoreUserSelection: Boolean,

    @ColumnInfo("primaryPriority")
    var primaryPriority: Int = 0,

    @ColumnInfo("secondaryPriority")
    var secondaryPriority: Int = 0,
)
