/*
 * Body with one required name key for a wish board.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class WishBoardRequest(
    @SerializedName("name") val name: String
)
