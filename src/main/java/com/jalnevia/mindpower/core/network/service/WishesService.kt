/*
 * Declares Retrofit suspend calls for content wishes: fetching the list, creating a wish from a
 * JSON body, updating a wish through form-encoded PATCH requests, and deleting one by id. Results
 * come wrapped in a Retrofit Response, so callers must check for success themselves.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.WishModel
import com.jalnevia.mindpower.core.network.request.CreateWishRequest
import com.jalnevia.mindpower.core.network.response.WishesResponse
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface WishesService {
    @GET("v1/content/wishes/")
    suspend fun fetchWishes(): Response<WishesResponse>

    /**
     * Both wishUpdate overloads hit the same PATCH path; this one sends the three text fields,
     * while the next one sends only is_active.
     */
    @FormUrlEncoded
    @PATCH("v1/content/wishes/{id}/")
    suspend fun wishUpdate(
        @Path("id") id: Int,
        @Field("wish_itself") name: String,
        @Field("as_if_already_have") description: String,
        @Field("details") details: String
    ): Response<WishModel>

    @FormUrlEncoded
    @PATCH("v1/content/wishes/{id}/")
    suspend fun wishUpdate(
        @Path("id") id: Int,
        @Field("is_active") isActive: Boolean
    ): Response<WishModel>

    @POST("v1/content/wishes/")
    suspend fun createWish(@Body wish: CreateWishRequest): Response<WishModel>

    @DELETE("v1/content/wishes/{id}/")
    suspend fun deleteWish(@Path("id") id: Int): Response<Unit>
}
