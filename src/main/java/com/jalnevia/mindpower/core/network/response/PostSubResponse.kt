/*
 * Server reply on a subscription, holding its status, product id, expiry as an unparsed string and
 * an active flag, each null if absent.
 */
package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

data class PostSubResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("subscription_is_active") val subscriptionIsActive: Boolean?
)
