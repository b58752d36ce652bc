/*
 * Declares the billing calls: posting a purchase token to the Google receipt-check path, and
 * reading the owner message and the special-offer status.
 */
package com.jalnevia.mindpower.core.network.service

import com.jalnevia.mindpower.core.network.response.MessageFromOwnerModel
import com.jalnevia.mindpower.core.network.response.PostSubResponse
import com.jalnevia.mindpower.core.network.response.SpecialSubOfferResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface BillingService {
    /**
     * The token goes out form-encoded under the key receipt-data; FormUrlEncoded needs at least
     * one Field, and this single parameter supplies it.
     */
    @FormUrlEncoded
    @POST(POST_TOKEN_SUBSCRIPTION)
    suspend fun postTokenSubscription(
        @Field("receipt-data") token: String,
    ): Response<PostSubResponse>

    @GET(GET_MESSAGE_FROM_OWNER)
    suspend fun getMessageFromOwner(): Response<MessageFromOwnerModel>

    @GET(GET_SPECIAL_OFFER_STATUS)
    suspend fun getSpecialOfferStatus(): Response<SpecialSubOfferResponse>

    companion object {
        private const val POST_TOKEN_SUBSCRIPTION = "v1/subscription/check-receipt/google/"
        private const val GET_MESSAGE_FROM_OWNER = "v1/message-from-owner/"
        private const val GET_SPECIAL_OFFER_STATUS = "v1/special-offer-status/"
    }
}
