package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Priority columns are mutable and default to 0. orderPriority is stored under the column name
 * order_priority, not its property name.
 */
@Entity(tableName = "category_table")
data class CategoryEntity (
    @PrimaryKey
    val id: Int,

    @ColumnInfo("image_url")
    val image: String,

    @ColumnInfo("name")
    val name: String,

    @ColumnInfo("description")
    val description: String,

    @ColumnInfo("language")
    val language: String,

    @ColumnInfo("order_priority")
    val orderPriority: Int,

    @ColumnInfo("ignore_user_selection")
    val ignoreUserSelection: Boolean,

    @ColumnInfo("primary_priority")
    var primaryPriority: Int = 0,

    @ColumnInfo("secondary_priority")
    var secondaryPriority: Int = 0,
)
