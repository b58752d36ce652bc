/*
 * Manages categories, their three priority columns and category rows joined with meditations,
 * moods or all linked content. New data arrives through insertOrUpdateCategory, which tries
 * insertCategory and falls back to a partial updateCategory inside one transaction, so no other
 * write lands between the two steps. Ordering differs by query: some sort by the sum of order,
 * primary and secondary priority descending, others by primary_priority ascending, and the two
 * priority updates change one column at a time.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalnevia.mindpower.core.database.entities.CategoryEntity
import com.jalnevia.mindpower.core.database.entities.CategoryEntityUpdate
import com.jalnevia.mindpower.core.database.entities.CategoryWithAll
import com.jalnevia.mindpower.core.database.entities.CategoryWithMeditations
import com.jalnevia.mindpower.core.database.entities.CategoryWithMoods
import com.jalnevia.mindpower.core.database.entities.asEntityUpdate
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    /**
     * Highest priority (order plus primary plus secondary) first. This call is not suspending, so
     * it blocks the calling thread.
     */
    @Query("SELECT * FROM category_table where language = :language ORDER BY (order_priority + primary_priority + secondary_priority) DESC")
    fun getCategories(language: String): List<CategoryEntity>

    @Query("SELECT * FROM category_table WHERE id = :id")
    suspend fun getCategoryFromId(id: Int): CategoryEntity

    @Transaction
    @Query("SELECT * FROM category_table ORDER BY primary_priority")
    fun getCategoriesWithMeditationsStream(): Flow<List<CategoryWithMeditations>>

    @Transaction
    @Query("SELECT * FROM category_table ORDER BY primary_priority")
    fun getCategoriesWithMoodsStream(): Flow<List<CategoryWithMoods>>

    /**
     * IGNORE returns -1 for an existing id, which is the signal insertOrUpdateCategory checks.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategory(category: CategoryEntity): Long

    @Update(entity = CategoryEntity::class)
    suspend fun updateCategory(category: CategoryEntityUpdate)

    /**
     * Example: a category with order 1, primary 2 and secondary 3 sums to 6; setting primary to 9
     * gives 13 and moves it ahead of a category summing to 12 in the total-sorted queries.
     */
    @Query("UPDATE category_table SET primary_priority = :priority WHERE id = :id")
    suspend fun updatePrimaryPriorityForCategory(id: Int, priority: Int)

    @Query("UPDATE category_table SET secondary_priority = :priority WHERE id = :id")
    suspend fun updateSecondaryPriorityForCategory(id: Int, priority: Int)

    /**
     * Each element is matched by primary key; an element with no stored row changes nothing.
     */
    @Update
    suspend fun updateCategory(category: Array<CategoryEntity>)

    // Insert returns -1 when the row already exists; then the existing row is updated
    @Transaction
    suspend fun insertOrUpdateCategory(category: CategoryEntity) {
        // Example: the first call for a category inserts it and gets its row id back; a second
        // call with the same id gets -1, so only the CategoryEntityUpdate columns are overwritten.
        if (insertCategory(category) == -1L) {
            updateCategory(category.asEntityUpdate())
        }
    }

    @Delete
    suspend fun deleteCategory(category: CategoryEntity)

    /**
     * This ordering puts the highest total priority first, while the language-filtered stream below
     * orders by primaryPriority.
     */
    @Query("SELECT * FROM category_table ORDER BY (order_priority + primary_priority + secondary_priority) DESC")
    fun getCategoriesStream(): Flow<List<CategoryEntity>>


    /**
     * Same language filter as getCategories but opposite order: lowest primary_priority first,
     * with no use of the other two priorities.
     */
    @Query("SELECT * FROM category_table where language = :language ORDER BY primary_priority")
    fun getCategoriesStream(language: String): Flow<List<CategoryEntity>>

    /**
     * Emits null while no category has this id.
     */
    @Transaction
    @Query("SELECT * FROM category_table WHERE id = :id")
    fun getCategoryWithAllStream(id: Int): Flow<CategoryWithAll?>

    /**
     * Emits an empty list when the id is absent, since the result is a list rather than a single
     * row.
     */
    @Query("SELECT * FROM category_table WHERE id = :id")
    fun getCategoryWithMeditationStream(id: Int): Flow<List<CategoryEntity>?>

    @Transaction
    @Query("SELECT * FROM category_table ORDER BY (order_priority + primary_priority + secondary_priority) DESC")
    fun getCategoriesWithAllStream(): Flow<List<CategoryWithAll>>
}
