package com.jalnevia.mindpower.core.network.response

import com.jalnevia.mindpower.core.network.model.ThemesModel
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other lists, the themes come under "result".
 */
data class ThemesResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("result") val result: List<ThemesModel>?
)
