/*
 * Holds category_table's id and content columns, but not ignore_user_selection or either priority
 * column; built by asEntityUpdate.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

data class CategoryEntityUpdate (
    val id: Int,
    @ColumnInfo(name = "image_url")
    val image: String,
    val name: String,
    val description: String,
    val language: String,
    @ColumnInfo(name = "order_priority")
    val orderPriority: Int,
)
