/*
 * Room row of pdf_table keyed by id; all text fields are nullable, and presentationFile maps to
 * the presentation_file column.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pdf_table")
data class PdfEntity(
    @PrimaryKey val id: Int,
    val presentation: String?,
    @ColumnInfo(name = "presentation_file")
    val presentationFile: String?,
    val description: String?,
    val author: String?
)
