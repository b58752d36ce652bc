package com.jalnevia.mindpower.core.model

import android.net.Uri

/** Remote data model for WishCollage */
data class WishCollage(
    val file: Uri,
    val controlString: String
)
