/*
 * Room access to theme_table. A theme is written whole, either singly or through overwriteThemes,
 * and read once or as a live stream. The local file location of its video, image or audio can then
 * be set one column at a time, without rewriting the rest of the row.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalnevia.mindpower.core.database.entities.ThemeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ThemeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTheme(theme: ThemeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllThemes(themes: List<ThemeEntity>)

    @Query ("SELECT * FROM theme_table")
    fun getThemesStream(): Flow<List<ThemeEntity>>

    @Query ("SELECT * FROM theme_table WHERE id = :id")
    fun getThemeStream(id: Int): Flow<ThemeEntity?>

    /**
     * Deletes by the entity's primary key; the entity's other fields are not compared.
     */
    @Delete
    suspend fun deleteTheme(theme: ThemeEntity)

    @Query ("DELETE FROM theme_table")
    suspend fun deleteAll()

    @Query ("SELECT * FROM theme_table WHERE id = :id")
    suspend fun getThemeFromId(id: Int): ThemeEntity?

    @Update
    suspend fun updateTheme(vararg theme: ThemeEntity)

    /**
     * Only this column changes. If no row has the id, nothing is updated and no error is raised.
     */
    @Query ("UPDATE theme_table SET video_local_uri = :uri WHERE id = :id")
    suspend fun updateVideoLocalSaved(id: Int, uri: String)

    @Query ("UPDATE theme_table SET image_local_uri = :uri WHERE id = :id")
    /**
     * The default null clears image_local_uri, so calling this with only an id removes the saved
     * image location.
     */
    suspend fun updateImageLocalSaved(id: Int, uri: String? = null)

    @Query ("UPDATE theme_table SET audio_audio_local_uri = :uri WHERE id = :id")
    suspend fun updateAudioLocalSaved(id: Int, uri: String)

    /**
     * Delete and insert share one transaction, so observers of getThemesStream see the old list
     * and then the new one, never an empty table in between.
     */
    @Transaction
    suspend fun overwriteThemes(themes: List<ThemeEntity>) {
        deleteAll()
        insertAllThemes(themes)
    }

}
