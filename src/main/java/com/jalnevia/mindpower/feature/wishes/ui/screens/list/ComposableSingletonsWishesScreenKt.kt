/*
 * Holds a preview composable that draws WishesContent with fixed data. The active list and the
 * inactive list each hold one Wish.Companion.mock() entry, and every callback ignores its input.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.list

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Wish

/**
 * Each val in this object is created once, so every access returns the same lambda instance.
 */
internal object ComposableSingletonsWishesScreenKt {
    // Preview content: the wishes list with one mock wish in each section and no-op callbacks
    internal val `lambda-1`: @Composable () -> Unit = {
        val onBackClick: () -> Unit = {}
        val onAddClick: () -> Unit = {}
        val onItemClick: (id: Int) -> Unit = {}
        val onItemDelete: (id: Int) -> Unit = {}
        val onCheckClick: (wish: Wish) -> Unit = {}
        val activeWishes: List<Wish> = listOf(Wish.Companion.mock())
        val inactiveWishes: List<Wish> = listOf(Wish.Companion.mock())

        WishesContent(
            onBackClick = onBackClick,
            onAddClick = onAddClick,
            onItemClick = onItemClick,
            onItemDelete = onItemDelete,
            onCheckClick = onCheckClick,
            activeWishes = activeWishes,
            inactiveWishes = inactiveWishes,
        )
    }
}
