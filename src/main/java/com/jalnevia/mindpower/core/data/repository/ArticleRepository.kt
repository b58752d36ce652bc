/*
 * Serves articles from a local DAO and refreshes it from a remote article service. Reads are
 * database flows run on the IO dispatcher with null rows dropped, so the UI sees only what has
 * been stored. fetchArticles writes each fetched article and then its category and level
 * cross-reference rows. Favorite changes go to the server first and are then written locally.
 * Failed network calls are logged instead of thrown, and reported as false or null.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.ArticleDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.ArticleLevelCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryArticleCrossRef
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.network.model.ArticleModel
import com.jalnevia.mindpower.core.network.service.ArticleService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import retrofit2.HttpException

class ArticleRepository @Inject constructor(
    private val service: ArticleService,
    private val dao: ArticleDao,
) {
    companion object {
        private val TAG = ArticleRepository::class.simpleName
    }

    /**
     * A missing row emits nothing rather than null, so collectors simply wait until the article is
     * stored.
     */
    fun getArticleStream(id: Int): Flow<Article> {
        return dao.getArticleStream(id)
            .mapNotNull { it?.asExternalModel() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Null entries are removed, so the list can be shorter than the rows the DAO returned.
     */
    fun getFavoriteArticleStream(): Flow<List<Article>> {
        return dao.getFavoriteArticlesStream()
            .map { it.mapNotNull { article -> article?.asExternalModel() } }
            .flowOn(Dispatchers.IO)
    }

    suspend fun fetchArticles(
        limit: Int = 100,
        offset: Int = 0,
    ): Boolean {
        try {
            // A null body or null results still count as success; only a thrown exception gives
            // false.
            val response = service.fetchArticles(limit, offset).body() ?: return true
            response.results?.forEach { upsertArticle(it) } ?: return true
            return true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchArticles() failed, e=$e")
            return false
        }
    }

    /**
     * Errors are logged and swallowed per article, so one bad item neither stops the rest of the
     * page nor makes fetchArticles return false.
     */
    private suspend fun upsertArticle(article: ArticleModel) {
        try {
            dao.upsert(article.asEntity())
            article.category.forEach {
                // The category id comes first here, while the level cross-reference below takes
                // the article id first.
                dao.insertCategoryArticleCrossRef(CategoryArticleCrossRef(it, article.id))
            }
            article.level.forEach {
                dao.insertArticleLevelCrossRef(ArticleLevelCrossRef(article.id, it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "::upsertArticle(id=${article.id}) failed, e=$e")
        }
    }

    suspend fun updateFavorite(id: Int, favorite: Boolean) {
        try {
            if (favorite) {
                service.addFavorite(id)
            } else {
                service.deleteFavorite(id)
            }
        } catch (e: IOException) {
            Log.e(TAG, "::updateFavorite($id) failed, e=$e")
        } catch (e: HttpException) {
            Log.e(TAG, "::updateFavorite($id) failed, e=$e")
        }
        // Runs even when the server call failed with an IOException or HttpException, so the
        // local flag still changes offline; any other exception skips this line and propagates.
        dao.update(id, favorite)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getArticleContent(id: Int): String? {
        try {
            return service.fetchArticleContent(id).string()
        } catch (e: Exception) {
            Log.e(TAG, "getArticleContent(id=$id) failed, e=$e")
        }
        return null
    }
}
