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
     * The backticks make `-priority` a column name, not the negated priority column. This call is
     * not suspending, so it blocks the calling thread.
     */
    @Query("SELECT * FROM categories where languageCode = :language ORDER BY `-priority` ASC")
    fun getCategories(language: String): List<CategoryEntity>

    @Query("SELECT * FROM categories WHERE id = :id")
    suspend fun getCategoryFromId(id: Int): CategoryEntity

    @Transaction
    @Query("SELECT * FROM categories ORDER BY primaryPriority")
    fun getCategoriesWithMeditationsStream(): Flow<List<CategoryWithMeditations>>

    @Transaction
    @Query("SELECT * FROM categories ORDER BY primaryPriority")
    fun getCategoriesWithMoodsStream(): Flow<List<CategoryWithMoods>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategory(category: CategoryEntity): Long

    /**
     * Writes only the CategoryEntityUpdate columns, matched by id. The priority columns keep their
     * stored values.
     */
    @Update(entity = CategoryEntity::class)
    suspend fun updateCategory(category: CategoryEntityUpdate)

    @Query("UPDATE categories SET primaryPriority = :priority WHERE id = :id")
    suspend fun updatePrimaryPriorityForCategory(id: Int, priority: Int)

    @Query("UPDATE categories SET secondaryPriority = :priority WHERE id = :id")
    suspend fun updateSecondaryPriorityForCategory(id: Int, priority: Int)

    /**
     * Each element is matched by primary key. Elements whose id has no row are skipped without
     * error.
     */
    @Update
    suspend fun updateCategory(category: Array<CategoryEntity>)

    // Insert returns -1 when the row already exists; then the existing row is updated
    @Transaction
    suspend fun insertOrUpdateCategory(category: CategoryEntity) {
        if (insertCategory(category) == -1L) {
            updateCategory(category.asEntityUpdate())
        }
    }

    @Delete
    suspend fun deleteCategory(category: CategoryEntity)

    /**
     * This ordering uses the `-priority` column, while the language-filtered stream below orders
     * by primaryPriority.
     */
    @Query("SELECT * FROM categories  ORDER BY `-priority` ASC")
    fun getCategoriesStream(): Flow<List<CategoryEntity>>


    @Query("SELECT * FROM categories where languageCode = :language ORDER BY primaryPriority")
    fun getCategoriesStream(language: String): Flow<List<CategoryEntity>>

    @Transaction
    @Query("SELECT * FROM categories WHERE id = :id")
    fun getCategoryWithAllStream(id: Int): Flow<CategoryWithAll?>

    /**
     * Returns an empty list, not null, when no category has this id.
     */
    @Query("SELECT * FROM categories WHERE id = :id")
    fun getCategoryWithMeditationStream(id: Int): Flow<List<CategoryEntity>?>

    @Transaction
    @Query("SELECT * FROM categories ORDER BY `-priority` ASC")
    fun getCategoriesWithAllStream(): Flow<List<CategoryWithAll>>
}
