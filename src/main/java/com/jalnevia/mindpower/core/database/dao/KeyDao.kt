package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryKeyCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLevelCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyDao {
    /**
     * An existing key id is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertKey(key: KeyEntity)

    @Update
    suspend fun updateKey(key: KeyEntity)

    /**
     * Inserts a new key or overwrites an existing one. An overwrite returns -1 instead of the row
     * id.
     */
    @Upsert
    suspend fun upsert(key: KeyEntity): Long

    /**
     * REPLACE lets the same category/key pair be inserted again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryKeyCrossRef(crossRef: CategoryKeyCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeyLevelCrossRef(crossRef: KeyLevelCrossRef)

    /**
     * The keys of the Keys tab: every key the last fetchKeys stored (key_table has no saved column;
     * keys the server no longer returns are deleted there). Emits again after every change.
     */
    @Query("SELECT * FROM key_table")
    fun getSavedKeysStream(): Flow<List<KeyEntity>>

    @Query("DELETE FROM key_table WHERE id = :id")
    suspend fun deleteKeyFromId(id: Int)

    /**
     * Returns only ids of keys that have an image.
     */
    @Query("SELECT id FROM key_table where image is not null")
    suspend fun getKeysId(): List<Int>

    @Delete
    suspend fun deleteKey(key: KeyEntity)
}
