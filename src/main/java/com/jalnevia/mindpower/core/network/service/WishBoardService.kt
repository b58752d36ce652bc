/*
 * Declares Retrofit suspend calls that list wish board wishes, replace or delete one wish, and
 * upload or delete its images. Each returns a Retrofit Response, so a non-2xx status comes back as
 * an unsuccessful Response rather than a thrown exception.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.model.BaguaWishModel
import com.jalnevia.mindpower.core.network.request.WishBoardRequest
import com.jalnevia.mindpower.core.network.response.BaguaWishResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface WishBoardService {
    @GET("v1/wishboard/wishes/")
    suspend fun getWishes(): Response<BaguaWishResponse>

    @PUT("v1/wishboard/wishes/{number}/")
    suspend fun putWish(
        @Path("number") id: Int,
        @Body request: WishBoardRequest
    ): Response<BaguaWishModel>

    @DELETE("v1/wishboard/wishes/{number}/")
    suspend fun deleteWish(@Path("number") id: Int): Response<Unit>

    /**
     * Sends the file as one multipart part and the wish id as a separate part named wish, which
     * links the uploaded image to that wish.
     */
    @Multipart
    @POST("v1/wishboard/images/")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("wish") wish: Int
    ): Response<BaguaWishModel.ImageModel>

    @DELETE("v1/wishboard/images/{number}/")
    suspend fun deleteImage(@Path("number") id: Int): Response<Unit>
}
