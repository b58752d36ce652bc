/*
 * Room row in kind_table: caller-supplied id, plus name and language.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kind_table")
data class KindEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String,
    val language: String,
)
