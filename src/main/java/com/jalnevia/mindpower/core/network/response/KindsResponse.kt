package com.jalnevia.mindpower.core.network.response

import com.jalnevia.mindpower.core.network.model.KindModel
import com.google.gson.annotations.SerializedName

/**
 * One page of a limit/offset list.
 */
data class KindsResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<KindModel>?
)
