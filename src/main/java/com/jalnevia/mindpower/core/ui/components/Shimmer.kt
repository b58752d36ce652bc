/*
 * Both functions reuse CategoryShimmerLayout. Shimmer emits it once and SkeletonLoader emits it
 * twice in a Column, so used together they make three rows.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Stands in for the first category while the first page loads: a shimmering title and cards.
 */
@Composable
fun Shimmer() {
    CategoryShimmerLayout()
}

/**
 * Two more shimmering category rows below Shimmer, so the loading page looks filled.
 */
@Composable
fun SkeletonLoader() {
    Column {
        repeat(2) { CategoryShimmerLayout() }
    }
}
