/*
 * Stores articles and their links to categories and levels. A plain insert leaves an existing id
 * untouched, the partial update and the upsert write only the ArticleEntityUpdate columns, and the
 * favorite flag has its own one-column update whose result the favorites stream picks up.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.ArticleEntity
import com.jalnevia.mindpower.core.database.entities.ArticleEntityUpdate
import com.jalnevia.mindpower.core.database.entities.crossRef.ArticleLevelCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryArticleCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface ArticleDao {
    /**
     * Because of IGNORE, an id that already exists returns -1 and the stored row stays as it is; a
     * new row returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(article: ArticleEntity): Long

    @Update
    suspend fun update(article: ArticleEntity)

    /**
     * entity = ArticleEntity::class makes Room match ArticleEntityUpdate by primary key against
     * article_table, so columns missing from that class keep their stored values.
     */
    @Update(entity = ArticleEntity::class)
    suspend fun update(article: ArticleEntityUpdate)

    @Query("UPDATE article_table SET is_favorite = :isFavorite WHERE id = :id")
    suspend fun update(id: Int, isFavorite: Boolean)

    /**
     * Returns the new row id when the article is inserted, and -1 when an existing row was updated
     * instead.
     */
    @Upsert(entity = ArticleEntity::class)
    suspend fun upsert(article: ArticleEntityUpdate): Long

    /**
     * REPLACE means inserting a category/article pair that already exists replaces that row, so
     * repeated syncs leave one link row per pair.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryArticleCrossRef(crossRef: CategoryArticleCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticleLevelCrossRef(crossRef: ArticleLevelCrossRef)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM article_table WHERE id = :id")
    suspend fun getArticle(id: Int): ArticleEntity?

    @Query("SELECT * from article_table where is_favorite = :isFavorite")
    fun getFavoriteArticlesStream(isFavorite: Boolean = true): Flow<List<ArticleEntity?>>

    /**
     * Emits null while no row has this id, and emits again on every change to the article_table table.
     */
    @Query("SELECT * FROM article_table WHERE id = :id")
    fun getArticleStream(id: Int): Flow<ArticleEntity?>
}
