/*
 * Holds what one card needs in order to draw itself and react to taps, with a companion mock that
 * supplies sample data.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.ui.Modifier

import com.jalnevia.mindpower.core.ui.R

/**
 * lessonSize is nullable and defaults to -1, and fromCategoryDetails defaults to false.
 */
data class BaseCardItem(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val imageUrl: String,
    val icon: Int,
    val title: String,
    val text: String,
    val favorite: Boolean,
    val locked: Boolean,
    val isNew: Boolean,
    val lessonSize: Int? = -1,
    val fromCategoryDetails: Boolean = false
) {
    companion object {
        /**
         * mock fills in fixed sample values, including an empty image URL.
         */
        fun mock() = BaseCardItem(
            lessonSize = 1,
            imageUrl = "",
            icon = R.drawable.ic_key,
            title = "Title",
            favorite = true,
            text = "Text",
            locked = true,
            onClick = {},
            modifier = Modifier,
            isNew = false,

        )
    }
}
