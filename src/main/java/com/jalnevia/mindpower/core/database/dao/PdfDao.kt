/*
 * Room access to pdf_table by integer id: a caller upserts the whole entity, can later set only
 * its presentation_file column, and reads the row once or as a stream.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.PdfEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PdfDao {
    @Upsert
    suspend fun upsert(pdfEntity: PdfEntity): Long

    @Query("UPDATE pdf_table SET presentation_file = :uri WHERE id = :id")
    suspend fun updatePresentationFile(id: Int, uri: String)

    /**
     * The stream emits null while no row has this id, and emits again after each change to
     * pdf_table.
     */
    @Query("SELECT * FROM pdf_table WHERE id = :id")
    fun getPdfStreamById(id: Int): Flow<PdfEntity?>

    @Query("SELECT * FROM pdf_table WHERE id = :id")
    suspend fun getPdfById(id: Int): PdfEntity?

    @Query("DELETE FROM pdf_table")
    suspend fun clear()
}
