/*
 * Wish creation body using the keys WishModel reads, though category is sent as an Int here and
 * isActive defaults to true.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class CreateWishRequest(
    @SerializedName("is_active")
    val isActive: Boolean = true,
    @SerializedName("wish_itself")
    val wishName: String,
    @SerializedName("as_if_already_have")
    val firstDetails: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("category")
    val category: Int
)
