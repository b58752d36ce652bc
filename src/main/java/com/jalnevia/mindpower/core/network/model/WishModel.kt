/*
 * Holds one wish as Gson maps it from JSON, each property bound to its snake_case key by
 * @SerializedName.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only asIfAlreadyHave and details are nullable, and modified is kept as an unparsed string.
 */
data class WishModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("modified")
    val modified: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("wish_itself")
    val wishItself: String,
    @SerializedName("as_if_already_have")
    val asIfAlreadyHave: String?,
    @SerializedName("details")
    val details: String?
)
