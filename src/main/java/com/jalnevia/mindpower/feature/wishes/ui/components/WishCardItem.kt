/*
 * Bundles the text, completion flag and three callbacks that WishCard receives as one value;
 * modifier defaults to an empty Modifier.
 */
package com.jalnevia.mindpower.feature.wishes.ui.components

import androidx.compose.ui.Modifier

data class WishCardItem(
    val onClick: () -> Unit,
    val onCheckClick: () -> Unit,
    val onActionDelete: () -> Unit,
    val isCompleted: Boolean,
    val header: String,
    val name: String,
    val description: String?,
    val modifier: Modifier = Modifier
)
