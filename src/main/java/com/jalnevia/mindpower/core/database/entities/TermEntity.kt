/*
 * Room entity for term_table, keyed by id, storing each term's name, description and module item
 * under snake_case column names.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "term_table")
data class TermEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "term_name")
    val termName: String,
    @ColumnInfo(name = "term_description")
    val termDescription: String,
    @ColumnInfo(name = "module_item")
    val moduleItem: Int
)
