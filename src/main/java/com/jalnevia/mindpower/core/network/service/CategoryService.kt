/*
 * Reads categories page by page with limit and offset, and fetches the category priority from the
 * profile path.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.response.CalibrationResponse
import com.jalnevia.mindpower.core.network.response.CategoriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {

    @GET(FETCH_CATEGORIES)
    suspend fun fetchCategories(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<CategoriesResponse>

    /**
     * Calls v1/profile/, the same path UserService and ThemeService use, and here the reply is
     * parsed as CalibrationResponse.
     */
    @GET(FETCH_CATEGORIES_PRIORITY)
    suspend fun fetchPriority(): Response<CalibrationResponse>

    companion object {
        private const val FETCH_CATEGORIES = "v3/content/categories/"
        private const val FETCH_CATEGORIES_PRIORITY = "v1/profile/"
    }

}
