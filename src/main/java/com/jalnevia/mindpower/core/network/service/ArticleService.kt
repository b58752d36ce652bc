/*
 * Declares the article calls: a paged list, one article's metadata, its raw content, and adding or
 * removing it as a favorite. No path starts with a slash, so each resolves against the base URL
 * the Retrofit instance is built with.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.ArticleModel
import com.jalnevia.mindpower.core.network.response.ArticlesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleService {

    @GET(FETCH_ARTICLES)
    suspend fun fetchArticles(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<ArticlesResponse>

    @GET(FETCH_ARTICLE)
    suspend fun fetchArticle(
        @Path("id") articleId: Int,
    ): Response<ArticleModel>

    /**
     * Returns the body itself, so a non-2xx reply throws HttpException, and the caller must close
     * the stream once it has read it.
     */
    @GET(FETCH_ARTICLE_CONTENT)
    suspend fun fetchArticleContent(
        @Path("id") articleId: Int,
    ): ResponseBody

    /**
     * With no return type, success yields Unit and any non-2xx status throws, while deleteFavorite
     * returns a Response and leaves the status check to the caller.
     */
    @POST(ADD_FAVORITE)
    suspend fun addFavorite(
        @Path("id") id: Int,
    )

    @DELETE(DELETE_FAVORITE)
    suspend fun deleteFavorite(
        @Path("id") id: Int,
    ): Response<Unit>

    companion object {
        private const val FETCH_ARTICLES = "v3/content/articles/"
        private const val FETCH_ARTICLE = "v2/content/articles/{id}"
        private const val FETCH_ARTICLE_CONTENT = "v2/content/articles/{id}/content"
        private const val ADD_FAVORITE = "v2/content/articles/{id}/favorite/"
        private const val DELETE_FAVORITE = "v2/content/articles/{id}/favorite/"
    }

}
