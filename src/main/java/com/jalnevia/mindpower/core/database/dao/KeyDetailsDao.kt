/*
 * Stores fetched key details and the links from a key to its modules and lessons, and reads a key
 * back with those modules and lessons attached. The details row is written by upsert or by a
 * REPLACE insert, the link inserts keep pairs that already exist, and getKeyFromId and
 * getKeyStream resolve the links inside one transaction.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.KeyDetailsEntity
import com.jalnevia.mindpower.core.database.entities.KeyWithModulesAndLessons
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyModuleCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyDetailsDao {

    /**
     * Same upsert behaviour as KeyDao.upsert, on key_details_table. An
     * update returns -1.
     */
    @Upsert
    suspend fun upsert(key: KeyDetailsEntity): Long

    /**
     * REPLACE deletes the existing row with the same id and inserts the new one, so every column
     * is taken from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKey(key: KeyDetailsEntity)

    @Update
    suspend fun updateKey(key: KeyDetailsEntity)

    /**
     * IGNORE makes repeated key/module pairs keep the stored link, not fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertKeyModuleCrossRef(crossRef: KeyModuleCrossRef)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertKeyLessonCrossRef(crossRef: KeyLessonCrossRef)

    /**
     * Every key whose details were fetched counts as saved.
     */
    @Query("SELECT * FROM key_details_table")
    fun getSavedKeysStream(): Flow<List<KeyDetailsEntity>>

    @Query("DELETE FROM key_details_table WHERE id = :id")
    suspend fun deleteKeyFromId(id: Int)

    /**
     * The return type is non-null, so this is meant for ids whose details row is known to exist;
     * getKeyStream below allows an absent row.
     */
    @Transaction
    @Query("SELECT * FROM key_details_table WHERE `id` = :id")
    suspend fun getKeyFromId(id: Int): KeyWithModulesAndLessons

    /**
     * Emits null while no details row has this id, and emits again after changes to the tables the
     * query and its relations read.
     */
    @Transaction
    @Query("SELECT * FROM key_details_table WHERE id = :id")
    fun getKeyStream(id: Int): Flow<KeyWithModulesAndLessons?>

    @Delete
    suspend fun deleteKey(key: KeyDetailsEntity)
}
