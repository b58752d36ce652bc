/*
 * Follows the same pattern as ArticleService, but for books: a paged list, one book by id, and
 * adding or removing a favorite.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.BookModel
import com.jalnevia.mindpower.core.network.response.BooksResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookService {

    @GET(FETCH_BOOKS)
    suspend fun fetchBooks(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<BooksResponse>

    @GET(FETCH_BOOK)
    suspend fun fetchBook(
        @Path("id") bookId: Int,
    ): Response<BookModel>

    /**
     * Returns Unit, so failures throw, whereas deleteFavorite returns Response<Unit> and leaves
     * the status check to the caller.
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
        private const val FETCH_BOOKS = "v3/content/books/"
        private const val FETCH_BOOK = "v2/content/books/{id}"
        // Add and delete share one path and differ only by HTTP method, POST versus DELETE.
        private const val ADD_FAVORITE = "v2/content/books/{id}/favorite/"
        private const val DELETE_FAVORITE = "v2/content/books/{id}/favorite/"
    }

}
