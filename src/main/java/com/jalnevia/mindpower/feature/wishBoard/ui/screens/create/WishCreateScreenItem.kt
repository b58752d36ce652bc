/*
 * Bundles the text and images a wish-creation screen shows with the callbacks it invokes for back,
 * name edits, image changes and next.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import com.jalnevia.mindpower.core.model.BaguaWish

/**
 * Both image callbacks take a list, so several images can be added or deleted in one call.
 */
data class WishCreateScreenItem(
    val onBackClick: () -> Unit,
    val header: String,
    val name: String,
    val onNameChange: (String) -> Unit,
    val images: List<BaguaWish.Image>,
    val addImages: (List<Uri>) -> Unit,
    val onNextCLick: () -> Unit,
    val onDeleteImage: (List<BaguaWish.Image>) -> Unit
)
