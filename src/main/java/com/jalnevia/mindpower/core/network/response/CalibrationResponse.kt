package com.jalnevia.mindpower.core.network.response

import com.google.gson.annotations.SerializedName

/**
 * The profile (v1/profile/) read for the chosen categories only.
 */
data class CalibrationResponse(
    @SerializedName("primary_categories") val primaryCategories: List<Int>,
    @SerializedName("secondary_categories") val secondaryCategories: List<Int>
)
